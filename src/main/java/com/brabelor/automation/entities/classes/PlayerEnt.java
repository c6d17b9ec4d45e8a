package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class PlayerEnt {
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
    public NativeAdvanceEnt nativeAdvanceEnt;

    /**
     * View ids of the native ad shown in the player.
     */
    public static class NativeAdvanceEnt {
        public int fl_adplaceholder;
        public int layout_ad_app_install;
        public int appinstall_headline;
        public int appinstall_image;
        public int appinstall_body;
        public int appinstall_call_to_action;
        public int appinstall_app_icon;
        public int appinstall_price;
        public int appinstall_stars;
        public int appinstall_store;
        public int appinstall_mediaview;
        public int layout_ad_app_content;
        public int appcontent_headline;
        public int appcontent_image;
        public int appcontent_body;
        public int appcontent_call_to_action;
        public int contentad_logo;
        public int contentad_advertiser;
    }
}
