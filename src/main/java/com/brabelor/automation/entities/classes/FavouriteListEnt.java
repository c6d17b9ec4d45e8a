/*
 * Describes the rows that FavouriteRVListAdapter binds. SongRVListAdapter builds one from an
 * EntitySongList, so the same row code serves both lists. Ints are resource ids and booleans are
 * feature switches; unset fields stay 0 or false.
 */
package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class FavouriteListEnt {
    /**
     * Left at 0 in the object that SongRVListAdapter builds; its conversion fills only row-level
     * fields.
     */
    public int res_layout_favourite_list_screen;
    public int res_layout_favourite_list_item;
    public int res_color_item_highlight;
    public int res_color_item_normal;
    public int res_id_rclvwFavouriteSongs;
    public int res_id_imgvwSongPlayPause;
    public int res_id_txtvwSongArtist;
    public int res_id_txtvwSongTitle;
    public int res_id_progBarDownload;
    public boolean Item_Ringtone_Required;
    public int res_id_imgvwRingtone;
    public int res_id_imgvwSongDownload;
    public int res_id_imgvwDownloadCancel;
    /**
     * SongRVListAdapter's conversion always sets this and the ringtone and favourite flags to
     * true.
     */
    public boolean Item_Download_Required;
    public boolean Item_Play_Pause_Required;
    public boolean Exit_From_Here;
    public boolean Item_Favourite_Required;
    public int res_id_imgvwSongFavourite;
    public int res_drawable_favourite_normal;
    public int res_drawable_favourite_selected;
    public int res_drawable_list_play;
    public int songs_fl_native;
    public int songs_rl_native_view;
    public int songs_pb_loader;
    /**
     * Filled from EntitySongList's bShowAlbumOrArtist in SongRVListAdapter's conversion.
     */
    public boolean bShowAlbumName;
    public boolean Typeface_Required;
    public boolean Show_Play_After_Download;
}
