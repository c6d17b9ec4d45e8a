package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class YoutubeEntity {
    public int activity_youtube_deshdoot;
    /**
     * The container the player fragment is placed into. It must exist in
     * activity_youtube_deshdoot.
     */
    public int youtube_fragment;
}
