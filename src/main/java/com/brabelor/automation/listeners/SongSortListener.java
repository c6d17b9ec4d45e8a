package com.brabelor.automation.listeners;

/**
 * Implementations receive the chosen sort as a plain int; its meaning is agreed between caller and
 * implementer.
 */
public interface SongSortListener {
    /**
     * This interface is implemented on Fragment to get the sort type selected.
     */
    public void onSongSort(int sortVal);
}
