/*
 * Describes one home-screen entry: its title text, icon and background resource IDs, the Activity
 * and Fragment classes tied to it, optional audio, video and wallpaper lists, a more-apps ID and
 * link, and a set of boolean flags. The object travels as a Parcel or through Java serialization.
 * writeToParcel and readFromParcel walk sixteen values in the same order, and readFromParcel goes
 * through the public setters, so any logic later added to a setter also runs when an item is
 * unparcelled.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeItemCls implements Parcelable,Serializable{
    /**
     * All flags start false, both resource IDs and moreAppsID start at 0, and the title, link,
     * class and list fields start null.
     */
    public HomeItemCls(){
	super();
    }
    
public boolean isSetLanguageRequired() {
    return SetLanguageRequired;
}
private boolean SetLanguageRequired=false;
	/**
 * @param setLanguageRequired 
 */
public void setSetLanguageRequired(boolean setLanguageRequired) {
    SetLanguageRequired=setLanguageRequired;
    
}
	/**
	 * @return the isCallerTune
	 */
	public boolean isCallerTune() {
		return isCallerTune;
	}
	/**
	 * @param isCallerTune the isCallerTune to set
	 */
	public void setCallerTune(boolean isCallerTune) {
		this.isCallerTune = isCallerTune;
	}
	private boolean Setting_Required=false;
	private String moreAppsLink;
	
	/**
	 * @return the setting_Required
	 */
	public boolean isSettingRequired() {
	
	    return Setting_Required;
	}
	/**
	 * @param setting_Required the setting_Required to set
	 */
	public void setSettingRequired(boolean setting_Required) {
	    Setting_Required = setting_Required;
	}
	private boolean isCallerTune=false;
	/**
	 * @return the moreAppsID
	 */
	public int getMoreAppsID() {
	
	    return moreAppsID;
	}
	/**
	 * @param moreAppsID the moreAppsID to set
	 */
	public void setMoreAppsID(int moreAppsID) {
	    this.moreAppsID = moreAppsID;
	}
	private int moreAppsID=0;
		/**
	 * @return the moreAppsLink
	 */
	public String getMoreAppsLink() {
	
	    return moreAppsLink;
	}
	/**
	 * @param moreAppsLink the moreAppsLink to set
	 */
	public void setMoreAppsLink(String moreAppsLink) {
	    this.moreAppsLink = moreAppsLink;
	}
	private static final long serialVersionUID = 1L;
	private String strTitleText;
	
	
	
	/**
	 * @return the itemActivity
	 */
	public Class<?> getItemActivity() {
	
	    return itemActivity;
	}
	/**
	 * @param itemActivity the itemActivity to set
	 */
	public void setItemActivity(Class<?> itemActivity) {
	    // Stores a Class object, not an instance; it is parcelled with writeSerializable, which
	    // works because Class implements Serializable.
	    this.itemActivity = itemActivity;
	}
	private Class<?> itemActivity;
	private Class<?> itemFragment;
	
	private int imgvwIconResID = 0;
	/**
	 * Each list stays null until its setter runs and is written with writeList, so its elements
	 * must be values a Parcel can write; AudioCls is Parcelable.
	 */
	private ArrayList<WallpapersCls> alWallpaper;
	private ArrayList<VideoCls> alVideo;
	private ArrayList<AudioCls> alAudio;
	private int imgvwBkgResID = 0;
	private boolean More_Apps_Required=false;
	private boolean Share_App_Required=false;
	public void setItemFragment(Class<?> itemFragment) {
		
		this.itemFragment=itemFragment;
	}
	/**
	 * @return the itemFragment
	 */
	public Class<?> getItemFragment() {
	
	    return itemFragment;
	}
	/**
	 * @return the strTitleText
	 */
	public String getStrTitleText() {
	
	    return strTitleText;
	}
	/**
	 * @param strTitleText the strTitleText to set
	 */
	public void setStrTitleText(String strTitleText) {
	    this.strTitleText = strTitleText;
	}
	/**
	 * @return the imgvwIconResID
	 */
	public int getImgvwIconResID() {
	
	    return imgvwIconResID;
	}
	
	/**
	 * @return the alWallpaper
	 */
	public ArrayList<WallpapersCls> getAlWallpaper() {
	
	    return alWallpaper;
	}
	/**
	 * @param alWallpaper the alWallpaper to set
	 */
	public void setAlWallpaper(ArrayList<WallpapersCls> alWallpaper) {
	    this.alWallpaper = alWallpaper;
	}
	/**
	 * @return the alVideo
	 */
	public ArrayList<VideoCls> getAlVideo() {
	
	    return alVideo;
	}
	/**
	 * @param alVideo the alVideo to set
	 */
	public void setAlVideo(ArrayList<VideoCls> alVideo) {
	    this.alVideo = alVideo;
	}
	/**
	 * @return the alAudio
	 */
	public ArrayList<AudioCls> getAlAudio() {
	
	    return alAudio;
	}
	/**
	 * @param alAudio the alAudio to set
	 */
	public void setAlAudio(ArrayList<AudioCls> alAudio) {
	    this.alAudio = alAudio;
	}
	/**
	 * @param imgvwIconResID the imgvwIconResID to set
	 */
	public void setImgvwIconResID(int imgvwIconResID) {
	    this.imgvwIconResID = imgvwIconResID;
	}
	/**
	 * @return the imgvwBkgResID
	 */
	public int getImgvwBkgResID() {
	
	    return imgvwBkgResID;
	}
	
	/**
	 * @return the more_Apps_Required
	 */
	public boolean isMoreAppsRequired() {
	
	    return More_Apps_Required;
	}
	/**
	 * @param more_Apps_Required the more_Apps_Required to set
	 */
	public void setMoreAppsRequired(boolean more_Apps_Required) {
	    More_Apps_Required = more_Apps_Required;
	}
	/**
	 * @return the share_App_Required
	 */
	public boolean isShareAppRequired() {
	
	    return Share_App_Required;
	}
	/**
	 * @param share_App_Required the share_App_Required to set
	 */
	public void setShareAppRequired(boolean share_App_Required) {
	    Share_App_Required = share_App_Required;
	}
	/**
	 * @param imgvwBkgResID the imgvwBkgResID to set
	 */
	public void setImgvwBkgResID(int imgvwBkgResID) {
	    this.imgvwBkgResID = imgvwBkgResID;
	}
	@Override
	public int describeContents() {
	
	    // Returns 0 because nothing parcelled here is a file descriptor.
	    return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // The order of these writes must match readFromParcel exactly, since a Parcel keeps no
	    // field names.
	    dest.writeString(this.getStrTitleText());
		dest.writeInt(this.getImgvwBkgResID());
		dest.writeInt(this.getImgvwIconResID());
		dest.writeInt(this.getMoreAppsID());
		dest.writeString(this.getMoreAppsLink());
		// Booleans go through writeValue, which boxes and type-tags them, so readFromParcel reads
		// each one back as a Boolean object before unboxing it into the setter.
		dest.writeValue(this.isMoreAppsRequired());
		dest.writeValue(this.isShareAppRequired());
		dest.writeValue(this.isSettingRequired());
		dest.writeList(this.getAlAudio());
		dest.writeList(this.getAlVideo());
		dest.writeList(this.getAlWallpaper());
		// Class objects are written as serializable values; the reading process must be able to
		// load those classes.
		dest.writeSerializable(this.getItemFragment());
		dest.writeSerializable(this.getItemActivity());
		dest.writeValue(this.isCallerTune());
		dest.writeValue(this.isSetLanguageRequired());
		// Written last, matching the final read in readFromParcel.
		dest.writeValue(this.isSongSortRequired());
	}
	/**
	 * Mirrors writeToParcel step for step; inserting or dropping a read anywhere shifts every
	 * later value into the wrong setter.
	 */
	private void readFromParcel(Parcel in) {
	    setStrTitleText(in.readString());
	    setImgvwBkgResID(in.readInt());
	    setImgvwIconResID(in.readInt());
	    setMoreAppsID(in.readInt());
	    setMoreAppsLink(in.readString());
	    // The cast to Boolean is unboxed into the boolean setter; the slot is never null because
	    // writeToParcel boxes a primitive getter result here.
	    setMoreAppsRequired((Boolean)in.readValue(Boolean.class.getClassLoader()));
	    setShareAppRequired((Boolean)in.readValue(Boolean.class.getClassLoader()));
	    setSettingRequired((Boolean)in.readValue(Boolean.class.getClassLoader()));
	    // Each list is rebuilt with the class loader of its element type so the Parcel can
	    // recreate those objects.
	    setAlAudio(in.readArrayList(AudioCls.class.getClassLoader()));
	    setAlVideo(in.readArrayList(VideoCls.class.getClassLoader()));
	    setAlWallpaper(in.readArrayList(WallpapersCls.class.getClassLoader()));
	    setItemFragment((Class<?>)in.readSerializable());
	    setItemActivity((Class<?>)in.readSerializable());
	    setCallerTune((Boolean)in.readValue(Boolean.class.getClassLoader()));
	    setSetLanguageRequired((Boolean)in.readValue(Boolean.class.getClassLoader()));
	    setSongSortRequired((Boolean)in.readValue(Boolean.class.getClassLoader()));
	}
	/**
	 * Android finds this static field by name to rebuild HomeItemCls objects; newArray builds the
	 * typed arrays the framework requests.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public HomeItemCls createFromParcel(Parcel in) {
		    return new HomeItemCls(in);
		}

		public HomeItemCls[] newArray(int size) {
		    return new HomeItemCls[size];
		}
	    };
	    /**
	     * Field initialisers run first, then readFromParcel overwrites every parcelled field
	     * through the setters.
	     */
	    public HomeItemCls(Parcel in){
	        readFromParcel(in);
	    }
	    /**
	     * Defaults to false like the other flags; a parcel-built item takes the value written last
	     * in the stream.
	     */
	    private boolean SongSortRequired=false;
	    /**
	     * This flag is parcelled last.
	     */
	    public void setSongSortRequired(boolean songSortRequired) {
	 	SongSortRequired=songSortRequired;
	    }
	    public boolean isSongSortRequired() {
	 	return SongSortRequired;
	 	 
	    }
}
