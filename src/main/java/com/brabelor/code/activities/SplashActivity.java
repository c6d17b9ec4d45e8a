/*
 * Runs the launch sequence of a media app. The sequence goes through permission, account pick,
 * audio quality choice, version check and content load, then opens the home screen. onCreate first
 * hands each library screen its layout and view ids through static init calls. After that,
 * checkAppPermission, processToken, registerEmail and startParsing lead to two background tasks in
 * turn. Parse_Version reads version and ad settings into AppConstants. ParserData loads the
 * content into the DataContainer singleton. checkIfPolicy and LaunchHomeScreen then pick the next
 * activity from the saved app type, and this activity finishes.
 */
package com.brabelor.code.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.R;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.AccountPicker;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.PhotoActivity;
import com.brabelor.automation.activities.PlayerActivity;
import com.brabelor.automation.activities.VideoActivity;
import com.brabelor.automation.activities.YoutubeActivity;
import com.brabelor.automation.entities.classes.BaseEnt;
import com.brabelor.automation.entities.classes.CallerTuneEnt;
import com.brabelor.automation.entities.classes.EntityAboutUs;
import com.brabelor.automation.entities.classes.EntityNativeAdvanceList;
import com.brabelor.automation.entities.classes.EntityPhoto;
import com.brabelor.automation.entities.classes.EntitySongList;
import com.brabelor.automation.entities.classes.EntityVideo;
import com.brabelor.automation.entities.classes.EntityWallpaper;
import com.brabelor.automation.entities.classes.FavouriteListEnt;
import com.brabelor.automation.entities.classes.NotificationEnt;
import com.brabelor.automation.entities.classes.PlayerEnt;
import com.brabelor.automation.entities.classes.SongListPagerEnt;
import com.brabelor.automation.entities.classes.VideoViewEntity;
import com.brabelor.automation.entities.classes.WallpaperPopupEnt;
import com.brabelor.automation.entities.classes.YoutubeEntity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.fragments.CallertuneDialogFragment;
import com.brabelor.automation.fragments.FavouriteListFragment;
import com.brabelor.automation.fragments.FragmentAboutUS;
import com.brabelor.automation.fragments.FragmentSongList;
import com.brabelor.automation.fragments.FragmentVideo;
import com.brabelor.automation.fragments.FragmentWallpaper;
import com.brabelor.automation.fragments.SongListPagerFragment;
import com.brabelor.automation.fragments.WallpaperPopupFragment;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.MyLog;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.automation.views.NativeAdvanceAdView;
import com.brabelor.automation.views.NativeAdvanceSingleList;
import com.brabelor.code.campaign.CampaignActivity;
import com.brabelor.code.entities.AdCls;
import com.brabelor.code.entities.AudioModelClass;
import com.brabelor.code.entities.CallerTuneModelClass;
import com.brabelor.code.entities.VersionCls;
import com.brabelor.code.entities.version_Entity;
import com.brabelor.code.parser.AudioContainer;
import com.brabelor.code.parser.DataContainer;
import com.brabelor.code.parser.ParserHelper;
import com.brabelor.code.privacypolicy.OnAcceptClick;
import com.brabelor.code.privacypolicy.PrivacyPolicyDialog;
import com.brabelor.rateus.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the launch sequence and ends by starting another activity and finishing itself. It
 * implements LanguageUtil.LanguageSelectionListener so the language dialog can resume the launch.
 * It implements OnAcceptClick so accepting the privacy policy can resume it too.
 */
public class SplashActivity extends Activity implements LanguageUtil.LanguageSelectionListener, OnAcceptClick {
	/**
	 * Preference and connectivity helper, created in setUpView; most later steps read or write
	 * preferences through it.
	 */
	public Utilities mUtilities;
	Context mContext;

	/**
	 * Asset names and URLs for the content JSON and the version JSON, all read from string
	 * resources in setUpView before any parsing starts.
	 */
	String strJsonNameAssets = "";
	String strVersionJsonNameAssets = "";
	String strJsonUrl = "";
	String strVersionUrl = "";
	/**
	 * Shared content store; createLibraryList fills it, and addBaseItemsData and startBaseActivity
	 * read it back through its static getters.
	 */
	DataContainer dataContainer;
	/**
	 * One progress dialog field shared by both background tasks; each task shows a new one in
	 * onPreExecute and dismisses it in onPostExecute.
	 */
	ProgressDialog mProgressDialog;
	/**
	 * Created in Parse_Version.onPreExecute and reused by ParserData, so ParserData must only run
	 * after Parse_Version has started.
	 */
	ParserHelper parserHelper;
	LanguageUtil languageUtil;
	/**
	 * Content result of ParserData.doInBackground, read in its onPostExecute; it stays null if
	 * parsing produced nothing.
	 */
	AudioContainer mAudioContainer;
	/**
	 * Package name, set in setUpView; setBaseAct uses it to build the notification's home activity
	 * string, so setUpView has to run first.
	 */
	public static String PACKAGE_NAME;
	/**
	 * Home menu entries built by addBaseItemsData and published to BaseActivity.alHomeItems in
	 * startBaseActivity.
	 */
	ArrayList<HomeItemCls> alHomeItems = new ArrayList<>();
	/**
	 * Collects the converted audio entries in createLibraryList; the method appends to this field
	 * rather than to a fresh list.
	 */
	ArrayList<AudioCls> alAudioList = new ArrayList<>();
	/**
	 * Copied from the launching intent's "SHOWADS" extra and forwarded to BaseActivity only when
	 * true.
	 */
	boolean isShowAds=false;
	PrivacyPolicyDialog privacyPolicyDialog;

	/**
	 * The order matters here. setUpView creates mUtilities and PACKAGE_NAME, which
	 * checkOpenedFromNotification and setBaseAct use. setMusicLibraryClasses sets default ad ids
	 * in AppConstants before the version task can replace them with server values.
	 * checkAppPermission then starts the chain that ends in another activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setUpView();
		checkOpenedFromNotification();
		setMusicLibraryClasses();
		checkAppPermission();

		Log.d("FORMATTED", String.format("%s:%s", "APP_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER"));

	}

	/**
	 * Each setter fills an entity with resource ids and passes it to a library class's static
	 * init. This has to happen before any of those screens is created. LaunchHomeScreen also
	 * writes BaseActivity.baseEnt, which setBaseAct sets here.
	 */
	private void setMusicLibraryClasses() {
		setBaseAct(this);
		setSongListFragment(this);
		setSongListPagerFragment(this);
		setCallertuneDialogFragment(this);
		setVideoListFragment(this);
		setNativeAdvanceListView(this);
		setWallpaperListFragment(this);
		setWallpaperPopupFragment(this);
		setFavouriteListFragment(this);
		setPlayerAct(this);
		setAboutUsFragment(this);
		setAppConstants(this);
		setYoutubeAct(this);

	}

	/**
	 * Gives both native list ad views the same entity: one set of view ids for the install-style
	 * ad layout and one for the content-style ad layout.
	 */
	private void setNativeAdvanceListView(SplashActivity splashActivity) {
		EntityNativeAdvanceList entityNativeAdvanceList=new EntityNativeAdvanceList();

		entityNativeAdvanceList.fl_adplaceholder = R.id.fl_adplaceholder;

		entityNativeAdvanceList.layout_ad_app_install = R.layout.native_list_ad_install;

		entityNativeAdvanceList.appinstall_headline = R.id.appinstall_headline;

		entityNativeAdvanceList.appinstall_body = R.id.appinstall_body;

		entityNativeAdvanceList.appinstall_call_to_action = R.id.appinstall_call_to_action;

		entityNativeAdvanceList.appinstall_app_icon = R.id.appinstall_app_icon;

		entityNativeAdvanceList.appinstall_price = R.id.appinstall_price;

		entityNativeAdvanceList.appinstall_stars = R.id.appinstall_stars;

		entityNativeAdvanceList.appinstall_store = R.id.appinstall_store;

		entityNativeAdvanceList.layout_ad_app_content = R.layout.native_list_ad_content;

		entityNativeAdvanceList.appcontent_headline = R.id.contentad_headline;

		entityNativeAdvanceList.appcontent_image = R.id.contentad_image;

		entityNativeAdvanceList.appcontent_body = R.id.contentad_body;

		entityNativeAdvanceList.appcontent_call_to_action = R.id.contentad_call_to_action;

		entityNativeAdvanceList.contentad_logo = R.id.contentad_logo;

		entityNativeAdvanceList.contentad_advertiser = R.id.contentad_advertiser;

		NativeAdvanceAdView.initNativeListView(entityNativeAdvanceList);
		NativeAdvanceSingleList.initNativeListView(entityNativeAdvanceList);
	}

