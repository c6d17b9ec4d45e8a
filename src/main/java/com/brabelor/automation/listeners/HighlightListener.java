package com.brabelor.automation.listeners;

/**
 * Implemented by the song lists so the player can mark the row that is playing.
 */
public interface HighlightListener {
    /**
     * iPosition is the row's index in the list being shown.
     */
    public void highlightOnListItem(int iPosition);

    /**
     * This clears the mark from every row, for when nothing in the list is playing.
     */
    public void removeHighlightOnListItems();
}
