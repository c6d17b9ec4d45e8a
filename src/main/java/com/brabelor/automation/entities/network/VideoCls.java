/*
 * Gson maps the JSON keys Id, Title, Artist, Thumb and Link onto the fields through
 * SerializedName. Getters are the only access after that. A Parcel carries an int and then four
 * strings, in the same order in writeToParcel and the Parcel constructor.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of the Videos home item; Link is a video file or a YouTube page.
 */
public class VideoCls implements Parcelable, Serializable {
	/**
	 * Fixed so that serialized data stays readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("Id")
	int iId;
	@SerializedName("Title")
	String strTitle;
	@SerializedName("Artist")
	String strArtist;
	@SerializedName("Thumb")
	String strThumb;
	@SerializedName("Link")
	String strLink;

	public VideoCls() {
	}

	/**
	 * Reads in writeToParcel's order; the strings must stay title, artist, thumb, link in both
	 * places.
	 */
	public VideoCls(Parcel in) {
		iId = in.readInt();
		strTitle = in.readString();
		strArtist = in.readString();
		strThumb = in.readString();
		strLink = in.readString();
	}

	public int getiId() {
		return iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public String getStrArtist() {
		return strArtist;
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
		dest.writeString(strArtist);
		dest.writeString(strThumb);
		dest.writeString(strLink);
	}

	/**
	 * Raw Creator; generic callers receive Object and cast it.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public VideoCls createFromParcel(Parcel in) {
			return new VideoCls(in);
		}

		public VideoCls[] newArray(int size) {
			return new VideoCls[size];
		}
	};
}
