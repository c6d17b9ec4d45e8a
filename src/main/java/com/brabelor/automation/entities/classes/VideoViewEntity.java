package com.brabelor.automation.entities.classes;

/**
 * Layout, view id and feature settings for one screen; SplashActivity fills it before the screen opens.
 */
public class VideoViewEntity {
    /**
     * VideoActivity reads both unchecked. video_vv_player must name a VideoView inside
     * activity_video.
     */
    public int activity_video;
    public int video_vv_player;
}
