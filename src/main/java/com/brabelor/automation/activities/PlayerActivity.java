/*
 * Shows the current song's state, read from BaseActivity's static fields (title, playing flag,
 * repeat mode, media player, download manager), and lets the user control it. playerEnt must be
 * set through initBaseEnt before the activity is created, because onCreate takes every layout,
 * view id and drawable from it. Each button sets a result code and finishes. While the screen is
 * open, a main-thread handler polls the media player once a second to move the seek bar and the
 * current-time text. onDestroy stops that polling.
 */
package com.brabelor.automation.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabelor.automation.entities.classes.PlayerEnt;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.views.NativeAdvanceAdView;
import com.brabelor.dm.DownloadManager;

/**
 * The full player over BaseActivity's song. Its buttons answer BaseActivity with an
 * AppConstants.RESULT_* code, which BaseActivity carries out; the seek bar seeks directly. When the
 * player's native ad is active, it loads into the placeholder.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Static and shared by every instance; it stays null until initBaseEnt runs, and onCreate
	 * fails on its first use if it is still null.
	 */
	public static PlayerEnt playerEnt;
	private SeekBar sbProgress;
	private TextView tvCurrentTime;
	/**
	 * Created with the activity on the main thread, so progressRunnable runs there and may touch
	 * the views.
	 */
	private final Handler handler = new Handler();

	public static void initBaseEnt(PlayerEnt ent) {
		playerEnt = ent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(playerEnt.res_layout_player_screen);
		((TextView) findViewById(playerEnt.res_id_tv_song_title)).setText(BaseActivity.strSongTitle);
		ImageView ivPlayPause = (ImageView) findViewById(playerEnt.res_id_iv_play_pause);
		// The icon shows the action a tap will take: the pause icon while a song plays, the play
		// icon otherwise.
		ivPlayPause.setImageResource(BaseActivity.bSongPlaying ? playerEnt.res_drawable_pauseIcon : playerEnt.res_drawable_playIcon);
		ImageView ivRepeat = (ImageView) findViewById(playerEnt.res_id_iv_repeat);
		// REPEAT_ONE maps to repeat_one and REPEAT_ALL to repeat_All; any other mode shows
		// repeat_off.
		ivRepeat.setImageResource(BaseActivity.iRepeatMode == BaseActivity.REPEAT_ONE ? playerEnt.res_drawable_repeat_one
				: BaseActivity.iRepeatMode == BaseActivity.REPEAT_ALL ? playerEnt.res_drawable_repeat_All : playerEnt.res_drawable_repeat_off);
		ImageView ivDownload = (ImageView) findViewById(playerEnt.res_id_iv_download);
		// The download icon stays visible only when there is a URL and the download manager
		// reports it INCOMPLETE. A null URL short-circuits before getStatus is called.
		if (BaseActivity.strSongURL == null || BaseActivity.downloadManager.getStatus(BaseActivity.strSongURL) != DownloadManager.Status.INCOMPLETE) {
			ivDownload.setVisibility(View.INVISIBLE);
		}
		// All six buttons share this listener. Close has no branch in onClick, so it finishes
		// without setting a result.
		for (int id : new int[]{playerEnt.res_id_iv_close, playerEnt.res_id_iv_play_pause, playerEnt.res_id_iv_previous,
				playerEnt.res_id_iv_next, playerEnt.res_id_iv_download, playerEnt.res_id_iv_repeat}) {
			findViewById(id).setOnClickListener(this);
		}
		tvCurrentTime = (TextView) findViewById(playerEnt.res_id_tv_current_time);
		sbProgress = (SeekBar) findViewById(playerEnt.res_id_seekbar);
		// Polling starts only when a player exists and a song is playing or paused, so
		// progressRunnable never reads a null player. Otherwise the seek bar keeps its default
		// maximum.
		if (BaseActivity.mediaPlayer != null && (BaseActivity.bSongPlaying || BaseActivity.bSongPaused)) {
			// The bar's units are milliseconds, the same units as getDuration and seekTo, so a
			// dragged progress value can go straight to seekTo.
			sbProgress.setMax(BaseActivity.mediaPlayer.getDuration());
			((TextView) findViewById(playerEnt.res_id_tv_total_time)).setText(BaseActivity.formatTime(BaseActivity.mediaPlayer.getDuration()));
			handler.post(progressRunnable);
		}
		if (AppConstants.bAdMobNativeActive) {
			new NativeAdvanceAdView(this, (ProgressBar) findViewById(playerEnt.res_id_pb_loader),
					(FrameLayout) findViewById(playerEnt.nativeAdvanceEnt.fl_adplaceholder), null)
					.loadAd(playerEnt.nativeAdvanceEnt, AppConstants.ADMOB_NATIVE_AD_UNIT_ID);
		}
		sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser skips the changes that progressRunnable makes with setProgress. Without
				// it, the player would be seeked to its own position every second.
				if (fromUser && BaseActivity.mediaPlayer != null) {
					BaseActivity.mediaPlayer.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	private final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			// At 65000 ms, for example, the bar is set to 65000 and the text shows
			// formatTime(65000).
			sbProgress.setProgress(BaseActivity.mediaPlayer.getCurrentPosition());
			tvCurrentTime.setText(BaseActivity.formatTime(BaseActivity.mediaPlayer.getCurrentPosition()));
			// Reschedules itself every 1000 ms until onDestroy clears the handler's queue.
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == playerEnt.res_id_iv_play_pause) {
			setResult(AppConstants.RESULT_PLAY_PAUSE_CLICKED);
		} else if (id == playerEnt.res_id_iv_previous) {
			setResult(AppConstants.RESULT_PREVIOUS_CLICKED);
		} else if (id == playerEnt.res_id_iv_next) {
			setResult(AppConstants.RESULT_NEXT_CLICKED);
		} else if (id == playerEnt.res_id_iv_download) {
			setResult(AppConstants.RESULT_DOWNLOAD_CLICKED);
		} else if (id == playerEnt.res_id_iv_repeat) {
			setResult(AppConstants.RESULT_REPEAT);
		}
		// Runs for every button, including close, so the screen always closes after one tap.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending tick so that it does not run on views that are gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
