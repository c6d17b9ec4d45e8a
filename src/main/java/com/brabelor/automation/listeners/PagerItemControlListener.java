/*
 * Callbacks from a song pager page: the five audio actions pass the row position with the page's
 * own list, which the receiver indexes, while share and favourite pass a label instead.
 */
package com.brabelor.automation.listeners;

import com.brabelor.automation.entities.network.AudioCls;

import java.util.ArrayList;

/**
 * Row actions of a song pager page, with the page's own list.
 */
public interface PagerItemControlListener {
    public void onPagerItemPlayPauseClicked(int position, ArrayList<AudioCls> alAudioList);

    public void onPagerItemDownloadClicked(int position, ArrayList<AudioCls> alAudioList);

    public void onPagerItemCancelClicked(int position, ArrayList<AudioCls> alAudioList);

    public void onPagerItemRingtoneClicked(int position, ArrayList<AudioCls> alAudioList);

    public void onPagerItemCallertuneClicked(int position, ArrayList<AudioCls> alAudioList);

    public void onItemShareClicked(int position, String label);

    public void onItemFavouriteClicked(int position, String label);
}
