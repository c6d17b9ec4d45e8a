/*
 * Gathers app-wide values as static fields of one class: fixed string identifiers, integer result
 * codes, user-facing message texts, advertising and update settings, and list and limit numbers.
 * Fields marked final are constants. The others are plain mutable statics, so any class can
 * reassign them at runtime and every later reader in the process sees the new value.
 */
package com.brabelor.automation.utils;

public class AppConstants {
    public static final String SONG_LIST = "com.brabelor.musiclib.SONG_LIST";
    public static final String WALLPAPER_LIST = "com.brabelor.musiclib.WALLPAPER_LIST";
    public static final String VIDEO_LIST = "com.brabelor.musiclib.VIDEO_LIST";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String VIDEO_POSITION = "VIDEO_POSITION";

    public static final String CALLER_TUNE = "com.brabelor.musiclib.CALLER_TUNE";
    public static final String POSITION = "com.brabelor.musiclib.POSITION";
    public static final String IS_LOCAL = "IS_LOCAL";
    public static final String VERSION = "VERSION";
    public static final String TOKEN_REGISTRATION_TIME = "TOKEN_REGISTRATION_TIME";

    public static final String EMAIL_ID = null;
    public static String APP_TYPE = "APP_TYPE";
    /**
     * The result codes are distinct (101 to 104, then 106), so a receiver can tell the player
     * actions apart by value alone.
     */
    public static final int RESULT_PLAY_PAUSE_CLICKED = 101;
    public static final int RESULT_PREVIOUS_CLICKED = 102;
    public static final int RESULT_NEXT_CLICKED = 103;
    public static final int RESULT_DOWNLOAD_CLICKED = 104;
    public static final int RESULT_REPEAT = 106;
    public static String Google_Analytics_ID = "";
    public static String Google_API_KEY = "YOUR_GOOGLE_API_KEY";

    //AdMob Ads
    public static String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    /**
     * Every ad flag starts false, so each ad feature stays off until some code sets its flag to
     * true.
     */
    public static boolean bAdMobBannerActive = false;
    public static String ADMOB_INTERSTITIALS_ID = "ADMOB_INTERSTITIALS_ID";
    public static boolean bAdMobInterstitialActive = false;
    public static int iAdsAfterTimeLimit = 60;
    public static String ADMOB_NATIVE_LIST_ID = "ADMOB_NATIVE_LIST_ID";
    public static boolean bAdMobNativeListActive = false;
    public static int NATIVE_LIST_AD_INTERVAL = 5;
    public static String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    public static boolean bAdMobNativeActive = false;
    public static String ADMOB_APP_ID = "ADMOB_APP_ID";
    public static boolean bAppIdActive = false;

    /**
     * These five unit-id fields have no initializer, so they are null until assigned.
     */
    public static String ADMOB_BANNER_AD_UNIT_ID;
    public static String ADMOB_INTERSTITIAL_AD_UNIT_ID;
    public static String ADMOB_APP_AD_UNIT_ID;
    public static String ADMOB_NATIVE_AD_UNIT_ID;
    public static String ADMOB_NATIVE_LIST_AD_UNIT_ID;

    //Campaign Ads
    public static final String ADMOB_CAMPAIGN_ID = "ADMOB_CAMPAIGN_ID";
    public static String ADMOB_CAMPAIGN_AD_UNIT_ID = "ADMOB_CAMPAIGN_AD_UNIT_ID";
    public static boolean bAppCampaignIdActive = false;
    public static int iCampaignAdsAfterTimeLimit = 60;

    //Update
    public static String UPDATE_TITLE = "";
    public static String UPDATE_MESSAGE = "";
    /**
     * Starts at 0 as a float and is not final, so it holds 0 until reassigned.
     */
    public static float CURRENT_VERSION_JSON = 0;

    // ErrorMessages
    public static String NetworkNotAvailable = "Internet connection is not available";
    /**
     * The message texts are not final, so they can be replaced at runtime and every reader picks
     * up the change.
     */
    public static String ServerErrorMessage = "Server not responding, Please try later.";
    public static String DataNotAvailable = "Data not available. Please try again later.";
    public static String SDCardNotAvailable = "SD Card is not mounted, Please try later.";
    public static String DialogTitle = "Info";
    public static String EntityNotAvailable = "Please Exit and re-open the App.";
    public static String SongsNotAvailable = "Current playlist is empty. Please select song from the list to play.";
    public static String FavouritesNotAvailable = "Favourites List is Empty";

    //Wall Paper
    public static int WALLPAPER_POPUP_REPEAT_TIME = 60;
    public static int WALLPAPER_POPUP_PAGE_SWIPE_TIME = 7;

    public static final String WALLPAPER_POPUP_DISABLED = "WALLPAPER_POPUP_DISABLED";
    public static final String WALLPAPER_POPUP_DISABLE_DIALOG = "WALLPAPER_POPUP_DISABLE_DIALOG";
    public static final String WALLPAPER_POPUP_INDEX = "WALLPAPER_POPUP_INDEX";


    public static int FAVOURITE_LIST_ID = 0;

    public static int HOME_LIST = 2;
    public static int HOME_TITLE = 0;
    public static  int CAT_NAME = 0;

    public static  int SUB_LIST = 2;

    public static  int LOGO = 2;

    /**
     * Not final: the limit of 5 can be changed at runtime for all readers.
     */
    public static  int MAX_DOWNLOADS = 5;


    /**
     * Starts true and, being non-final, can be switched off at runtime for the whole app.
     */
    public static boolean isLanguageRequired=true;
}
