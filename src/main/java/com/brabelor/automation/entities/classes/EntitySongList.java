/*
 * SongRVListAdapter copies most of these fields into a FavouriteListEnt for the shared row
 * binding. It reads songs_iv_callertune, bCallerTuneRequired and the two colours directly. Ints
 * are resource ids and default to 0; booleans default to false.
 */
package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class EntitySongList {
    public int fragment_songs;
    public int songs_rv_list;
    public int item_song_list;
    public int songs_tv_title;
    public int songs_tv_artist;
    public int songs_iv_download;
    public int songs_iv_download_cancel;
    public int songs_iv_play_pause;
    public int songs_pb_download;
    /**
     * Has no counterpart in FavouriteListEnt; only SongRVListAdapter's own binding uses it.
     */
    public int songs_iv_callertune;
    public int songs_iv_ringtone;
    public int songs_iv_favourite;
    public int songs_fl_native;
    public int songs_rl_native_view;
    public int songs_pb_loader;
    /**
     * Read twice: once through the copied FavouriteListEnt, and once directly when
     * SongRVListAdapter colours the playing row.
     */
    public int iColorHighlight;
    public int iColorNormal;
    public int dFavNormal;
    public int dFavSelected;
    public int res_drawable_list_play;
    public boolean Item_Play_Pause_Required;
    public boolean bCallerTuneRequired;
    public boolean bShowAlbumOrArtist;
    public boolean Show_Play_After_Download;
}
