/*
 * Takes its layout and VideoView id from videoViewEntity, which initvideoView must set before
 * launch, and starts the path at once with a MediaController for playback controls.
 */
package com.brabelor.automation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brabelor.automation.entities.classes.VideoViewEntity;
import com.brabelor.automation.utils.AppConstants;

/**
 * Plays the VIDEO_URL extra, a stream or a downloaded file, in the VideoView.
 */
public class VideoActivity extends AppCompatActivity {
	public static VideoViewEntity videoViewEntity;

	public static void initvideoView(VideoViewEntity entity) {
		videoViewEntity = entity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(videoViewEntity.activity_video);
		VideoView videoView = (VideoView) findViewById(videoViewEntity.video_vv_player);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra(AppConstants.VIDEO_URL));
		videoView.start();
	}
}
