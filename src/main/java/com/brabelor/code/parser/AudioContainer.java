/*
 * Top-level object that Gson fills from the app's JSON response. Each field is bound to one JSON
 * key by @SerializedName, and the getters and setters only pass values through. It groups content
 * lists (audio, videos, wallpapers, categories, subcategories, more apps), several ad entries all
 * modelled as AdCls, version and update data, a privacy address, an app type and the nested
 * AppSetting. A field whose key is missing from the JSON stays null, or 0 for the int
 * iAppCategory, so callers reading a list should allow for null.
 */
package com.brabelor.code.parser;

import com.google.gson.annotations.SerializedName;
import com.brabelor.automation.entities.network.MoreAppsCls;
import com.brabelor.automation.entities.network.VideoCls;
import com.brabelor.automation.entities.network.WallpapersCls;
import com.brabelor.code.entities.AdCls;
import com.brabelor.code.entities.AndroidVersionCls;
import com.brabelor.code.entities.AppSetting;
import com.brabelor.code.entities.AudioModelClass;
import com.brabelor.code.entities.CategoryModelClass;
import com.brabelor.code.entities.UpdateMessage;
import com.brabelor.code.entities.version_Entity;

import java.util.ArrayList;

/**
 * is Data Container, maps all entities class to retrieve data using com.google.gson classes.
 */
public class AudioContainer {
	@SerializedName("Wallpapers")
	ArrayList<WallpapersCls> alWallpapers;

	/**
	 * The JSON key is AppType, but the value is kept in iAppCategory and read through
	 * getiAppCategory.
	 */
	@SerializedName("AppType")
	int iAppCategory;
	@SerializedName("PrivacyUrl")
	String strPrivacyUrl;
	/**
	 * This key is lower-case, unlike the others. Gson matches names case-sensitively, so the JSON
	 * must use exactly "android".
	 */
	@SerializedName("android")
	AndroidVersionCls androidVersionCls;
	@SerializedName("Audio")
	ArrayList<AudioModelClass> alAudio;

	@SerializedName("Videos")
	ArrayList<VideoCls> alVideo;

	/**
	 * Category and SubCategory both deserialize into CategoryModelClass lists, so the two are told
	 * apart only by the field that holds them.
	 */
	@SerializedName("Category")
	ArrayList<CategoryModelClass> alCategories;
	@SerializedName("SubCategory")
	ArrayList<CategoryModelClass> alSubCategories;

	@SerializedName("Moreapps")
	ArrayList<MoreAppsCls> alMoreApps;
	/**
	 * Banner, interstitial, campaign, large native, list native and app id all share the AdCls
	 * type and differ only by their JSON key.
	 */
	@SerializedName("AdMobBanner")
	AdCls admobBanner;
	@SerializedName("AdMobInterstitial")
	AdCls adMobInterstitial;
    @SerializedName("CampaignAd")
    AdCls campaignAd;
	@SerializedName("AdMobNativeLarge")
	AdCls admobNative;

	@SerializedName("AdMobNativeList")
	AdCls adMobListNative;

	/**
	 * AdMobAppId is read as an AdCls object rather than a string, so the JSON value under this key
	 * must be an object.
	 */
	@SerializedName("AdMobAppId")
	AdCls admobApp;
	@SerializedName("Version")
	ArrayList<version_Entity> alVersionEntity;
	@SerializedName("UpdateMessage")
	UpdateMessage updateMessage;
	@SerializedName("AppSetting")
	AppSetting appSetting;

	public AppSetting getAppSetting() {
		return appSetting;
	}

	public void setAppSetting(AppSetting appSetting) {
		this.appSetting = appSetting;
	}

	public int getiAppCategory() {
		return iAppCategory;
	}

	public void setiAppCategory(int iAppCategory) {
		this.iAppCategory = iAppCategory;
	}

	public String getStrPrivacyUrl() {
		return strPrivacyUrl;
	}

	public void setStrPrivacyUrl(String strPrivacyUrl) {
		this.strPrivacyUrl = strPrivacyUrl;
	}

	public AdCls getAdmobBanner() {
		return admobBanner;
	}

	public void setAdmobBanner(AdCls admobBanner) {
		this.admobBanner = admobBanner;
	}

	public AdCls getAdMobInterstitial() {
		return adMobInterstitial;
	}

	public void setAdMobInterstitial(AdCls adMobInterstitial) {
		this.adMobInterstitial = adMobInterstitial;
	}

	public AdCls getAdmobNative() {
		return admobNative;
	}

	public void setAdmobNative(AdCls admobNative) {
		this.admobNative = admobNative;
	}

	public AndroidVersionCls getAndroidVersionCls() {
		return androidVersionCls;
	}

	public void setAndroidVersionCls(AndroidVersionCls androidVersionCls) {
		this.androidVersionCls = androidVersionCls;
	}



	public ArrayList<MoreAppsCls> getAlMoreApps() {
		return alMoreApps;
	}

	public void setAlMoreApps(ArrayList<MoreAppsCls> moreApps) {
		this.alMoreApps = moreApps;
	}




	public ArrayList<version_Entity> getAlVersionEntity() {
		return alVersionEntity;
	}

	public void setAlVersionEntity(ArrayList<version_Entity> alversion) {
		this.alVersionEntity = alversion;
	}

	/**
	 * Gson binds to fields by default, not to accessors, so the Audio_List naming of these methods
	 * has no effect on parsing.
	 */
	public ArrayList<AudioModelClass> getAudio_List() {
		return alAudio;
	}

	public void setAudio_List(ArrayList<AudioModelClass> alAudio) {
		this.alAudio = alAudio;
	}

	public ArrayList<VideoCls> getAlVideo() {
		return alVideo;
	}

	public void setAlVideo(ArrayList<VideoCls> alVideo) {
		this.alVideo = alVideo;
	}

	public ArrayList<WallpapersCls> getAlWallpapers() {
		return alWallpapers;
	}

	public void setAlWallpapers(ArrayList<WallpapersCls> alWallpapers) {
		this.alWallpapers = alWallpapers;
	}

	public ArrayList<CategoryModelClass> getAlCategories() {
		return alCategories;
	}

	public void setAlCategories(ArrayList<CategoryModelClass> alCategories) {
		this.alCategories = alCategories;
	}

	public ArrayList<CategoryModelClass> getAlSubCategories() {
		return alSubCategories;
	}

	public void setAlSubCategories(ArrayList<CategoryModelClass> alSubCategories) {
		this.alSubCategories = alSubCategories;
	}

	public UpdateMessage getUpdateMessage() {
		return updateMessage;
	}

	public void setUpdateMessage(UpdateMessage updateMessage) {
		this.updateMessage = updateMessage;
	}

	public AdCls getAdmobApp() {
		return admobApp;
	}

	public void setAdmobApp(AdCls admobApp) {
		this.admobApp = admobApp;
	}

	public AdCls getAdMobListNative() {
		return adMobListNative;
	}

	public void setAdMobListNative(AdCls adMobListNative) {
		this.adMobListNative = adMobListNative;
	}

    public AdCls getCampaignAd() {
        return campaignAd;
    }

    public void setCampaignAd(AdCls campaignAd) {
        this.campaignAd = campaignAd;
    }
}
