/*
 * Gson fills the fields from the JSON keys Id, Title, Thumb and Link through SerializedName, and
 * the class exposes getters only. A Parcel carries an int and then three strings, in the same
 * order in writeToParcel and the Parcel constructor.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One wallpaper of the Wallpapers home item, with its thumbnail and full image.
 */
public class WallpapersCls implements Parcelable, Serializable {
	/**
	 * Fixed so that serialized data stays readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("Id")
	int iId;
	@SerializedName("Title")
	String strTitle;
	@SerializedName("Thumb")
	String strThumb;
	@SerializedName("Link")
	String strLink;

	public WallpapersCls() {
	}

	/**
	 * Mirrors writeToParcel's order: id, then title, thumb and link.
	 */
	public WallpapersCls(Parcel in) {
		iId = in.readInt();
		strTitle = in.readString();
		strThumb = in.readString();
		strLink = in.readString();
	}

	public int getiId() {
		return iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public String getStrThumb() {
		return strThumb;
	}

	public String getStrLink() {
		return strLink;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iId);
		dest.writeString(strTitle);
		dest.writeString(strThumb);
		dest.writeString(strLink);
	}

	/**
	 * Raw Creator; generic callers receive Object and cast it.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public WallpapersCls createFromParcel(Parcel in) {
			return new WallpapersCls(in);
		}

		public WallpapersCls[] newArray(int size) {
			return new WallpapersCls[size];
		}
	};
}
