/*
 * Holds settings as plain public fields with no logic: int resource ids for a paged song list, its
 * arrows, its page indicator and its row views, plus boolean feature switches. Most switches sit
 * beside the view id of the same feature. Unset ints stay 0 and booleans false.
 */
package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class SongListPagerEnt {
    public int res_id_vwpgrSongs;
    public int res_layout_songs_list_pager_screen;
    public int res_id_rclvwSongs;
    public int res_layout_songs_pager_item;
    public int res_id_imgvwLeftArrow;
    public int res_id_imgvwRightArrow;
    public int res_id_txtvwPageIndicator;
    public int res_layout_songs_pager_list_item;
    public int res_id_txtvwSongTitle;
    public int res_id_txtvwSongArtist;
    public int res_id_imgvwSongDownload;
    public int res_id_imgvwDownloadCancel;
    public int res_id_imgvwSongPlayPause;
    public int res_id_progBarDownload;
    public boolean Item_Play_Pause_Required;
    public boolean Item_Ringtone_Required;
    public int res_id_imgvw_callertune;
    public boolean Item_Caller_Tune_Required;
    public boolean bShowAlbumName;
    public int res_id_imgvwSongRingtone;
    public boolean Favourite_Required;
    public int res_color_item_highlight;
    public int res_color_item_normal;
    public int res_id_imgvwSongFavourite;
    public int res_drawable_favourite_normal;
    public int res_drawable_favourite_selected;
    public int res_drawable_list_play;
    /**
     * A plain int like the others; nothing shown here fixes its unit or range.
     */
    public int single_list_size;
    public int songs_fl_native;
    public int songs_rl_native_view;
    public int songs_pb_loader;
    /**
     * Declared beside res_id_imgvwSearchIcon, like the other switch-and-id pairs.
     */
    public boolean Search_Required;
    public int res_id_imgvwSearchIcon;
    public boolean Item_Share_Required;
    public int res_id_imgvwSongShare;
}
