/*
 * Adds a player fragment to the layout in onCreate and initializes it with the API key. The
 * library then calls back this activity on success or on failure. On success, the id taken from
 * VIDEO_URL is cued, which loads it without playing. youtubeEntity must be set through
 * initYoutubeView first.
 */
package com.brabelor.automation.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brabelor.automation.entities.classes.YoutubeEntity;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.Utilities;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

/**
 * Hosts the YouTube player for the VIDEO_URL extra, a YouTube page link.
 */
public class YoutubeActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
	public static YoutubeEntity youtubeEntity;

	public static void initYoutubeView(YoutubeEntity entity) {
		youtubeEntity = entity;
	}

	/**
	 * The video id is the link's "v" parameter, or its last path segment for short links.
	 */
	public static String getVideoId(String strUrl) {
		Uri uri = Uri.parse(strUrl);
		String strId = uri.getQueryParameter("v");
		return strId != null ? strId : uri.getLastPathSegment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(youtubeEntity.activity_youtube_deshdoot);
		YouTubePlayerSupportFragment player = new YouTubePlayerSupportFragment();
		player.initialize(AppConstants.Google_API_KEY, this);
		getSupportFragmentManager().beginTransaction().replace(youtubeEntity.youtube_fragment, player).commit();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// When the player restored its own state, cueing the video again would reset it, so it is
		// cued only on a fresh start.
		if (!wasRestored) {
			player.cueVideo(getVideoId(getIntent().getStringExtra(AppConstants.VIDEO_URL)));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		// On failure the user sees the result's text as a toast and no video loads.
		new Utilities(this).showToast(result.toString());
	}
}
