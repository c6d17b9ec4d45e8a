/*
 * Holds five integer settings that Gson fills from the JSON keys HomeList, HomeTitle, CatName,
 * Logo and SubList, and passes them between Android components as a Parcelable. writeToParcel and
 * readFromParcel use the same order, which is HomeList, HomeTitle, SubList, CatName, Logo, and
 * this differs from the order the fields are declared in. The two methods must change together, or
 * values land in the wrong fields. CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.brabelor.code.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppSetting implements Parcelable {
	@SerializedName("HomeList")
	int iHomeList;
	@SerializedName("HomeTitle")
	int iHomeTitle;

	@SerializedName("CatName")
	int iCatName;
	@SerializedName("Logo")
	int iLogo;
	@SerializedName("SubList")
	int iSubList;

	public int getiHomeTitle() {
		return iHomeTitle;
	}

	public void setiHomeTitle(int iHomeTitle) {
		this.iHomeTitle = iHomeTitle;
	}
	public int getiSubList() {
		return iSubList;
	}

	public void setiSubList(int iSubList) {
		this.iSubList = iSubList;
	}
	public int getiLogo() {
		return iLogo;
	}

	public void setiLogo(int iLogo) {
		this.iLogo = iLogo;
	}
	public int getiCatName() {
		return iCatName;
	}

	public void setiCatName(int iCatName) {
		this.iCatName = iCatName;
	}

	public int getiHomeList() {
		return iHomeList;
	}

	public void setiHomeList(int iHomeList) {
		this.iHomeList = iHomeList;
	}

	public AppSetting(Parcel parcel) {
		readFromParcel(parcel);
	}

	public AppSetting() {}

	/**
	 * Parcel values carry no names, so these reads must mirror writeToParcel position by position.
	 */
	private void readFromParcel(Parcel parcel){
		iHomeList=parcel.readInt();
		iHomeTitle=parcel.readInt();
		iSubList=parcel.readInt();
		iCatName=parcel.readInt();
		iLogo=parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iHomeList);
		dest.writeInt(iHomeTitle);
		dest.writeInt(iSubList);
		dest.writeInt(iCatName);
		dest.writeInt(iLogo);


	}

	/**
	 * Android looks up this static field by name to recreate instances and typed arrays.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public AppSetting createFromParcel(Parcel source) {
			return new AppSetting(source);
		}

		@Override
		public AppSetting[] newArray(int size) {
			return new AppSetting[size];
		}
	};
}
