/*
 * Runs the app's home screen and one shared music player. onCreate reads every layout id, drawable
 * and flag from baseEnt, so initBaseEnt must be called before this activity starts; without it the
 * app starts again from its launcher. The menu list opens home items by position through
 * showHomeItem. The player bar drives one static AudioPlayer, and the current song lives in static
 * fields that outlive this screen: alBaseAudio, iPosition, strSongURL, strSongTitle, bSongPlaying
 * and bSongPaused. playAt picks a song, onPlayPauseClicked prepares it asynchronously,
 * onSongPrepared starts it, and onSongCompleted picks the next one by repeat mode.
 */
package com.brabelor.automation.activities;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.entities.classes.BaseEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.entities.network.MoreAppsCls;
import com.brabelor.automation.fragments.WallpaperPopupFragment;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.listeners.HighlightListener;
import com.brabelor.automation.listeners.SongSortListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.dm.DownloadManager;
import com.brabelor.code.parser.DataContainer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The home screen: the toolbar's menu lists the home items, the chosen item's fragment fills the
 * main layout, and the player bar plays strSongURL from alBaseAudio. Every song screen reaches
 * the player, the downloads and the listeners through this activity.
 */
public class BaseActivity extends AppCompatActivity implements LanguageUtil.LanguageSelectionListener {
	public static final String VIDEO = "Videos";
	public static final String VIDEO_MARATHI = "व्हिडिओ";
	public static final String FAVOURITE = "Favourites";
	public static final String SETTING = "Setting";
	public static final String LANGUAGE = "Language";
	public static final String SHARE_APP = "Share App";
	public static final String ABOUT_US = "About Us";
	/**
	 * These are preference keys. SORTED_SELECTION holds the chosen SongSortOptionsItems text and
	 * STREAMING_QUALITY holds the chosen StreamingQualityOptionsItems text. Both are saved as
	 * strings and turned back into an index by indexOf, which ignores case.
	 */
	public static final String SORTED_SELECTION = "com.brabelor.musiclib.SORTED_SELECTION";
	public static final String STREAMING_QUALITY = "com.brabelor.musiclib.STREAMING_QUALITY";
	public static final String[] StreamingQualityOptionsItems = {"2G/EDGE", "3G/Wi-Fi", "HIGH"};
	/**
	 * The Song Sort choices; the saved index is the one SongSortListener.onSongSort receives.
	 */
	public static final String[] SongSortOptionsItems = {"Alphabetical", "Default order"};
	/**
	 * Each repeat tap moves the mode on by (mode + 1) % 3, so these values also set the tap order:
	 * off, one, all, then off again.
	 */
	public static final int REPEAT_OFF = 0, REPEAT_ONE = 1, REPEAT_ALL = 2;
	/**
	 * The notification always uses this one id, so each new song replaces the notification already
	 * shown, and removeNotification cancels it by the same id.
	 */
	public static final int iNotificationID = 1001;
	private static final String NOTIFICATION_CHANNEL = "player";
	/**
	 * This is the request code for PlayerActivity; onActivityResult ignores results that come back
	 * under any other code.
	 */
	private static final int REQUEST_PLAYER = 201;

	/**
	 * Static fields are shared by every instance and survive this activity being recreated, so a
	 * new home screen shows the song the last one left playing. They are lost only with the
	 * process, which is why onCreate checks baseEnt.
	 */
	public static ArrayList<HomeItemCls> alHomeItems = new ArrayList<>();
	public static BaseEnt baseEnt;
	public static AudioPlayer mediaPlayer;
	public static DownloadManager downloadManager;
	public static HashMap<String, Integer> progressMapBase = new HashMap<>();
	public static String strSongURL;
	public static String strSongTitle;
	/**
	 * This is the index into alBaseAudio of the current song. playAt sets it before reading the
	 * list, and next, previous and repeat all count from it.
	 */
	public static int iPosition = 0;
	public static ArrayList<AudioCls> alBaseAudio = new ArrayList<>();
	public static int BASE_ARTIST_ID = -1;
	public static int LIST_ARTIST_ID = 0;
	/**
	 * Both flags are false when nothing is loaded or a new song is starting. A pause sets
	 * bSongPaused, and a resume or a fresh start clears it again.
	 */
	public static boolean bSongPlaying = false;
	public static boolean bSongPaused = false;
	public static boolean bShowAds = true;
	/**
	 * Only campaignRunnable reads this flag; while it is true, no new campaign screen is started.
	 */
	public static boolean isCampaignRunnning = false;
	public static int iRepeatMode = REPEAT_OFF;

