/*
 * Packs one offer into a Parcel or a Java serialization stream. writeToParcel and the Parcel
 * constructor must keep the same order and types: an int, three strings, then an int. Any change
 * to one without the other shifts every later read. Unlike the other network classes, its fields
 * carry no SerializedName keys, and it offers setters as well as getters.
 */
package com.brabelor.automation.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A carrier's caller-tune offer for one song. Serializable as well, since AudioCls, which holds a
 * list of these, is.
 */
public class CallerTuneCls implements Parcelable, Serializable {
	/**
	 * Fixed so that serialized data stays readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	int iId;
	String strNP_Name;
	String strSmsNo;
	String strSmsCode;
	int iIsCalling;

	public CallerTuneCls() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes.
	 */
	public CallerTuneCls(Parcel in) {
		iId = in.readInt();
		strNP_Name = in.readString();
		strSmsNo = in.readString();
		strSmsCode = in.readString();
		iIsCalling = in.readInt();
	}

	public int getiId() {
		return iId;
	}

	public void setiId(int iId) {
		this.iId = iId;
	}

	public String getStrNP_Name() {
		return strNP_Name;
	}

	public void setStrNP_Name(String strNP_Name) {
		this.strNP_Name = strNP_Name;
	}

	public String getStrSmsNo() {
		return strSmsNo;
	}

	public void setStrSmsNo(String strSmsNo) {
		this.strSmsNo = strSmsNo;
	}

	public String getStrSmsCode() {
		return strSmsCode;
	}

	public void setStrSmsCode(String strSmsCode) {
		this.strSmsCode = strSmsCode;
	}

	public int getiIsCalling() {
		return iIsCalling;
	}

	public void setiIsCalling(int iIsCalling) {
		this.iIsCalling = iIsCalling;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(iId);
		dest.writeString(strNP_Name);
		dest.writeString(strSmsNo);
		dest.writeString(strSmsCode);
		dest.writeInt(iIsCalling);
	}

	/**
	 * A raw Creator: createFromParcel returns a CallerTuneCls, but generic callers see Object and
	 * must cast.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public CallerTuneCls createFromParcel(Parcel in) {
			return new CallerTuneCls(in);
		}

		public CallerTuneCls[] newArray(int size) {
			return new CallerTuneCls[size];
		}
	};
}
