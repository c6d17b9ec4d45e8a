package com.brabelor.automation.listeners;

import android.view.View;

/**
 * Row actions of a song list, passed from its adapter to the fragment.
 */
public interface ItemControlListener {
    /**
     * v is the clicked view and pos the row's index. The other actions pass the row's URL.
     */
    public void onItemClick(View v, int pos);

    public void onItemPlayPauseClicked(int pos, String url);

    public void onItemDownloadClicked(int pos, String url);

    public void onItemCancelClicked(int pos, String url);

    public void onItemRingtoneClicked(int pos, String url);

    public void onItemCallertuneClicked(int pos, String url);

    /**
     * Favourite passes strData instead of a URL.
     */
    public void onItemFavouriteClicked(int pos, String strData);
}
