package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class EntityAboutUs {
    public int fragment_about_us;
    public int about_tv_text;
    public int about_tv_feedback;
    public boolean bBrabelorRequired;
    public int about_iv_brabelor;
    public String about_brabelor_url;
    public boolean bClientRequired;
    public int about_iv_client;
    public String about_client_url;
    public boolean bFeedbackRequired;
    public String textAboutUs;
    public int iColorAboutText;
    public int iColorToolbar;
}
