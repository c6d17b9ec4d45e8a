/*
 * Describes one audio item that Gson parses from JSON: an id, a title, album and artist names each
 * in a plain and an English form, two stream links, a category and a list of caller tunes. It also
 * lets the item pass between Android components as a Parcelable. writeToParcel writes nine values,
 * first the id and then eight strings: title, English title, album, English album, artist, English
 * artist, mid link and low link. readFromParcel reads them back in that order. The category and
 * the caller-tune list are set only by Gson or their setters and are not part of the parcel.
 */
package com.brabelor.code.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AudioModelClass implements Parcelable {
	@SerializedName("Id")
	int iId;
	@SerializedName("Title")
	String strTitle;
	@SerializedName("Category")
	String strCategory;
	@SerializedName("TitleEnglish")
	String strTitleEnglish;
	@SerializedName("Album")
	String strAlbum;
	@SerializedName("AlbumEnglish")
	String strAlbumEnglish;
	@SerializedName("Artist")
	String strArtist;
	@SerializedName("ArtistEnglish")
	String strArtistEnglish;
	@SerializedName("SLinkMid")
	String strMidLink;
	@SerializedName("SLinkLow")
	String strLowLink;
	@SerializedName("CallerTunes")
	ArrayList<CallerTuneModelClass> alCallertuneList;
	public String getStrAlbum() {
		return strAlbum;
	}

	public void setStrAlbum(String strAlbum) {
		this.strAlbum = strAlbum;
	}

	public String getStrArtist() {
		return strArtist;
	}

	public void setStrArtist(String strArtist) {
		this.strArtist = strArtist;
	}

	public String getStrMidLink() {
		return strMidLink;
	}
	public void setStrMidLink(String strMidLink) {
		this.strMidLink = strMidLink;
	}
	public String getStrLowLink() {
		return strLowLink;
	}
	public void setStrLowLink(String strLowLink) {
		this.strLowLink = strLowLink;
	}
	public ArrayList<CallerTuneModelClass> getAlCallertuneList() {
		return alCallertuneList;
	}

	public void setAlCallertuneList(
			ArrayList<CallerTuneModelClass> arrayList) {
		this.alCallertuneList = arrayList;
	}
	public String getStrCategory() {
		return strCategory;
	}
	public void setStrCategory(String strCategory) {
		this.strCategory = strCategory;
	}
	public String getStrTitleEnglish() {
		return strTitleEnglish;
	}
	public void setStrTitleEnglish(String strTitleEnglish) {
		this.strTitleEnglish = strTitleEnglish;
	}
	public String getStrAlbumEnglish() {
		return strAlbumEnglish;
	}
	public void setStrAlbumEnglish(String strAlbumEnglish) {
		this.strAlbumEnglish = strAlbumEnglish;
	}
	public String getStrArtistEnglish() {
		return strArtistEnglish;
	}
	public void setStrArtistEnglish(String strArtistEnglish) {
		this.strArtistEnglish = strArtistEnglish;
	}

	public AudioModelClass(Parcel parcel) {
		readFromParcel(parcel);
	}

	public AudioModelClass() {
	}

	/**
	 * Reads the id with readInt and the eight strings with readString. A null string written by
	 * writeToParcel comes back as null.
	 */
	private void readFromParcel(Parcel parcel) {
		this.iId = parcel.readInt();
		this.strTitle = parcel.readString();
		this.strTitleEnglish = parcel.readString();
		this.strAlbum = parcel.readString();
		this.strAlbumEnglish = parcel.readString();
		this.strArtist = parcel.readString();
		this.strArtistEnglish = parcel.readString();
		this.strMidLink=parcel.readString();
		this.strLowLink=parcel.readString();
	}

	public int getiId() {
		return iId;
	}

	public void setiId(int iId) {
		this.iId = iId;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A new field must go here and in readFromParcel at the same position, or every later value
	 * shifts by one.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(this.iId);
		dest.writeString(this.strTitle);
		dest.writeString(this.strTitleEnglish);
		dest.writeString(this.strAlbum);
		dest.writeString(this.strAlbumEnglish);
		dest.writeString(this.strArtist);
		dest.writeString(this.strArtistEnglish);
		dest.writeString(this.strMidLink);
		dest.writeString(this.strLowLink);

	}

	/**
	 * Android finds this field by name; createFromParcel delegates to the Parcel constructor, and
	 * newArray builds arrays of the given size.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public AudioModelClass createFromParcel(Parcel source) {
			return new AudioModelClass(source);
		}

		@Override
		public AudioModelClass[] newArray(int size) {
			return new AudioModelClass[size];
		}
	};
}
