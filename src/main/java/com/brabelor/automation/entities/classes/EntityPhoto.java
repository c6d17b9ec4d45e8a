package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class EntityPhoto {
    public int item_photo_pager;
    public int activity_photo_viewer;
    public int photo_tb_toolbar;
    public int photo_vp_pager;
    public int photo_iv_thumb;
    public int photo_iv_download;
    public int photo_ll_ads;
    public String strPhotoTitle;
}
