package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class EntityNativeAdvanceList {
    /**
     * The FrameLayout the ad is loaded into. PlayerActivity looks it up through
     * PlayerEnt.NativeAdvanceEnt, which inherits it.
     */
    public int fl_adplaceholder;
    /**
     * The app-install layout and its views. layout_ad_app_content below has its own set.
     */
    public int layout_ad_app_install;
    public int appinstall_headline;
    public int appinstall_body;
    public int appinstall_call_to_action;
    public int appinstall_app_icon;
    public int appinstall_price;
    public int appinstall_stars;
    public int appinstall_store;
    public int layout_ad_app_content;
    public int appcontent_headline;
    public int appcontent_image;
    public int appcontent_body;
    public int appcontent_call_to_action;
    public int contentad_logo;
    public int contentad_advertiser;
}