	public ImageView ivDownload, ivPlayPause, imgvwSearchIcon;
	public TextView tvSongTitle;
	public SeekBar sbPlayerProgress;
	/**
	 * Only onSongPrepared sets this, and it is cleared before every new prepare. Seeking, resuming
	 * and progress ticks wait for it, because the player cannot report a position or seek before
	 * it is prepared.
	 */
	public boolean isPrepared = false;
	private ImageView ivNext, ivPrev, ivRepeat;
	private TextView tvCurrTime, tvTotalTime, tvHeaderTitle;
	private ListView lvHomeItems;
	private ViewGroup adContainer;
	/**
	 * hideAdView uses both flags together to decide the banner's visibility, so a hide request
	 * made before the banner loads still applies when the banner arrives.
	 */
	private boolean bBannerLoaded = false, bAdHidden = false;
	private Utilities mUtilities;
	private DownloadListener downloadListener;
	private HighlightListener highlightListener;
	private SongSortListener songSortListener;
	private LanguageUtil.LanguageSelectionListener languageSelectionListener;
	/**
	 * The handler is created on the main thread with the activity. It runs the repeating timers
	 * and the progress ticks, and onDestroy removes all of its callbacks.
	 */
	private final Handler handler = new Handler();
	private InterstitialAd interstitialAd;

	/**
	 * A MediaPlayer that remembers the data source it was given last.
	 */
	public static class AudioPlayer extends MediaPlayer {
		/**
		 * This is the path or URL passed to setDataSource most recently. Only setDataSource
		 * assigns it, so reset leaves it unchanged.
		 */
		private String strDataSoure;

		@Override
		public void setDataSource(String path) throws IOException {
			strDataSoure = path;
			super.setDataSource(path);
		}

		public String getStrDataSoure() {
			return strDataSoure;
		}
	}