	/**
	 * A launch carrying "SHOWADS" keeps that flag. Any other launch resets the saved sort
	 * selection to an empty string, so the song sort starts over on a normal start.
	 */
	private void checkOpenedFromNotification() {
		if(getIntent().hasExtra("SHOWADS")){
			isShowAds=getIntent().getExtras().getBoolean("SHOWADS");
		}else{
			mUtilities.saveInPreferencesString(BaseActivity.SORTED_SELECTION, "");
		}
	}

	/**
	 * On API 23 and above, GET_ACCOUNTS decides the path. When it is granted, the flow continues
	 * at once. Otherwise both GET_ACCOUNTS and WRITE_EXTERNAL_STORAGE are requested with code 101,
	 * and the flow resumes in onRequestPermissionsResult. Below API 23 the permissions are granted
	 * at install, so the flow continues directly.
	 */
	private void checkAppPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
				processToken();
			} else {
				requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
				setAnalyticsData("Request for permission called");
			}
		} else {
			processToken();
		}
	}

	/**
	 * Reads the URLs and asset names from resources and creates the helpers every later step
	 * relies on; nothing else in the file may run before this.
	 */
	private void setUpView() {
		PACKAGE_NAME = getApplicationContext().getPackageName();
		mContext = this;
		mUtilities = new Utilities(mContext);
		dataContainer = DataContainer.getInstance();

		strVersionUrl = getString(R.string.strVerXMLURL);
		strJsonUrl = getString(R.string.str_json_url);
		strJsonNameAssets = getApplicationContext().getString(R.string.Json_name_in_assets);
		strVersionJsonNameAssets = getApplicationContext().getString(R.string.strVersionNameInAsset);
		languageUtil = new LanguageUtil(SplashActivity.this);
	}

	/**
	 * The request code and the per-permission results are not looked at. Only the live
	 * GET_ACCOUNTS state decides the outcome. If GET_ACCOUNTS is granted, the launch continues
	 * even when storage was denied. If it is denied, the activity closes.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
			processToken();
		} else {
			finish();
		}
	}

	/**
	 * Online, the account picker comes first; offline, loading starts at once.
	 */
	private void processToken() {
		if (mUtilities.isOnline()) {

			registerEmail(this);
		} else {
			startParsing();
		}
	}


	/**
	 * Maps the saved quality label to a ParserType by case-insensitive match against "2G/EDGE",
	 * "3G/Wi-Fi" and "HIGH"; a label matching none returns null. It indexes the options array with
	 * getStreamingQualitySaved, so it expects a saved choice to exist.
	 */
	private ParserType getParserType() {

		String strStreamQuality = BaseActivity.StreamingQualityOptionsItems[getStreamingQualitySaved()];

		if (strStreamQuality.equalsIgnoreCase("2G/EDGE")) {
			return ParserType.LOW;
		} else if (strStreamQuality.equalsIgnoreCase("3G/Wi-Fi")) {
			return ParserType.MEDIUM;
		} else if (strStreamQuality.equalsIgnoreCase("HIGH")) {
			return ParserType.HIGH;
		}
		return null;


	}

	/**
	 * Returns the index of the saved quality label in BaseActivity.StreamingQualityOptionsItems,
	 * compared case-insensitively, or -1 when nothing matches. For example, with nothing saved the
	 * label is "", the loop runs through the whole array, iSelected ends equal to the array length
	 * and becomes -1. A label equal to the second item breaks the loop with iSelected 1.
	 */
	private int getStreamingQualitySaved() {
		int iSelected = 0;

		String strStreamingQuality = PreferenceManager.getDefaultSharedPreferences(mContext)
				.getString(BaseActivity.STREAMING_QUALITY, "");

		for (String item : BaseActivity.StreamingQualityOptionsItems) {
			if (item.equalsIgnoreCase(strStreamingQuality)) {

				break;
			}
			iSelected++;
		}
		// Reaching the array length means no item matched, and -1 is what startParsing checks to
		// decide whether to show the quality dialog.
		if (iSelected == BaseActivity.StreamingQualityOptionsItems.length) {
			iSelected = -1;
		}
		return iSelected;
	}

	/**
	 * A single-choice list that the user cannot cancel. The current index is passed as the checked
	 * item, so -1 (no saved choice) shows nothing preselected. Picking an entry saves it, and that
	 * save leads on into parsing.
	 */
	protected void showStreamingQualityOptionsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		int chosen = getStreamingQualitySaved();

		builder.setTitle("Select Default Audio Quality");
		builder.setSingleChoiceItems(BaseActivity.StreamingQualityOptionsItems,
				chosen, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onStreamingQualityOptionClicked(which);
						dialog.dismiss();
						dialog.cancel();
					}
				});

		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Only indexes 0, 1 and 2 are handled, each saving the matching options label. Any other index
	 * saves nothing and does not start parsing.
	 */
	protected void onStreamingQualityOptionClicked(int bandWidthSelected) {
		switch (bandWidthSelected) {
			case 0:

				saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[0]);
				break;
			case 1:

				saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[1]);
				break;
			case 2:

				saveStreamingQuality(BaseActivity.StreamingQualityOptionsItems[2]);
				break;

		}
	}

	/**
	 * Sets up the favourites list: layouts, row view ids, text colours, drawables and flags
	 * turning on ringtone, download, play/pause and favourite controls for each row.
	 */
	public void setFavouriteListFragment(Context context) {
		FavouriteListEnt favouriteListEnt = new FavouriteListEnt();

		favouriteListEnt.res_layout_favourite_list_screen = R.layout.fragment_favourite;

		favouriteListEnt.res_layout_favourite_list_item = R.layout.item_favourites;

		// Colours are resolved to ARGB ints here with ContextCompat, while the other fields carry
		// raw resource ids.
		favouriteListEnt.res_color_item_highlight = ContextCompat.getColor(SplashActivity.this, R.color.colorTextHighlighted);

		favouriteListEnt.res_color_item_normal = ContextCompat.getColor(SplashActivity.this, R.color.colorTextNormal);

		favouriteListEnt.res_id_rclvwFavouriteSongs = R.id.xrclvwFavouriteSongs;

		favouriteListEnt.res_id_imgvwSongPlayPause = R.id.item_song_iv_play_pause;

		favouriteListEnt.res_id_txtvwSongArtist = R.id.item_song_tv_artist;

		favouriteListEnt.res_id_txtvwSongTitle = R.id.item_song_tv_title;

		favouriteListEnt.res_id_progBarDownload = R.id.item_song_pb_download;

		favouriteListEnt.Item_Ringtone_Required = true;

		favouriteListEnt.res_id_imgvwRingtone = R.id.item_song_iv_ringtone;

		favouriteListEnt.res_id_imgvwSongDownload = R.id.item_song_iv_download;

		favouriteListEnt.res_id_imgvwDownloadCancel = R.id.item_song_iv_download_cancel;

		favouriteListEnt.Item_Download_Required = true;

		favouriteListEnt.Item_Play_Pause_Required = true;

		favouriteListEnt.Exit_From_Here = false;

		favouriteListEnt.Item_Favourite_Required = true;

		favouriteListEnt.res_id_imgvwSongFavourite = R.id.item_song_iv_favourite;

		favouriteListEnt.res_drawable_favourite_normal = R.drawable.ic_favorite;

		favouriteListEnt.res_drawable_favourite_selected = R.drawable.ic_favorite_sel;

		favouriteListEnt.res_drawable_list_play = R.drawable.ic_play;

		favouriteListEnt.songs_fl_native = R.id.fl_adplaceholder;

		favouriteListEnt.songs_rl_native_view = R.id.item_rl_native_view;

		favouriteListEnt.songs_pb_loader = R.id.xprgbrLoader;

		favouriteListEnt.bShowAlbumName = false;


		FavouriteListFragment.initFavouriteListFragment(favouriteListEnt);
	}

	/**
	 * Stores the label under BaseActivity.STREAMING_QUALITY. It then logs the choice to analytics,
	 * shows a centred toast and calls startParsing again. commit writes synchronously, so
	 * startParsing's getStreamingQualitySaved finds the new label and moves on to the version task
	 * instead of reopening the dialog. Any exception is printed and the flow stops there.
	 */
	private void saveStreamingQuality(String streamQuality) {
		try {
			SharedPreferences.Editor sharedPrefsEditor = PreferenceManager
					.getDefaultSharedPreferences(SplashActivity.this).edit();

			sharedPrefsEditor.putString(BaseActivity.STREAMING_QUALITY,
					streamQuality);
			sharedPrefsEditor.commit();
			setAnalyticsData("Audio Quality selected : " + streamQuality);
			Toast toast = Toast.makeText(SplashActivity.this,
					"Default audio quality set successfully", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			startParsing();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The gate between setup and loading. With no valid saved quality it shows the dialog, whose
	 * choice calls back into this method through saveStreamingQuality. Otherwise it starts the
	 * version task, which leads to the content task.
	 */
	public void startParsing() {
		if (getStreamingQualitySaved() == -1) {
			showStreamingQualityOptionsDialog();
		} else {
			new Parse_Version().execute();
		}
	}

	/**
	 * Copies server settings over the resource defaults set in setAppConstants. Each ad type is
	 * taken only when its entry exists and its isActive text equals "true", ignoring case. Then
	 * the id goes into AppConstants, an active flag is set and the id is also stored in
	 * preferences. A null container skips everything except the logging at the end.
	 */
	private void setAdsData(AudioContainer audioContainer) {

		if (audioContainer != null) {
			if (audioContainer.getAdmobBanner() != null) {
				if (audioContainer.getAdmobBanner().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.ADMOB_BANNER_AD_UNIT_ID = audioContainer.getAdmobBanner().getId();
					AppConstants.bAdMobBannerActive = true;
					// The banner id is trimmed only for the preference copy; the AppConstants
					// value keeps any surrounding spaces.
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_BANNER_ID, audioContainer.getAdmobBanner().getId().trim());
				}
			}

			if (audioContainer.getAdMobInterstitial() != null) {
				if (audioContainer.getAdMobInterstitial().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID = audioContainer.getAdMobInterstitial().getId();
					AppConstants.bAdMobInterstitialActive = true;
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_INTERSTITIALS_ID, audioContainer.getAdMobInterstitial().getId());
					AppConstants.iAdsAfterTimeLimit = audioContainer.getAdMobInterstitial().getiTime();
					// A zero interval from the server becomes 60, so the interstitial limit is
					// never left at zero.
					if (AppConstants.iAdsAfterTimeLimit == 0) {
						AppConstants.iAdsAfterTimeLimit = 60;
					}

				}
			}

			if (audioContainer.getAdmobNative() != null) {
				if (audioContainer.getAdmobNative().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.ADMOB_NATIVE_AD_UNIT_ID = audioContainer.getAdmobNative().getId();
					AppConstants.bAdMobNativeActive = true;
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_NATIVE_ID, audioContainer.getAdmobNative().getId());
				}
			}
			if (audioContainer.getAdMobListNative() != null) {
				if (audioContainer.getAdMobListNative().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.ADMOB_NATIVE_LIST_AD_UNIT_ID = audioContainer.getAdMobListNative().getId();
					AppConstants.bAdMobNativeListActive = true;
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_NATIVE_LIST_ID, audioContainer.getAdMobListNative().getId());
					AppConstants.NATIVE_LIST_AD_INTERVAL = audioContainer.getAdMobListNative().getiTime();
					// A zero interval becomes 5 for the native list ad interval.
					if (audioContainer.getAdMobListNative().getiTime() == 0) {
						AppConstants.NATIVE_LIST_AD_INTERVAL = 5;
					}

				}
			}

			if (audioContainer.getAdmobApp() != null) {
				if (audioContainer.getAdmobApp().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.ADMOB_APP_AD_UNIT_ID = audioContainer.getAdmobApp().getId();
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_APP_ID, audioContainer.getAdmobApp().getId());
					AppConstants.bAppIdActive = true;
				}
			}
			// Unlike the other timed ads, the campaign time is stored as sent, with no default for
			// zero.
			if (audioContainer.getCampaignAd() != null) {
				if (audioContainer.getCampaignAd().getIsActive().equalsIgnoreCase("true")) {
					AppConstants.bAppCampaignIdActive = true;
					AppConstants.ADMOB_CAMPAIGN_AD_UNIT_ID = audioContainer.getCampaignAd().getId();
					mUtilities.saveInPreferencesString(AppConstants.ADMOB_CAMPAIGN_ID, audioContainer.getCampaignAd().getId());
					AppConstants.iCampaignAdsAfterTimeLimit = audioContainer.getCampaignAd().getiTime();

				}
			}
			if (audioContainer.getUpdateMessage() != null) {
				AppConstants.UPDATE_TITLE = audioContainer.getUpdateMessage().getStrTitle();
				AppConstants.UPDATE_MESSAGE = audioContainer.getUpdateMessage().getStrMessage();
			}
			if (audioContainer.getAppSetting() != null) {
				AppConstants.HOME_LIST = audioContainer.getAppSetting().getiHomeList();
				AppConstants.HOME_TITLE = audioContainer.getAppSetting().getiHomeTitle();
				AppConstants.SUB_LIST = audioContainer.getAppSetting().getiSubList();
				AppConstants.CAT_NAME = audioContainer.getAppSetting().getiCatName();
				AppConstants.LOGO = audioContainer.getAppSetting().getiLogo();
				// A zero home list value becomes 2. LaunchHomeScreen does not read HOME_LIST; it
				// reads the APP_TYPE preference.
				if (AppConstants.HOME_LIST == 0) {
					AppConstants.HOME_LIST = 2;
				}

			}

			// A non-null URL here is what lets checkIfPolicy show the policy dialog later; without
			// it the policy step is skipped.
			if(audioContainer.getStrPrivacyUrl()!=null){
				PrivacyPolicyDialog.PRIVACY_URL =audioContainer.getStrPrivacyUrl();
			}
			// A zero category is not saved, so the previously stored APP_TYPE, or the default 1
			// used in LaunchHomeScreen, stays in effect.
			if(audioContainer.getiAppCategory()!=0){
				mUtilities.saveInPreferencesInt(AppConstants.APP_TYPE, audioContainer.getiAppCategory());
			}
		}

		// These lines read the ids back from preferences, so they show stored values, which may
		// come from an earlier launch when an entry was inactive this time.
		MyLog.d("AdMob Banner Id ", mUtilities.getFromPreferencesString(AppConstants.ADMOB_BANNER_ID, ""));
		MyLog.d("AdMob Inter Id ", mUtilities.getFromPreferencesString(AppConstants.ADMOB_INTERSTITIALS_ID, ""));
		MyLog.d("AdMob Native Id ", mUtilities.getFromPreferencesString(AppConstants.ADMOB_NATIVE_ID, ""));
		MyLog.d("AdMob Native List Id ", mUtilities.getFromPreferencesString(AppConstants.ADMOB_NATIVE_LIST_ID, ""));
		MyLog.d("AdMob App Id ", mUtilities.getFromPreferencesString(AppConstants.ADMOB_APP_ID, ""));


	}

	/**
	 * A forced update is raised only when the Android version entry exists, its current and
	 * threshold values are both nonzero, and the threshold is above 6. Then the blocking popup is
	 * shown and content loading never starts. A null versionCls, which is what the offline path of
	 * Parse_Version produces, always goes straight to loading.
	 */
	void checkAppVersion(VersionCls versionCls, boolean isnewverion) {
		// A threshold above 6 forces the user to update the app before continuing
		boolean bFlag = true;
		if (versionCls != null && versionCls.getAndroidVersionCls() != null) {

			if (versionCls.getAndroidVersionCls().getiCurrent() != 0
					&& versionCls.getAndroidVersionCls().getiThreshold() != 0
					&& versionCls.getAndroidVersionCls().getiThreshold() > 6) {

				bFlag = false;
				showForceUpdatePopup(versionCls.getAndroidVersionCls().getStrCurrentName());
			}
		}

		if (bFlag)//no forced update
			parseMainJsonData(isnewverion);
	}

	/**
	 * With a newer content version, a dialog the user cannot cancel asks whether to take it. "Yes.
	 * View" runs ParserData(true), which fetches the online JSON. "No. Continue" runs
	 * ParserData(false), which reads the offline JSON. With no newer version the offline load
	 * starts at once.
	 */
	private void parseMainJsonData(boolean isnewversion) {
		try {

			if (isnewversion) {
				android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);
				alert.setCancelable(false);
				alert.setTitle(AppConstants.UPDATE_TITLE);
				alert.setMessage(AppConstants.UPDATE_MESSAGE);
				alert.setPositiveButton("Yes. View", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dialog.cancel();
						try {
							new ParserData(true).execute();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				});
				alert.setNegativeButton("No. Continue", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						new ParserData(false).execute();
					}
				});
				alert.show();
			} else {
				new ParserData(false).execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The dialog cannot be cancelled. Its only button opens the store page and closes this
	 * activity. The key listener returns true for every key, so all key events are consumed, and
	 * back closes the activity. The user can never reach the loading steps from here.
	 */
	public void showForceUpdatePopup(String currentName) {
		android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);

		alert.setTitle(getString(R.string.app_update_title));
		alert.setMessage(getString(R.string.app_update_message, currentName));
		alert.setCancelable(false);
		alert.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openAppRating(SplashActivity.this);
				finish();
			}
		});
		alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
				}
				return true;
			}
		});
		alert.show();
	}


	/**
	 * Static so it can be called from any context. It lists activities that handle a market
	 * details link for this package and targets the one belonging to the Google Play store
	 * package. The task flags set here make it open as its own task. When no such handler is
	 * found, the same page is opened through the https store address instead.
	 */
	public static void openAppRating(Context context) {
		boolean marketFound = false;

		// find all applications able to handle the market link
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(marketIntent, 0);
		for (ResolveInfo otherApp : otherApps) {

			// look for Google Play application
			if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

				ActivityInfo otherAppActivity = otherApp.activityInfo;
				ComponentName componentName = new ComponentName(
						otherAppActivity.applicationInfo.packageName,
						otherAppActivity.name
				);
				marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				marketIntent.setComponent(componentName);
				context.startActivity(marketIntent);
				marketFound = true;
				break;

			}
		}

		// if GP not present on device, open web browser
		if (!marketFound) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
			context.startActivity(webIntent);
		}
	}

	/**
	 * Moves parsed content into DataContainer. Each audio entry is copied field by field into a
	 * new AudioCls. Its streaming link is the low link when the saved quality is LOW and the mid
	 * link in every other case, including MEDIUM, HIGH and null. Other lists are stored only when
	 * present, so a null list leaves the container's earlier value in place.
	 */
	private void createLibraryList(AudioContainer container) {
		dataContainer = DataContainer.getInstance();
		if (container.getAudio_List() != null) {

			for (int i = 0; i < container.getAudio_List().size(); i++) {
				AudioCls audioCls = new AudioCls();
				audioCls.setiId(container.getAudio_List().get(i).getiId());
				audioCls.setStrTitle(container.getAudio_List().get(i).getStrTitle());
				audioCls.setStrTitleEnglish(container.getAudio_List().get(i).getStrTitleEnglish());
				audioCls.setStrAlbum(container.getAudio_List().get(i).getStrAlbum());
				audioCls.setStrAlbumEnglish(container.getAudio_List().get(i).getStrAlbumEnglish());
				audioCls.setStrArtist(container.getAudio_List().get(i).getStrArtist());
				audioCls.setStrArtistEnglish(container.getAudio_List().get(i).getStrArtistEnglish());
				audioCls.setStrSLinkLow(container.getAudio_List().get(i).getStrLowLink());
				audioCls.setStrSLinkMid(container.getAudio_List().get(i).getStrMidLink());
				audioCls.setStrCategory(container.getAudio_List().get(i).getStrCategory());
				if (getParserType() == ParserType.LOW) {
					audioCls.setStrSLink(container.getAudio_List().get(i).getStrLowLink());
				} else {
					audioCls.setStrSLink(container.getAudio_List().get(i).getStrMidLink());
				}

				// A new list is built for each song, but it is attached only when the source entry
				// has caller tunes; songs without them never get setAlCallerTuneCls called.
				ArrayList<CallerTuneCls> alCallerTuneList = new ArrayList<>();
				if (container.getAudio_List().get(i).getAlCallertuneList() != null) {

					for (int j = 0; j < container.getAudio_List().get(i).getAlCallertuneList().size(); j++) {
						CallerTuneCls caller = new CallerTuneCls();
						caller.setiId(container.getAudio_List().get(i).getAlCallertuneList().get(j).getiId());
						caller.setStrNP_Name(container.getAudio_List().get(i).getAlCallertuneList().get(j).getStrNP_Name());
						caller.setStrSmsNo(container.getAudio_List().get(i).getAlCallertuneList().get(j).getStrSmsNo());
						caller.setStrSmsCode(container.getAudio_List().get(i).getAlCallertuneList().get(j).getStrSmsCode());
						caller.setiIsCalling(container.getAudio_List().get(i).getAlCallertuneList().get(j).getiIsCalling());
						alCallerTuneList.add(caller);

					}
					audioCls.setAlCallerTuneCls(alCallerTuneList);

				}
				alAudioList.add(audioCls);

			}
			// The whole accumulated field list is handed over, including entries added by any
			// earlier call in the same activity.
			dataContainer.setAlAudioLib(alAudioList);
		}

		if (container.getAlMoreApps() != null) {

			dataContainer.setAlMoreAppsLib(container.getAlMoreApps());
		}
		if (container.getAlVideo() != null) {

			dataContainer.setAlVideoLib(container.getAlVideo());
		}

		if (container.getAlWallpapers() != null) {
			dataContainer.setAlWallpaperLib(container.getAlWallpapers());
		}

		if (container.getAlCategories() != null) {

			dataContainer.setAlCategories(container.getAlCategories());
		}
		if (container.getAlSubCategories() != null) {

			dataContainer.setAlSubCategories(container.getAlSubCategories());
		}

	}


	/**
	 * First background step. Online, it parses the remote version data and compares the first
	 * version entry with the float stored under AppConstants.VERSION, which defaults to 1. For
	 * example, a server value of 1.2 against the default 1 sets isnewversion and keeps 1.2 in
	 * CURRENT_VERSION_JSON for ParserData to store later. Offline, it reads the offline version
	 * JSON and leaves versionCls null.
	 */
	public class Parse_Version extends AsyncTask<String, Void, Void> {

		AudioContainer audioContainer;
		VersionCls versionCls;
		boolean isnewversion = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mProgressDialog = ProgressDialog.show(SplashActivity.this, "", "Please wait...", true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
			// The helper is created here on the UI thread and reused by ParserData, so
			// Parse_Version must always run before ParserData.
			parserHelper = new ParserHelper(mContext);

		}

		@Override
		protected Void doInBackground(String... params) {
			try {

				if (mUtilities.isOnline(mContext)) {

					// If this or the version lookup throws, the exception is printed and
					// onPostExecute still runs with whatever fields were set before the failure.
					audioContainer = parserHelper.parseVersion(strVersionUrl, strVersionJsonNameAssets);
					versionCls = new VersionCls();
					versionCls.setAndroidVersionCls(audioContainer.getAndroidVersionCls());
					float localversion = PreferenceManager.getDefaultSharedPreferences(mContext).getFloat(AppConstants.VERSION, 1);
					// Reads index 0, so an empty version list throws here, leaving isnewversion
					// false and falling back to the offline content later.
					float currentversion = audioContainer.getAlVersionEntity().get(0).version;
					if (currentversion > localversion) {
						isnewversion = true;
						AppConstants.CURRENT_VERSION_JSON = currentversion;
					}
				} else {

					audioContainer = parserHelper.parseOfflineVersionJson(strVersionUrl, strVersionJsonNameAssets);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Dismisses the dialog, applies ad settings only when a container was parsed, and always
		 * moves on to the version check, which decides between the forced update popup and content
		 * loading.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				if (mProgressDialog != null && mProgressDialog.isShowing())
					mProgressDialog.dismiss();
				if (audioContainer != null) {
					setAdsData(audioContainer);

				}
				checkAppVersion(versionCls, isnewversion);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Second background step. It loads the content JSON online or offline, depending on the flag
	 * it was built with, then turns it into library lists and moves on to the privacy policy
	 * check.
	 */
	public class ParserData extends AsyncTask<String, Void, Void> {

		boolean isnewversion = false;

		public ParserData(boolean isNewversion) {
			isnewversion = isNewversion;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = ProgressDialog.show(SplashActivity.this, "", "Please wait...", true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			// The online article JSON is only fetched when a newer version was found and the user
			// accepted. The stored "VERSION" is advanced only after a non-null result, so a failed
			// download leaves the old number, loads the offline articles, and a later launch offers
			// the update again.
			if (isnewversion) {
				try {
					mAudioContainer = parserHelper.parseArticles(strJsonUrl, strJsonNameAssets);
					if (mAudioContainer != null) {
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit();
						editor.putFloat(AppConstants.VERSION, AppConstants.CURRENT_VERSION_JSON);
						editor.commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
					mAudioContainer = parserHelper.parseOffLineArticleJson(strJsonUrl, strJsonNameAssets);
				}
			} else {
				//Get Offline Data
				mAudioContainer = parserHelper.parseOffLineArticleJson(strJsonUrl, strJsonNameAssets);
			}

			return null;
		}

		/**
		 * A null container skips building the library lists but still continues, so the home
		 * screen can open with empty content.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (mProgressDialog != null && mProgressDialog.isShowing())
				mProgressDialog.dismiss();
			if (mAudioContainer != null) {
				createLibraryList(mAudioContainer);

			}

			checkIfPolicy();


		}


	}

	/**
	 * Called by the policy dialog when the user accepts. It hides the dialog, saves the
	 * "PRIVACY_POLICY" flag so later launches skip it, sends an analytics event and continues to
	 * the home screen.
	 */
	@Override
	public void onAcceptClicked() {
		privacyPolicyDialog.hidePrivayPolicyDialog();
		mUtilities.saveInPreferencesBoolean("PRIVACY_POLICY", true);
		AnalyticsHelper.getInstance(this).TrackEvent("Privacy Policy", "Privacy Policy Permissions Accept", "Privacy Policy Accept", null);
		LaunchHomeScreen();
	}

	/**
	 * The policy dialog is shown only when online, not yet accepted and the URL is not empty.
	 * Every other case goes straight to LaunchHomeScreen. When shown, onAcceptClicked continues
	 * the flow.
	 */
	private void checkIfPolicy() {
		if (mUtilities.isOnline()) {
			boolean bpolicy = mUtilities.getFromPreferencesBoolean("PRIVACY_POLICY", false);
			if (!bpolicy) {
				if (!PrivacyPolicyDialog.PRIVACY_URL.equalsIgnoreCase("")) {
					privacyPolicyDialog = new PrivacyPolicyDialog(SplashActivity.this, this, this);
					privacyPolicyDialog.showPrivacyPolicyDialog(PrivacyPolicyDialog.PRIVACY_URL);
				} else {
					LaunchHomeScreen();
				}
			} else {
				LaunchHomeScreen();
			}
		} else {
			LaunchHomeScreen();
		}
	}


	/**
	 * Builds the home menu in fixed order. The first item's fragment depends on the app type: 1
	 * gives a song list, 2 a song pager, 5 a pager with caller tunes, 6 a list with caller tunes.
	 * Any other value adds an item that has only the app name as its title. Video and wallpaper
	 * items are added only when their lists are non-empty. Favourites, settings, sort, share and
	 * about us are always added; language is added only when AppConstants.isLanguageRequired is
	 * set.
	 */
	@SuppressLint("NewApi")
	private void addBaseItemsData(int i) {
		HomeItemCls oItem = new HomeItemCls();
		oItem.setStrTitleText(mContext.getResources().getString(R.string.app_name));
		if (i == 1) {
			oItem.setItemFragment(FragmentSongList.class);
			oItem.setAlAudio(DataContainer.getAlAudioLib());
		} else if (i == 2) {
			oItem.setItemFragment(SongListPagerFragment.class);
			oItem.setAlAudio(DataContainer.getAlAudioLib());
		} else if (i == 5) {
			oItem.setItemFragment(SongListPagerFragment.class);
			oItem.setCallerTune(true);
			oItem.setAlAudio(DataContainer.getAlAudioLib());
		} else if (i == 6) {
			oItem.setItemFragment(FragmentSongList.class);
			oItem.setCallerTune(true);
			oItem.setAlAudio(DataContainer.getAlAudioLib());
		}


		alHomeItems.add(oItem);

		//----------------------Video Item-----------------------------------
		if (DataContainer.getAlVideoLib() != null && DataContainer.getAlVideoLib().size() > 0) {

			HomeItemCls itemVideo = new HomeItemCls();
			// The video title uses the Marathi label only when the saved language name matches
			// LanguageUtil.MARATHI, ignoring case.
			if (languageUtil.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI))
				itemVideo.setStrTitleText(BaseActivity.VIDEO_MARATHI);
			else
				itemVideo.setStrTitleText(BaseActivity.VIDEO);

			itemVideo.setItemFragment(FragmentVideo.class);
			itemVideo.setAlVideo(DataContainer.getAlVideoLib());

			alHomeItems.add(itemVideo);
		}
		//----------------------Video Item-----------------------------------

		//----------------------Wallpaper Item-------------------------------
		if (DataContainer.getAlWallpaperLib() != null && DataContainer.getAlWallpaperLib().size() > 0) {

			HomeItemCls itemWallpaper = new HomeItemCls();
			itemWallpaper.setStrTitleText("Wallpapers");

			itemWallpaper.setItemFragment(FragmentWallpaper.class);
			itemWallpaper.setAlWallpaper(DataContainer.getAlWallpaperLib());

			alHomeItems.add(itemWallpaper);
		}
		//----------------------Wallpaper Item-------------------------------
		//--------------------Favourite Item---------------------------------
		HomeItemCls itemFavourite = new HomeItemCls();
		itemFavourite.setStrTitleText(BaseActivity.FAVOURITE);
		itemFavourite.setItemFragment(FavouriteListFragment.class);
		alHomeItems.add(itemFavourite);
		//--------------------Favourite Item---------------------------------
		HomeItemCls itemSetting = new HomeItemCls();
		itemSetting.setStrTitleText(BaseActivity.SETTING);
		itemSetting.setSettingRequired(true);
		alHomeItems.add(itemSetting);

		//--------------------Song Sort Item---------------------------------
		HomeItemCls itemSort = new HomeItemCls();
		itemSort.setStrTitleText("Song Sort");
		itemSort.setSongSortRequired(true);
		alHomeItems.add(itemSort);
		//--------------------Song Sort Item---------------------------------
		if (AppConstants.isLanguageRequired) {
			//----------------------Language Item-------------------------------------
			HomeItemCls oItemLanguage = new HomeItemCls();
			oItemLanguage.setStrTitleText(BaseActivity.LANGUAGE);
			oItemLanguage.setSetLanguageRequired(true);
			alHomeItems.add(oItemLanguage);
			//----------------------Language Item-------------------------------------
		}

		HomeItemCls itemShareApp = new HomeItemCls();
		itemShareApp.setStrTitleText(BaseActivity.SHARE_APP);
		itemShareApp.setShareAppRequired(true);
		alHomeItems.add(itemShareApp);


		HomeItemCls itemAboutUs = new HomeItemCls();
		itemAboutUs.setStrTitleText(BaseActivity.ABOUT_US);
		itemAboutUs.setItemFragment(FragmentAboutUS.class);

		alHomeItems.add(itemAboutUs);


		//-------------------------------------------------------------------
		if (AppConstants.isLanguageRequired) {
			//-------------------Initialze Language, if required-------------
			if (languageUtil.getLanguageSaved() == -1) {
				languageUtil.showLanguageSelectionDialog(true);

			} else {
				startBaseActivity();
			}
		} else {
			startBaseActivity();
			//-------------------Initialze Language, if required-------------
		}

	}

	/**
	 * LanguageUtil callback after a language is picked; it finishes the launch that
	 * addBaseItemsData paused.
	 */
	@Override
	public void refreshOnLanguageSelect() {
		startBaseActivity();
	}

	/**
	 * Publishes the menu items through a static field, then starts BaseActivity with the more apps
	 * list and, when set, the "SHOWADS" flag. A launch carrying "Song List Screen" while the
	 * player is playing only brings the existing BaseActivity to the front and returns early. If
	 * the player is absent or paused, the media notification is cancelled and the normal start
	 * follows.
	 */
	private void startBaseActivity() {

		BaseActivity.alHomeItems = alHomeItems;

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("Song List Screen")) {
			if (BaseActivity.mediaPlayer != null) {
				if (BaseActivity.mediaPlayer.isPlaying()) {
					Intent intent = new Intent(mContext, BaseActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putParcelableArrayListExtra("com.brabelor.musiclib.v2.MORE_APPS_LIST", DataContainer.getAlMoreAppsLib());
					if (isShowAds)
						intent.putExtra("SHOWADS", isShowAds);
					intent.putExtra("Song List Screen", true);
					startActivity(intent);
					finish();
					mUtilities.hideProgressDialog();
					return;
				} else {
					NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.cancel(BaseActivity.iNotificationID);

				}
			} else {
				NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancel(BaseActivity.iNotificationID);
			}
		}

		mUtilities.hideProgressDialog();

		Intent intent = new Intent(mContext, BaseActivity.class);
		if (isShowAds)
			intent.putExtra("SHOWADS", isShowAds);
		intent.putParcelableArrayListExtra("com.brabelor.musiclib.v2.MORE_APPS_LIST", DataContainer.getAlMoreAppsLib());
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}


	/**
	 * Sets up the about screen with its layout, view ids, link URLs, text and colours from
	 * resources, and turns on the brand logo, client logo and feedback parts.
	 */
	public void setAboutUsFragment(Context context) {
		EntityAboutUs entityAboutUs = new EntityAboutUs();

		entityAboutUs.fragment_about_us = R.layout.fragment_about_us;

		entityAboutUs.about_tv_text = R.id.xtxtAboutText;

		entityAboutUs.about_tv_feedback = R.id.xtxtvwRateus;

		entityAboutUs.bBrabelorRequired = true;

		entityAboutUs.about_iv_brabelor = R.id.ximgvwBrandLogo;

		entityAboutUs.about_brabelor_url = getResources().getString(R.string.brabelor_Url);

		entityAboutUs.bClientRequired = true;

		entityAboutUs.about_iv_client = R.id.ximgvwClientLogo;

		entityAboutUs.about_client_url = getResources().getString(R.string.client_Url);

		entityAboutUs.bFeedbackRequired = true;

		entityAboutUs.textAboutUs = getString(R.string.about_us_content);

		entityAboutUs.iColorAboutText = ContextCompat.getColor(SplashActivity.this,R.color.colorAboutUs);

		entityAboutUs.iColorToolbar= ContextCompat.getColor(SplashActivity.this, R.color.colorToolbar);


		FragmentAboutUS.initAboutUsFragment(entityAboutUs);
	}

	/**
	 * Hands the YouTube player screen its layout and fragment id.
	 */
	public void setYoutubeAct(Context context) {
		YoutubeEntity entityYoutube = new YoutubeEntity();

		entityYoutube.activity_youtube_deshdoot = R.layout.activity_youtube;

		entityYoutube.youtube_fragment = R.id.youtube_fragment;


		YoutubeActivity.initYoutubeView(entityYoutube);
	}

	/**
	 * Sets up the plain song list: layouts, row view ids, colours and drawables. Caller tune
	 * controls and play after download are on; the row play/pause control and album or artist
	 * display are off.
	 */
	public void setSongListFragment(Context context) {
		EntitySongList entitySongList = new EntitySongList();

		entitySongList.fragment_songs = R.layout.fragment_song;

		entitySongList.songs_rv_list = R.id.song_rv_list;

		entitySongList.item_song_list = R.layout.item_song_list;

		entitySongList.songs_tv_title = R.id.item_song_tv_title;

		entitySongList.songs_tv_artist = R.id.item_song_tv_artist;

		entitySongList.songs_iv_download = R.id.item_song_iv_download;

		entitySongList.songs_iv_download_cancel = R.id.item_song_iv_download_cancel;

		entitySongList.songs_iv_play_pause = R.id.item_song_iv_play_pause;

		entitySongList.songs_pb_download = R.id.item_song_pb_download;

		entitySongList.songs_iv_callertune = R.id.item_song_iv_caller_tune;

		entitySongList.songs_iv_ringtone = R.id.item_song_iv_ringtone;

		entitySongList.songs_iv_favourite = R.id.item_song_iv_favourite;

		entitySongList.songs_fl_native = R.id.fl_adplaceholder;

		entitySongList.songs_rl_native_view = R.id.item_rl_native_view;

		entitySongList.songs_pb_loader = R.id.xprgbrLoader;

		entitySongList.iColorHighlight = ContextCompat.getColor(SplashActivity.this, R.color.colorTextHighlighted);

		entitySongList.iColorNormal = ContextCompat.getColor(SplashActivity.this, R.color.colorTextNormal);

		entitySongList.dFavNormal = R.drawable.ic_favorite;

		entitySongList.dFavSelected = R.drawable.ic_favorite_sel;

		entitySongList.res_drawable_list_play = R.drawable.ic_play;

		entitySongList.Item_Play_Pause_Required = false;

		entitySongList.bCallerTuneRequired = true;

		entitySongList.bShowAlbumOrArtist = false;

		entitySongList.Show_Play_After_Download = true;

		FragmentSongList.initFragment(entitySongList);
	}

	/**
	 * Sets up the paged song list. It uses the same row layout and row ids as the plain list, plus
	 * pager views and arrows. single_list_size is passed as 50.
	 */
	public void setSongListPagerFragment(Context context) {
		SongListPagerEnt songListPagerEnt = new SongListPagerEnt();

		songListPagerEnt.res_id_vwpgrSongs = R.id.xvwpgrSongs;

		songListPagerEnt.res_layout_songs_list_pager_screen = R.layout.songs_list_pager;

		songListPagerEnt.res_id_rclvwSongs = R.id.xrclvwSongs;

		songListPagerEnt.res_layout_songs_pager_item = R.layout.songs_pager_item;

		songListPagerEnt.res_id_imgvwLeftArrow = R.id.ximgvwLeftArrow;

		songListPagerEnt.res_id_imgvwRightArrow = R.id.ximgvwRightArrow;

		songListPagerEnt.res_id_txtvwPageIndicator = R.id.xtxtvwPageIndicator;

		songListPagerEnt.res_layout_songs_pager_list_item = R.layout.item_song_list;

		songListPagerEnt.res_id_txtvwSongTitle = R.id.item_song_tv_title;

		songListPagerEnt.res_id_txtvwSongArtist = R.id.item_song_tv_artist;

		songListPagerEnt.res_id_imgvwSongDownload = R.id.item_song_iv_download;

		songListPagerEnt.res_id_imgvwDownloadCancel = R.id.item_song_iv_download_cancel;

		songListPagerEnt.res_id_imgvwSongPlayPause = R.id.item_song_iv_play_pause;

		songListPagerEnt.res_id_progBarDownload = R.id.item_song_pb_download;

		songListPagerEnt.Item_Play_Pause_Required = false;

		songListPagerEnt.Item_Ringtone_Required = true;

		songListPagerEnt.res_id_imgvw_callertune = R.id.item_song_iv_caller_tune;

		songListPagerEnt.Item_Caller_Tune_Required = true;


		songListPagerEnt.bShowAlbumName = false;

		songListPagerEnt.res_id_imgvwSongRingtone = R.id.item_song_iv_ringtone;

		songListPagerEnt.Favourite_Required = true;

		songListPagerEnt.res_color_item_highlight = ContextCompat.getColor(SplashActivity.this, R.color.colorTextHighlighted);

		songListPagerEnt.res_color_item_normal = ContextCompat.getColor(SplashActivity.this, R.color.colorTextNormal);

		songListPagerEnt.res_id_imgvwSongFavourite = R.id.item_song_iv_favourite;

		songListPagerEnt.res_drawable_favourite_normal = R.drawable.ic_favorite;

		songListPagerEnt.res_drawable_favourite_selected = R.drawable.ic_favorite_sel;

		songListPagerEnt.res_drawable_list_play = R.drawable.ic_play;

		songListPagerEnt.single_list_size = 50;

		songListPagerEnt.songs_fl_native = R.id.fl_adplaceholder;

		songListPagerEnt.songs_rl_native_view = R.id.item_rl_native_view;

		songListPagerEnt.songs_pb_loader = R.id.xprgbrLoader;

		SongListPagerFragment.initFragment(songListPagerEnt);
	}


	/**
	 * Also calls GCMRegistrar.onDestroy with this activity when the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GCMRegistrar.onDestroy(this);
	}


	/**
	 * Sets up the main BaseActivity screen. That covers toolbar, player controls, share text,
	 * repeat icons and the more apps list. It also includes the media notification, whose home
	 * activity is given as the package name, a slash, and this class's canonical name. It must run
	 * after setUpView, since it reads PACKAGE_NAME.
	 */
	public void setBaseAct(Context context) {
		BaseEnt baseEnt = new BaseEnt();

		baseEnt.res_layout_base_screen = R.layout.activity_base;

		baseEnt.res_id_toolbar = R.id.xtoolbar;

		baseEnt.res_drawable_menu_icon = R.drawable.ic_menu;

		baseEnt.res_id_frmlayMainLayout = R.id.xlinlayMain;

		baseEnt.res_id_adview = R.id.ll_ads;

		baseEnt.res_id_adview_container = R.id.base_ll_ads_container;

		baseEnt.res_id_txtvwSongTitle = R.id.xtxtvwBaseTitle;

		baseEnt.res_id_imgvwPlayPause = R.id.ximgvwPlayPause;

		baseEnt.action_bar_color = ContextCompat.getColor(SplashActivity.this, R.color.colorToolbar);

		baseEnt.res_id_seekbar = R.id.xskBar;

		baseEnt.res_id_txtvwCurrTime = R.id.xtxtvwCurrTime;

		baseEnt.res_id_txtvwTotalTime = R.id.xtxtvwTotalTime;

		baseEnt.res_drawable_playIcon = R.drawable.ic_play_player;

		baseEnt.res_drawable_pauseIcon = R.drawable.ic_pause;

		baseEnt.res_id_imgvwDownload = R.id.ximgvwDownload;

		baseEnt.res_id_imgvwNext = R.id.ximgvwNext;

		baseEnt.res_id_imgvwPrev = R.id.ximgvwPrev;

		baseEnt.Share_Required = true;

		baseEnt.res_id_imgvwShare = R.id.ximgvwShare;

		baseEnt.Song_Notification_Required = true;

		baseEnt.res_id_txtvwHeaderTitle = R.id.xtxtvwHeaderTitle;

		baseEnt.EXTRA_SUBJECT = context.getResources().getString(R.string.app_name);
		// Share text is built from the app name, client name and a link string, all taken from
		// resources.
		baseEnt.EXTRA_TEXT = "Check out this cool app '" + context.getResources().getString(R.string.app_name)
				+ "' by " + context.getString(R.string.client_name) + " on Google Play Store " + context.getString(R.string.bitlyurl);
		baseEnt.EXTRA_TITLE = context.getResources().getString(R.string.app_name);
		baseEnt.SHARE_TYPE = "text/plain";
		baseEnt.CHOOSER_TITLE = "Share via...";

		baseEnt.notificationEnt = new NotificationEnt();

		baseEnt.notificationEnt.Small_Icon_Res_ID = R.drawable.ic_notific;

		baseEnt.notificationEnt.res_drawable_large_icon = R.mipmap.ic_launcher;
		baseEnt.notificationEnt.Content_Text = "App is running!";
		baseEnt.notificationEnt.Content_Title = context.getString(R.string.app_name);
		baseEnt.notificationEnt.Content_Ticker = context.getString(R.string.app_name) + " App is running!";
		baseEnt.notificationEnt.HomeActClass = PACKAGE_NAME + "/" + SplashActivity.class.getCanonicalName();

		baseEnt.Song_Repeat_Required = true;

		baseEnt.res_id_imgvwRepeat = R.id.ximgvwRepeat;

		baseEnt.res_drawable_repeatOff = R.drawable.ic_repeat_off;

		baseEnt.res_drawable_repeatOne = R.drawable.ic_repeat_one;

		baseEnt.res_drawable_repeatAll = R.drawable.ic_repeat;

		baseEnt.Exit_From_Here = true;

		baseEnt.bMoreAppsRequired = true;

		baseEnt.rvMoreApps = R.id.xrclvwMoreApps;

		baseEnt.dAppIcon = R.mipmap.ic_launcher;

		baseEnt.base_rv_moreapps = R.layout.item_more_apps;

		baseEnt.more_iv_icon = R.id.ximgvwMoreAppsIcon;

		baseEnt.base_rl_moreapps = R.id.xrelayMoreApps;

		baseEnt.campaignClass = CampaignActivity.TAG;

		BaseActivity.initBaseEnt(baseEnt);
	}


	/**
	 * Sends one analytics event under the "Splash Activity" category, using the text as both
	 * action and label.
	 */
	public void setAnalyticsData(String action) {
		AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
		analyticsHelper.TrackEvent("Splash Activity", action, action, null);

	}


	@Override
	public void onStart() {
		super.onStart();
		AnalyticsHelper.getInstance(this).onStart(getResources().getString(R.string.google_analytics), "Splash Activity Started");
	}

	@Override
	public void onStop() {
		AnalyticsHelper.getInstance(this).onStop("Splash Activity Stopped");
		super.onStop();
	}

	/**
	 * The EMAIL_ID preference is a boolean saying an account was already picked, not the address
	 * itself. On first use the Google account picker opens with request code 999 and the flow
	 * continues in onActivityResult. After that, parsing starts directly.
	 */
	public void registerEmail(Context context) {
		if (!mUtilities.getFromPreferencesBoolean(AppConstants.EMAIL_ID, false)) {
			Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null);
			startActivityForResult(intent, 999);
		} else {
			startParsing();
		}
	}


	/**
	 * Both OK and cancelled results for code 999 continue to startParsing, so refusing the picker
	 * does not block launch. On OK with an account name, the name is logged, sent once as an
	 * analytics event and the picked flag is saved. Other result codes stop the flow here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 999) {
			if (resultCode == RESULT_OK) {
				String emailID = data.getStringExtra("authAccount");
				Log.d("Splash Activity", "registerEmail" + emailID);
				if (emailID != null) {
					if (!mUtilities.getFromPreferencesBoolean(AppConstants.EMAIL_ID, false)) {
						setAnalyticsData("Email id: " + emailID);
						mUtilities.saveInPreferencesBoolean(AppConstants.EMAIL_ID, true);
					}

				}
				startParsing();
			} else if (resultCode == RESULT_CANCELED) {


				startParsing();
			}
		}

	}

	/**
	 * Reads the APP_TYPE preference, which defaults to 1 and is set by setAdsData. Type 3 opens
	 * the category screen and type 4 opens the search screen. Both first clear Exit_From_Here on
	 * the shared base entity, so BaseActivity does not act as the exit point. Every other type
	 * builds the home menu and opens BaseActivity.
	 */
	@SuppressLint("NewApi")
	private void LaunchHomeScreen() {
		if (mUtilities.getFromPreferencesInt(AppConstants.APP_TYPE, 1) == 3) {

			//Category Screen
			BaseActivity.baseEnt.Exit_From_Here = false;
			launchHomeActivity();

		} else if (mUtilities.getFromPreferencesInt(AppConstants.APP_TYPE, 1) == 4) {
			BaseActivity.baseEnt.Exit_From_Here = false;
			launchHomeSearchActivity();
			//Search Screen

		} else {
			addBaseItemsData(mUtilities.getFromPreferencesInt(AppConstants.APP_TYPE, 1));
		}
	}

	/**
	 * Forwards "SONGURL" when present, and "NOTIFICATION_CLICK" only when it is true, to the
	 * search screen, then finishes so back does not return here.
	 */
	private void launchHomeSearchActivity() {
		//Search Screen
		Intent intent = new Intent(SplashActivity.this, CategorySearchActivity.class);
		if (getIntent().hasExtra("SONGURL"))
			intent.putExtra("SONGURL", getIntent().getExtras().getString("SONGURL"));
		if (getIntent().hasExtra("NOTIFICATION_CLICK")) {
			if (getIntent().getExtras().getBoolean("NOTIFICATION_CLICK")) {
				intent.putExtra("NOTIFICATION_CLICK", getIntent().getExtras().getBoolean("NOTIFICATION_CLICK"));
			}
		}
		startActivity(intent);
		finish();
	}

	/**
	 * Same forwarding as the search launch, but the target is the category screen.
	 */
	private void launchHomeActivity() {
		//Category Screen

		Intent intent = new Intent(SplashActivity.this, CategoryActivity.class);
		if (getIntent().hasExtra("SONGURL"))
			intent.putExtra("SONGURL", getIntent().getExtras().getString("SONGURL"));
		if (getIntent().hasExtra("NOTIFICATION_CLICK")) {
			if (getIntent().getExtras().getBoolean("NOTIFICATION_CLICK")) {
				intent.putExtra("NOTIFICATION_CLICK", getIntent().getExtras().getBoolean("NOTIFICATION_CLICK"));
			}
		}
		startActivity(intent);
		finish();
	}


	/**
	 * Sets up the full player screen: controls, seek bar, time labels and repeat icons. It also
	 * includes a nested entity with the view ids for the player's install-style and content-style
	 * native ads.
	 */
	public void setPlayerAct(Context context) {
		PlayerEnt playerEnt = new PlayerEnt();

		playerEnt.res_layout_player_screen = R.layout.activity_player;

		playerEnt.res_id_tv_song_title = R.id.xtxtvwBaseTitle;

		playerEnt.res_id_iv_close = R.id.ximgvwClose;

		playerEnt.res_id_iv_play_pause = R.id.ximgvwPlayPause;

		playerEnt.res_id_iv_previous = R.id.ximgvwPrev;

		playerEnt.res_id_seekbar = R.id.xskBar;

		playerEnt.res_id_iv_next = R.id.ximgvwNext;

		playerEnt.res_id_iv_download = R.id.ximgvwDownload;

		playerEnt.res_id_tv_current_time = R.id.xtxtvwCurrTime;

		playerEnt.res_id_tv_total_time = R.id.xtxtvwTotalTime;

		playerEnt.res_id_pb_loader = R.id.xprgbrLoader;

		playerEnt.res_drawable_playIcon = R.drawable.ic_play_player;

		playerEnt.res_drawable_pauseIcon = R.drawable.ic_pause;

		playerEnt.res_id_iv_repeat = R.id.ximgvwRepeat;

		playerEnt.res_drawable_repeat_All = R.drawable.ic_repeat;

		playerEnt.res_drawable_repeat_off = R.drawable.ic_repeat_off;

		playerEnt.res_drawable_repeat_one = R.drawable.ic_repeat_one;

		playerEnt.nativeAdvanceEnt = new PlayerEnt.NativeAdvanceEnt();

		playerEnt.nativeAdvanceEnt.fl_adplaceholder = R.id.fl_adplaceholder;

		playerEnt.nativeAdvanceEnt.layout_ad_app_install = R.layout.layout_ad_app_install;

		playerEnt.nativeAdvanceEnt.appinstall_headline = R.id.appinstall_headline;

		playerEnt.nativeAdvanceEnt.appinstall_image = R.id.appinstall_image;

		playerEnt.nativeAdvanceEnt.appinstall_body = R.id.appinstall_body;

		playerEnt.nativeAdvanceEnt.appinstall_call_to_action = R.id.appinstall_call_to_action;

		playerEnt.nativeAdvanceEnt.appinstall_app_icon = R.id.appinstall_app_icon;

		playerEnt.nativeAdvanceEnt.appinstall_price = R.id.appinstall_price;

		playerEnt.nativeAdvanceEnt.appinstall_stars = R.id.appinstall_stars;

		playerEnt.nativeAdvanceEnt.appinstall_store = R.id.appinstall_store;

		playerEnt.nativeAdvanceEnt.appinstall_mediaview = R.id.appinstall_media;

		playerEnt.nativeAdvanceEnt.layout_ad_app_content = R.layout.layout_ad_app_content;

		playerEnt.nativeAdvanceEnt.appcontent_headline = R.id.contentad_headline;

		playerEnt.nativeAdvanceEnt.appcontent_image = R.id.contentad_image;

		playerEnt.nativeAdvanceEnt.appcontent_body = R.id.contentad_body;

		playerEnt.nativeAdvanceEnt.appcontent_call_to_action = R.id.contentad_call_to_action;

		playerEnt.nativeAdvanceEnt.contentad_logo = R.id.contentad_logo;

		playerEnt.nativeAdvanceEnt.contentad_advertiser = R.id.contentad_advertiser;

		PlayerActivity.initBaseEnt(playerEnt);
	}

	/**
	 * Sets up both the video list fragment and the full-screen video view with their layouts and
	 * view ids.
	 */
	public void setVideoListFragment(Context context) {
		EntityVideo entityVideo = new EntityVideo();

		entityVideo.fragment_video = R.layout.fragment_video;

		entityVideo.item_video_list = R.layout.item_video;

		entityVideo.video_rv_list = R.id.rv_videos_list;

		entityVideo.video_fl_item = R.id.xfrmlayParent;

		entityVideo.video_iv_download = R.id.ximgvwDownload;

		entityVideo.video_iv_download_cancel = R.id.item_song_iv_download_cancel;

		entityVideo.video_iv_play = R.id.ximgvwListPlay;

		entityVideo.video_pb_progress = R.id.xprogBarvideoDownload;

		entityVideo.video_tv_title = R.id.xtxtvwTitle;

		entityVideo.video_tv_artist = R.id.xtxtvwArtist;

		entityVideo.video_iv_thumb = R.id.ximgvwThumb;

		FragmentVideo.initFragment(entityVideo);

		VideoViewEntity videoViewEntity = new VideoViewEntity();
		videoViewEntity.activity_video = R.layout.activity_video;
		videoViewEntity.video_vv_player = R.id.vv_video_player;

		VideoActivity.initvideoView(videoViewEntity);

	}

	/**
	 * Sets up the wallpaper grid and the photo viewer it opens, including the viewer's title,
	 * which is read from resources.
	 */
	public void setWallpaperListFragment(Context context) {

		//Wallpaper List
		EntityWallpaper entityWallpaper = new EntityWallpaper();

		entityWallpaper.fragment_wallpaper = R.layout.fragment_wallpaper;


		entityWallpaper.item_wallpaper = R.layout.item_wallpaper;

		entityWallpaper.wallpaper_rv_list = R.id.xrclvwWallpapers;

		entityWallpaper.wallpaper_iv_thumb = R.id.ximgvwWallpaperThumb;

		entityWallpaper.wallpaper_iv_download = R.id.ximgvwWallpaperDownload;

		entityWallpaper.wallpaper_dp_progress = R.id.xprogbarWallpaper;

		entityWallpaper.wallpaper_v_blur = R.id.wallpaper_view_blur;


		FragmentWallpaper.initFragment(entityWallpaper);


		//Wallpaper Photo Viewer

		EntityPhoto entityPhoto = new EntityPhoto();

		entityPhoto.item_photo_pager = R.layout.item_photo;

		entityPhoto.activity_photo_viewer = R.layout.activity_photo;

		entityPhoto.photo_tb_toolbar = R.id.photo_toolbar;

		entityPhoto.photo_vp_pager = R.id.xpagerPhoto;

		entityPhoto.photo_iv_thumb = R.id.touchimgvwphoto;

		entityPhoto.photo_iv_download = R.id.btn_set_wallpaper;

		entityPhoto.photo_ll_ads = R.id.photo_ll_ads;

		entityPhoto.strPhotoTitle = getResources().getString(R.string.wallpaper_title);

		PhotoActivity.initPhotoView(entityPhoto);


	}

	/**
	 * Sets up the caller tune dialog: carrier text, activate button, song title, drop-down list
	 * item layout and spinner.
	 */
	public void setCallertuneDialogFragment(Context context) {
		CallerTuneEnt callerTuneEnt = new CallerTuneEnt();

		callerTuneEnt.res_layout_callertune = R.layout.activity_caller_tune;

		callerTuneEnt.res_id_txtvwCarrier = R.id.xtxtvwCarrier;

		callerTuneEnt.res_id_btnActivate = R.id.xbtnActivate;

		callerTuneEnt.res_id_txtvwSongTitle = R.id.item_song_tv_title;

		callerTuneEnt.res_layout_popup_list_item = R.layout.callertune_popup_list_item;

		callerTuneEnt.res_id_txtvwCarrierItem = R.id.xtxtvwCarrierItem;

		callerTuneEnt.res_layout_callertune_custom_popup_screen = R.layout.callertune_custom_popup;

		callerTuneEnt.res_id_lstvwDropDown = R.id.xlstvwDropdown;

		callerTuneEnt.res_id_spinner = R.id.spinner1;


		CallertuneDialogFragment.initCallertuneDialogFragment(callerTuneEnt);
	}

	/**
	 * Sets up the wallpaper popup pager with its close button, pager and item image ids.
	 */
	public void setWallpaperPopupFragment(Context context) {
		WallpaperPopupEnt wallpaperPopupEnt = new WallpaperPopupEnt();

		wallpaperPopupEnt.res_layout_wallpaper_popup_screen = R.layout.wallpaper_popup_screen;

		wallpaperPopupEnt.res_drawable_app_icon = R.mipmap.ic_launcher;

		wallpaperPopupEnt.res_id_iv_close = R.id.iv_close;

		wallpaperPopupEnt.res_id_vp_wallpaper = R.id.vp_wallpaper;

		wallpaperPopupEnt.res_layout_wallpaper_popup_pager_item = R.layout.wallpaper_popup_pager_item;

		wallpaperPopupEnt.res_id_iv_wallpaper_item = R.id.iv_wallpaper_item;


		WallpaperPopupFragment.initFragment(wallpaperPopupEnt);
	}

	/**
	 * Loads user-facing messages, the analytics id and the default ad unit ids from resources. It
	 * runs in onCreate, so setAdsData can later replace the ad ids with active server values.
	 */
	public void setAppConstants(Context context) {

		AppConstants.NetworkNotAvailable = context.getString(R.string.network_error_message);

		AppConstants.ServerErrorMessage = context.getString(R.string.server_error_message);

		AppConstants.DataNotAvailable = context.getString(R.string.data_not_available);

		AppConstants.DialogTitle = context.getString(R.string.app_name);

		AppConstants.Google_Analytics_ID = context.getString(R.string.google_analytics);

		AppConstants.ADMOB_BANNER_AD_UNIT_ID = context.getString(R.string.admob_banner_ad_unit_id);

		AppConstants.ADMOB_INTERSTITIAL_AD_UNIT_ID = context.getString(R.string.admob_interstitial_ad_unit_id);

		AppConstants.ADMOB_NATIVE_AD_UNIT_ID = context.getString(R.string.admob_native_ad_unit_id);

		AppConstants.ADMOB_NATIVE_LIST_AD_UNIT_ID = context.getString(R.string.admob_native_list_ad_unit_id);

		AppConstants.ADMOB_APP_AD_UNIT_ID = context.getString(R.string.admob_ad_unit_id);


	}

	/**
	 * Streaming quality levels that getParserType derives from the saved label. Only LOW changes
	 * which link createLibraryList picks.
	 */
	public enum ParserType {
		LOW, MEDIUM, HIGH
	}


}
