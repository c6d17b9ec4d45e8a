package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class PlayerEnt {
    /**
     * PlayerActivity reads these in onCreate. The layout and ids go to setContentView and
     * findViewById, the drawables to setImageResource.
     */
    public int res_layout_player_screen;
    public int res_id_tv_song_title;
    public int res_id_iv_close;
    public int res_id_iv_play_pause;
    public int res_id_iv_previous;
    public int res_id_seekbar;
    public int res_id_iv_next;
    public int res_id_iv_download;
    public int res_id_tv_current_time;
    public int res_id_tv_total_time;
    public int res_id_pb_loader;
    public int res_drawable_playIcon;
    public int res_drawable_pauseIcon;
    public int res_id_iv_repeat;
    public int res_drawable_repeat_All;
    public int res_drawable_repeat_off;
    public int res_drawable_repeat_one;
    /**
     * Read only when AppConstants.bAdMobNativeActive is set.
     */
    public NativeAdvanceEnt nativeAdvanceEnt;

    /**
     * View ids of the native ad shown in the player: those of the list rows' ads, and the app-install
     * ad's main image and media view.
     */
    public static class NativeAdvanceEnt extends EntityNativeAdvanceList {
        public int appinstall_image;
        public int appinstall_mediaview;
    }
}