	/**
	 * This must run before the activity is launched, because onCreate relaunches the app when it
	 * finds baseEnt null.
	 */
	public static void initBaseEnt(BaseEnt ent) {
		baseEnt = ent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (baseEnt == null) {
			// Screen data lost (e.g. process restarted): start the app again from its launcher
			startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
			finish();
			return;
		}
		setContentView(baseEnt.res_layout_base_screen);
		mUtilities = new Utilities(this);
		// The SHOWADS extra overrides the static flag only when the intent carries it; otherwise
		// the value left by an earlier screen stays.
		bShowAds = getIntent().getBooleanExtra("SHOWADS", bShowAds);
		// The download manager and the player are created once and reused by later instances, so a
		// recreated screen keeps controlling the same playback.
		if (downloadManager == null) {
			downloadManager = new DownloadManager(getApplicationContext());
		}
		if (mediaPlayer == null) {
			mediaPlayer = new AudioPlayer();
		}
		// The order matters: the toolbar step sets tvHeaderTitle and lvHomeItems, and the player
		// bar step sets the player views, before showHomeItem and the timers can use them.
		setupToolbar();
		setupPlayerBar();
		setupMoreApps();
		setupAds();
		// The first home item opens by default; when there are no items, the main layout stays
		// empty.
		if (alHomeItems.size() > 0) {
			showHomeItem(0);
		}
		startTimers();
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(baseEnt.res_id_toolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackgroundColor(baseEnt.action_bar_color);
		toolbar.setNavigationIcon(baseEnt.res_drawable_menu_icon);
		tvHeaderTitle = (TextView) findViewById(baseEnt.res_id_txtvwHeaderTitle);
		lvHomeItems = (ListView) findViewById(R.id.xlstvwHomeItems);
		// The menu rows are the item titles in alHomeItems order, so a clicked row's position is
		// also the item's index.
		ArrayList<String> alTitles = new ArrayList<>();
		for (HomeItemCls item : alHomeItems) {
			alTitles.add(item.getStrTitleText());
		}
		lvHomeItems.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, alTitles));
		lvHomeItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				lvHomeItems.setVisibility(View.GONE);
				showHomeItem(position);
			}
		});
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The navigation icon toggles the menu list; pressing back also closes it.
				lvHomeItems.setVisibility(lvHomeItems.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	/**
	 * An item with a fragment shows it with its position and caller-tune flag; the others run
	 * their action.
	 */
	public void showHomeItem(int position) {
		HomeItemCls item = alHomeItems.get(position);
		if (item.getItemFragment() != null) {
			Bundle args = new Bundle();
			args.putInt(AppConstants.POSITION, position);
			args.putBoolean(AppConstants.CALLER_TUNE, item.isCallerTune());
			args.putBoolean("REPLACE_FRAGMENT", true);
			Fragment fragment = Fragment.instantiate(this, item.getItemFragment().getName(), args);
			// replace removes the fragment shown before it, and no back stack entry is added, so
			// pressing back does not return to the previous item.
			getSupportFragmentManager().beginTransaction().replace(baseEnt.res_id_frmlayMainLayout, fragment).commit();
			tvHeaderTitle.setText(item.getStrTitleText());
		} else if (item.isSettingRequired()) {
			showStreamingQualityDialog();
		} else if (item.isSongSortRequired()) {
			showSongSortDialog();
		} else if (item.isSetLanguageRequired()) {
			new LanguageUtil(this).showLanguageSelectionDialog(false);
		} else if (item.isShareAppRequired()) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType(baseEnt.SHARE_TYPE);
			share.putExtra(Intent.EXTRA_SUBJECT, baseEnt.EXTRA_SUBJECT);
			share.putExtra(Intent.EXTRA_TEXT, baseEnt.EXTRA_TEXT);
			share.putExtra(Intent.EXTRA_TITLE, baseEnt.EXTRA_TITLE);
			startActivity(Intent.createChooser(share, baseEnt.CHOOSER_TITLE));
		}
	}

	private void showStreamingQualityDialog() {
		// The saved text is matched back to its option. When nothing matches, indexOf gives -1 and
		// the dialog opens with no choice checked.
		String strSaved = mUtilities.getFromPreferencesString(STREAMING_QUALITY, "");
		new AlertDialog.Builder(this).setTitle("Select Default Audio Quality")
				.setSingleChoiceItems(StreamingQualityOptionsItems, indexOf(StreamingQualityOptionsItems, strSaved), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The option text is saved, not its index; for example, choosing 1 stores
						// "3G/Wi-Fi".
						mUtilities.saveInPreferencesString(STREAMING_QUALITY, StreamingQualityOptionsItems[which]);
						dialog.dismiss();
					}
				}).show();
	}

	private void showSongSortDialog() {
		new AlertDialog.Builder(this).setTitle("Sort Songs")
				.setSingleChoiceItems(SongSortOptionsItems, getSongSortedSaved(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mUtilities.saveInPreferencesString(SORTED_SELECTION, SongSortOptionsItems[which]);
						// The choice is saved before the listener runs, so a listener that calls
						// getSongSortedSaved already sees the new index.
						if (songSortListener != null) {
							songSortListener.onSongSort(which);
						}
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * The index of the saved sort choice, or -1 when none is saved.
	 */
	public int getSongSortedSaved() {
		return indexOf(SongSortOptionsItems, mUtilities.getFromPreferencesString(SORTED_SELECTION, ""));
	}

	/**
	 * This is a linear search that ignores case and returns the first match. A null value gives
	 * -1, because equalsIgnoreCase returns false for null.
	 */
	private static int indexOf(String[] items, String value) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equalsIgnoreCase(value)) {
				return i;
			}
		}
		return -1;
	}

	private void setupMoreApps() {
		// The list comes from the launching intent. If it is absent or empty, or baseEnt turns the
		// section off, the more-apps strip keeps whatever visibility the layout gives it.
		final ArrayList<MoreAppsCls> alMoreApps = getIntent().getParcelableArrayListExtra("com.brabelor.musiclib.v2.MORE_APPS_LIST");
		if (!baseEnt.bMoreAppsRequired || alMoreApps == null || alMoreApps.isEmpty()) {
			return;
		}
		findViewById(baseEnt.base_rl_moreapps).setVisibility(View.VISIBLE);
		RecyclerView rvMoreApps = (RecyclerView) findViewById(baseEnt.rvMoreApps);
		rvMoreApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvMoreApps.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// The holder is a plain anonymous one, so each bind looks up the icon again in
				// itemView.
				return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(baseEnt.base_rv_moreapps, parent, false)) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				final MoreAppsCls app = alMoreApps.get(position);
				ImageView ivIcon = (ImageView) holder.itemView.findViewById(baseEnt.more_iv_icon);
				// Picasso loads the icon off the main thread and shows baseEnt.dAppIcon until the
				// image arrives.
				Picasso.with(BaseActivity.this).load(app.getStrIcon()).placeholder(baseEnt.dAppIcon).into(ivIcon);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tapped app's getStrLink value is used as the app id in the store
						// page address.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getStrLink())));
					}
				});
			}

			@Override
			public int getItemCount() {
				return alMoreApps.size();
			}
		});
	}

	/**
	 * The banner's container shows only once an ad has loaded, and while no screen hides it.
	 */
	private void setupAds() {
		adContainer = (ViewGroup) findViewById(baseEnt.res_id_adview_container);
		// The container starts hidden, so no empty space shows before a banner loads or when
		// banners are turned off.
		adContainer.setVisibility(View.GONE);
		if (!AppConstants.bAdMobBannerActive) {
			return;
		}
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AppConstants.ADMOB_BANNER_AD_UNIT_ID);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				bBannerLoaded = true;
				// Now that the banner exists, this reapplies the last hide request.
				hideAdView(bAdHidden);
			}
		});
		((LinearLayout) findViewById(baseEnt.res_id_adview)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Screens call this to hide or show the banner. The container shows only when bHide is false
	 * and a banner has loaded; for example, hideAdView(false) before loading keeps it gone until
	 * onAdLoaded. adContainer stays null until setupAds runs, so an earlier call only records the
	 * request.
	 */
	public void hideAdView(boolean bHide) {
		bAdHidden = bHide;
		if (adContainer != null) {
			adContainer.setVisibility(!bHide && bBannerLoaded ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The interstitial, campaign and wallpaper popup each come back on their own interval while
	 * this screen lives.
	 */
	private void startTimers() {
		if (AppConstants.bAdMobInterstitialActive) {
			// AppConstants gives these intervals in seconds, and they are turned into milliseconds
			// here; the 1000L keeps the product a long.
			handler.postDelayed(interstitialRunnable, AppConstants.iAdsAfterTimeLimit * 1000L);
		}
		if (AppConstants.bAppCampaignIdActive) {
			handler.postDelayed(campaignRunnable, AppConstants.iCampaignAdsAfterTimeLimit * 1000L);
		}
		// The wallpaper popup timer starts whatever the ad flags are; its runnable checks its own
		// conditions on every run.
		handler.postDelayed(wallpaperPopupRunnable, AppConstants.WALLPAPER_POPUP_REPEAT_TIME * 1000L);
	}

	/**
	 * This runnable reposts itself after every run, even while bShowAds is false, so setting that
	 * flag back to true brings interstitials back on the next tick. A new interstitial is built
	 * each time.
	 */
	private final Runnable interstitialRunnable = new Runnable() {
		@Override
		public void run() {
			if (bShowAds && AppConstants.bAdMobInterstitialActive) {
				interstitialAd = new InterstitialAd(BaseActivity.this);
				interstitialAd.setAdUnitId(AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID);
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// The interstitial is shown as soon as it loads.
						interstitialAd.show();
					}
				});
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
			handler.postDelayed(this, AppConstants.iAdsAfterTimeLimit * 1000L);
		}
	};

	private final Runnable campaignRunnable = new Runnable() {
		@Override
		public void run() {
			// While isCampaignRunnning is true, no second campaign screen starts. Starting a
			// campaign clears bShowAds, which stops interstitials from then on.
			if (AppConstants.bAppCampaignIdActive && !isCampaignRunnning) {
				bShowAds = false;
				startActivity(new Intent(BaseActivity.this, baseEnt.campaignClass));
			}
			handler.postDelayed(this, AppConstants.iCampaignAdsAfterTimeLimit * 1000L);
		}
	};

	private final Runnable wallpaperPopupRunnable = new Runnable() {
		@Override
		public void run() {
			// The popup shows only when wallpapers are loaded, the user has not turned the popup
			// off, and no fragment with its tag is already present, so repeated runs never stack
			// popups.
			if (DataContainer.getAlWallpaperLib() != null && DataContainer.getAlWallpaperLib().size() > 0
					&& !mUtilities.getFromPreferencesBoolean(AppConstants.WALLPAPER_POPUP_DISABLED, false)
					&& getSupportFragmentManager().findFragmentByTag(WallpaperPopupFragment.TAG) == null) {
				new WallpaperPopupFragment().show(getSupportFragmentManager(), WallpaperPopupFragment.TAG);
			}
			handler.postDelayed(this, AppConstants.WALLPAPER_POPUP_REPEAT_TIME * 1000L);
		}
	};

	/**
	 * This ticks once a second while a prepared song is playing. When playback stops it simply
	 * does not repost, so every start or resume has to post it again.
	 */
	private final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (bSongPlaying && isPrepared) {
				sbPlayerProgress.setProgress(mediaPlayer.getCurrentPosition());
				tvCurrTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
				handler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * Converts milliseconds to m:ss; for example, 125000 is 125 s, which gives "2:05". Minutes are
	 * not capped at 59, so 3725000 gives "62:05". Locale.US keeps the digits in ASCII.
	 */
	public static String formatTime(int iMillis) {
		int iSeconds = iMillis / 1000;
		return String.format(Locale.US, "%d:%02d", iSeconds / 60, iSeconds % 60);
	}

	private void setupPlayerBar() {
		tvSongTitle = (TextView) findViewById(baseEnt.res_id_txtvwSongTitle);
		ivPlayPause = (ImageView) findViewById(baseEnt.res_id_imgvwPlayPause);
		ivDownload = (ImageView) findViewById(baseEnt.res_id_imgvwDownload);
		ivNext = (ImageView) findViewById(baseEnt.res_id_imgvwNext);
		ivPrev = (ImageView) findViewById(baseEnt.res_id_imgvwPrev);
		ivRepeat = (ImageView) findViewById(baseEnt.res_id_imgvwRepeat);
		ImageView ivShare = (ImageView) findViewById(baseEnt.res_id_imgvwShare);
		sbPlayerProgress = (SeekBar) findViewById(baseEnt.res_id_seekbar);
		tvCurrTime = (TextView) findViewById(baseEnt.res_id_txtvwCurrTime);
		tvTotalTime = (TextView) findViewById(baseEnt.res_id_txtvwTotalTime);
		// The views are filled from the static state, so a recreated screen shows the current
		// title and play/pause icon at once.
		tvSongTitle.setText(strSongTitle);
		ivPlayPause.setImageResource(bSongPlaying ? baseEnt.res_drawable_pauseIcon : baseEnt.res_drawable_playIcon);
		updateRepeatIcon();

		ivPlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPlayPauseClicked();
			}
		});
		ivNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Next wraps from the last song to the first, and previous wraps from the first to
				// the last.
				playAt(getNextPosition(iPosition, alBaseAudio.size(), true));
			}
		});
		ivPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playAt(getPreviousPosition(iPosition, alBaseAudio.size()));
			}
		});
		ivDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button hides once a download starts; onSongPrepared shows it again only when
				// the next song's status is INCOMPLETE.
				if (strSongURL != null) {
					startItemDownloading(iPosition, strSongURL);
					ivDownload.setVisibility(View.INVISIBLE);
				}
			}
		});
		if (baseEnt.Song_Repeat_Required) {
			ivRepeat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For example, REPEAT_ALL (2) becomes (2 + 1) % 3 = 0, which is REPEAT_OFF.
					iRepeatMode = (iRepeatMode + 1) % 3;
					updateRepeatIcon();
				}
			});
		} else {
			ivRepeat.setVisibility(View.GONE);
		}
		if (baseEnt.Share_Required) {
			ivShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (strSongURL != null) {
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType(baseEnt.SHARE_TYPE);
						// The shared text is the title, a space, the song URL, and then the app's
						// share text on a new line.
						share.putExtra(Intent.EXTRA_TEXT, strSongTitle + " " + strSongURL + "\n" + baseEnt.EXTRA_TEXT);
						startActivity(Intent.createChooser(share, baseEnt.CHOOSER_TITLE));
					}
				}
			});
		} else {
			ivShare.setVisibility(View.GONE);
		}
		tvSongTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The full player sends its button presses back as result codes, which
				// onActivityResult handles.
				startActivityForResult(new Intent(BaseActivity.this, PlayerActivity.class), REQUEST_PLAYER);
			}
		});
		sbPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the user's drags seek. When progressRunnable sets the progress, this also
				// fires, but with fromUser false, so it is ignored. The bar's max is the song's
				// duration in milliseconds, so progress is a position in ms.
				if (fromUser && isPrepared) {
					mediaPlayer.seekTo(progress);
					tvCurrTime.setText(formatTime(progress));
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

	private void updateRepeatIcon() {
		// Any mode other than one or all shows the off icon.
		ivRepeat.setImageResource(iRepeatMode == REPEAT_ONE ? baseEnt.res_drawable_repeatOne
				: iRepeatMode == REPEAT_ALL ? baseEnt.res_drawable_repeatAll : baseEnt.res_drawable_repeatOff);
	}

	/**
	 * Pauses a playing song, resumes a paused one, or else prepares strSongURL: the downloaded
	 * file when offline, the stream otherwise.
	 */
	private void onPlayPauseClicked() {
		if (bSongPlaying) {
			mediaPlayer.pause();
			bSongPlaying = false;
			bSongPaused = true;
			ivPlayPause.setImageResource(baseEnt.res_drawable_playIcon);
			return;
		}
		// This resumes only a song that was paused after it was prepared. Otherwise the code falls
		// through and prepares strSongURL from scratch.
		if (bSongPaused && isPrepared) {
			mediaPlayer.start();
			bSongPlaying = true;
			bSongPaused = false;
			ivPlayPause.setImageResource(baseEnt.res_drawable_pauseIcon);
			handler.post(progressRunnable);
			return;
		}
		if (strSongURL == null) {
			mUtilities.showToast(AppConstants.SongsNotAvailable);
			return;
		}
		String strSource = strSongURL;
		// When offline and the download is complete, the local file plays. When online, the URL is
		// streamed even if a download exists.
		if (!mUtilities.isOnline() && downloadManager.getStatus(strSongURL) == DownloadManager.Status.COMPLETE) {
			strSource = downloadManager.getFilePath(strSongURL);
		}
		try {
			// The flags are cleared first, so the seek bar, resume and progress ticks ignore the
			// player until the new song is prepared.
			isPrepared = false;
			bSongPaused = false;
			// reset returns the shared player to idle, which setDataSource needs, whatever state
			// the last song left the player in.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(strSource);
			// The listeners are set again on every prepare and call this instance's methods, so
			// callbacks go to the screen that started the song.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					onSongPrepared();
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					onSongCompleted();
				}
			});
			mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					// Scales the buffered percent to the bar's range; for example, a max of 200000
					// ms at 40% gives 80000.
					sbPlayerProgress.setSecondaryProgress(sbPlayerProgress.getMax() * percent / 100);
				}
			});
			// Preparation runs asynchronously; playback starts in onSongPrepared, not here.
			mediaPlayer.prepareAsync();
			tvSongTitle.setText(strSongTitle);
		} catch (Exception e) {
			e.printStackTrace();
			mUtilities.showToast(AppConstants.ServerErrorMessage);
		}
	}

	private void onSongPrepared() {
		isPrepared = true;
		mediaPlayer.start();
		bSongPlaying = true;
		ivPlayPause.setImageResource(baseEnt.res_drawable_pauseIcon);
		sbPlayerProgress.setMax(mediaPlayer.getDuration());
		tvTotalTime.setText(formatTime(mediaPlayer.getDuration()));
		// The download button shows only while the song's status is INCOMPLETE.
		DownloadManager.Status status = downloadManager.getStatus(strSongURL);
		ivDownload.setVisibility(status == DownloadManager.Status.INCOMPLETE ? View.VISIBLE : View.INVISIBLE);
		handler.post(progressRunnable);
		showNotification();
		// The list highlight comes after playback starts, so the list marks the song that is
		// actually playing.
		if (highlightListener != null) {
			highlightListener.highlightOnListItem(iPosition);
		}
	}

	private void onSongCompleted() {
		bSongPlaying = false;
		ivPlayPause.setImageResource(baseEnt.res_drawable_playIcon);
		// REPEAT_ONE replays the same position and REPEAT_ALL wraps past the end. With repeat off,
		// playback goes on to the last song, then stops and clears the notification; for example,
		// with 5 songs at position 4, 4 < 4 is false, so playback ends.
		if (iRepeatMode == REPEAT_ONE) {
			playAt(iPosition);
		} else if (iRepeatMode == REPEAT_ALL || iPosition < alBaseAudio.size() - 1) {
			playAt(getNextPosition(iPosition, alBaseAudio.size(), true));
		} else {
			removeNotification();
		}
	}

	/**
	 * The position after iCurrent, going round to the first song when bWrap is set; the last
	 * position otherwise.
	 */
	public static int getNextPosition(int iCurrent, int iSize, boolean bWrap) {
		// For example, with size 5, position 2 gives 3, and position 4 gives 0 with wrap or 4
		// without. With size 0 and no wrap, the result is -1.
		if (iCurrent < iSize - 1) {
			return iCurrent + 1;
		}
		return bWrap ? 0 : iSize - 1;
	}

	/**
	 * The position before iCurrent, going round to the last song from the first.
	 */
	public static int getPreviousPosition(int iCurrent, int iSize) {
		// For example, with size 5, position 3 gives 2 and position 0 gives 4.
		return iCurrent > 0 ? iCurrent - 1 : iSize - 1;
	}

	private void playAt(int position) {
		// An empty list shows a toast and leaves the current song and position as they are.
		if (alBaseAudio == null || alBaseAudio.isEmpty()) {
			mUtilities.showToast(AppConstants.SongsNotAvailable);
			return;
		}
		iPosition = position;
		AudioCls song = alBaseAudio.get(position);
		// The title follows the saved language: the Marathi setting picks getStrTitle, and any
		// other setting picks the English title.
		strSongTitle = new LanguageUtil(this).getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI) ? song.getStrTitle() : song.getStrTitleEnglish();
		strSongURL = song.getStrSLink();
		// Because both flags are cleared, onPlayPauseClicked skips pause and resume and goes
		// straight to resetting the player and preparing the new URL.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		bSongPlaying = false;
		bSongPaused = false;
		removeNotification();
		onPlayPauseClicked();
	}

	private void showNotification() {
		if (!baseEnt.Song_Notification_Required) {
			return;
		}
		// Tapping the notification opens the activity named by HomeActClass, a flattened component
		// name, with the "Song List Screen" extra set to true.
		Intent intent = new Intent();
		intent.setComponent(ComponentName.unflattenFromString(baseEnt.notificationEnt.HomeActClass));
		intent.putExtra("Song List Screen", true);
		// FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with the same
		// request code. FLAG_IMMUTABLE states the mutability that newer Android versions require.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O a channel is required. Creating one with the same id again keeps a single
		// channel, so this can run for every song.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, baseEnt.notificationEnt.Content_Title, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, NOTIFICATION_CHANNEL);
		} else {
			builder = new Notification.Builder(this);
		}
		// The notification is ongoing, so the user cannot swipe it away; removeNotification is the
		// only code here that takes it down.
		builder.setSmallIcon(baseEnt.notificationEnt.Small_Icon_Res_ID)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), baseEnt.notificationEnt.res_drawable_large_icon))
				.setContentTitle(baseEnt.notificationEnt.Content_Title)
				.setContentText(strSongTitle != null ? strSongTitle : baseEnt.notificationEnt.Content_Text)
				.setTicker(baseEnt.notificationEnt.Content_Ticker)
				.setContentIntent(pendingIntent)
				.setOngoing(true);
		manager.notify(iNotificationID, builder.build());
	}

	public void removeNotification() {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(iNotificationID);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PLAYER) {
			return;
		}
		switch (resultCode) {
			case AppConstants.RESULT_PLAY_PAUSE_CLICKED:
				// Each result code replays the matching player bar click, so the full player and
				// the bar share one code path.
				ivPlayPause.performClick();
				break;
			case AppConstants.RESULT_PREVIOUS_CLICKED:
				ivPrev.performClick();
				break;
			case AppConstants.RESULT_NEXT_CLICKED:
				ivNext.performClick();
				break;
			case AppConstants.RESULT_DOWNLOAD_CLICKED:
				ivDownload.performClick();
				break;
			case AppConstants.RESULT_REPEAT:
				ivRepeat.performClick();
				break;
		}
	}

	public void setDownloadListener(DownloadListener listener) {
		downloadListener = listener;
		// The listener is also passed straight to the download manager; startItemDownloading
		// passes it again before every download.
		downloadManager.setDownloadListener(listener);
	}

	public void setHighlightListener(HighlightListener listener) {
		highlightListener = listener;
	}

	public void setSongSortListener(SongSortListener listener) {
		songSortListener = listener;
	}

	public void setLanguageSelectionListener(LanguageUtil.LanguageSelectionListener listener) {
		languageSelectionListener = listener;
	}

	@Override
	public void refreshOnLanguageSelect() {
		if (languageSelectionListener != null) {
			languageSelectionListener.refreshOnLanguageSelect();
		}
	}

	public void startItemDownloading(int position, String strUrl) {
		// Without storage no download starts, and a toast is shown instead.
		if (!mUtilities.isSDCardAvailable()) {
			mUtilities.showToast(AppConstants.SDCardNotAvailable);
			return;
		}
		downloadManager.setDownloadListener(downloadListener);
		downloadManager.startDownload(strUrl);
	}

	/**
	 * Makes a downloaded song the phone's ringtone; without the write-settings permission the
	 * system screen to grant it opens instead.
	 */
	public void setAsRingTone(String strFilePath, String strTitle, String strArtist) {
		if (strFilePath == null || !new File(strFilePath).exists()) {
			mUtilities.showToast("Please download the song first");
			return;
		}
		// From Android M, changing the default ringtone needs the write-settings permission. After
		// granting it, the user has to ask to set the ringtone again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
			startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
			return;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, strTitle);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, strArtist);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		try {
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// Apps no longer name media files by path: the song is copied into a new media entry.
				values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(strFilePath).getName());
				// The new entry goes into shared audio, marked as a ringtone by the values set
				// above.
				uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
				OutputStream out = getContentResolver().openOutputStream(uri);
				try {
					Files.copy(new File(strFilePath).toPath(), out);
				} finally {
					out.close();
				}
			} else {
				// Before Q, the entry points at the existing file by its path, under the content
				// URI for that path's volume.
				values.put(MediaStore.MediaColumns.DATA, strFilePath);
				uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(strFilePath), values);
			}
			// Both branches produce a media URI, which becomes the default ringtone here.
			RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
			mUtilities.showToast(strTitle + " is set as ringtone");
		} catch (IOException e) {
			e.printStackTrace();
			mUtilities.showToast(AppConstants.DataNotAvailable);
		}
	}

	/**
	 * True when the row at iPosition is wholly on screen.
	 */
	public boolean checkIfVisible(LinearLayoutManager layoutManager, int iPosition) {
		// This uses the completely-visible bounds, so a partly shown row counts as not visible.
		return iPosition >= layoutManager.findFirstCompletelyVisibleItemPosition()
				&& iPosition <= layoutManager.findLastCompletelyVisibleItemPosition();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu list. After that, it asks before exiting when
		// baseEnt.Exit_From_Here is set, and otherwise closes normally.
		if (lvHomeItems.getVisibility() == View.VISIBLE) {
			lvHomeItems.setVisibility(View.GONE);
		} else if (baseEnt.Exit_From_Here) {
			new LanguageUtil(this).showExitDialog("Do you want to exit?", "No", this);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// This stops every timer and progress tick, so none of them runs against a destroyed
		// screen. The static player and song state are left as they are.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
