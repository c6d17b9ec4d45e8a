package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class NotificationEnt {
    public int Small_Icon_Res_ID;
    public int res_drawable_large_icon;
    public String Content_Text;
    public String Content_Title;
    public String Content_Ticker;
    /**
     * Held as a String, unlike BaseEnt.campaignClass, which is a Class.
     */
    public String HomeActClass;
}
