/*
 * Holds settings as plain public fields with no logic. The int fields hold Android resource ids
 * for layouts, views, drawables and a colour, and the boolean fields switch features on or off.
 * The strings carry share and header texts. Unset fields stay 0, false or null.
 */
package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class BaseEnt {
    public int res_layout_base_screen;
    public int res_id_toolbar;
    public int res_drawable_menu_icon;
    public int res_id_frmlayMainLayout;
    public int res_id_adview;
    public int res_id_adview_container;
    public int res_id_txtvwSongTitle;
    public int res_id_imgvwPlayPause;
    public int action_bar_color;
    public int res_id_seekbar;
    public int res_id_txtvwCurrTime;
    public int res_id_txtvwTotalTime;
    public int res_drawable_playIcon;
    public int res_drawable_pauseIcon;
    public int res_id_imgvwDownload;
    public int res_id_imgvwNext;
    public int res_id_imgvwPrev;
    public boolean Share_Required;
    public int res_id_imgvwShare;
    public boolean Song_Notification_Required;
    public int res_id_txtvwHeaderTitle;
    public String EXTRA_SUBJECT;
    public String EXTRA_TEXT;
    public String EXTRA_TITLE;
    public String SHARE_TYPE;
    public String CHOOSER_TITLE;
    /**
     * A nested settings object; unlike the int fields, it is null until someone assigns it.
     */
    public NotificationEnt notificationEnt;
    public boolean Song_Repeat_Required;
    public int res_id_imgvwRepeat;
    public int res_drawable_repeatOff;
    public int res_drawable_repeatOne;
    public int res_drawable_repeatAll;
    public boolean Exit_From_Here;
    public boolean bMoreAppsRequired;
    public int rvMoreApps;
    public int dAppIcon;
    public int base_rv_moreapps;
    public int more_iv_icon;
    public int base_rl_moreapps;
    /**
     * A raw Class reference, null until set.
     */
    public Class campaignClass;
}
