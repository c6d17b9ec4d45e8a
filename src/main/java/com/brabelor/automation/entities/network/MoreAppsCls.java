/*
 * Gson fills the fields from the JSON keys Id, Title, Icon and Link through SerializedName. The
 * class exposes getters only, so values come from JSON or a Parcel. The parcel order is an int
 * followed by three strings, and writeToParcel and the Parcel constructor must keep it identical.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Another app of the maker, listed in the home screen's more-apps row; Link is its store package.
 */
public class MoreAppsCls implements Parcelable, Serializable {
	/**
	 * Fixed so that serialized data stays readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("Id")
	int iId;
	@SerializedName("Title")
	String strTitle;
	@SerializedName("Icon")
	String strIcon;
	@SerializedName("Link")
	String strLink;

	public MoreAppsCls() {
	}

	/**
	 * Mirrors writeToParcel's order; reordering either one alone shifts the strings into the wrong
	 * fields.
	 */
	public MoreAppsCls(Parcel in) {
		iId = in.readInt();
		strTitle = in.readString();
		strIcon = in.readString();
		strLink = in.readString();
	}

	public int getiId() {
		return iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public String getStrIcon() {
		return strIcon;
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
		dest.writeString(strIcon);
		dest.writeString(strLink);
	}

	/**
	 * Raw Creator; generic callers receive Object and cast it.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public MoreAppsCls createFromParcel(Parcel in) {
			return new MoreAppsCls(in);
		}

		public MoreAppsCls[] newArray(int size) {
			return new MoreAppsCls[size];
		}
	};
}
