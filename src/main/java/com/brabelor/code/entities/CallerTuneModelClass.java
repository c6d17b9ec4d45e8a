package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A carrier's caller-tune offer for one song: the SMS number and the code to send.
 */
public class CallerTuneModelClass {
	@SerializedName("Id")
	int iId;
	@SerializedName("NP_Name")
	String strNP_Name;
	/**
	 * As a string, the number keeps any leading zero or plus sign that an int would lose.
	 */
	@SerializedName("SmsNo")
	String strSmsNo;
	@SerializedName("SmsCode")
	String strSmsCode;
	@SerializedName("IsCalling")
	int iIsCalling;

	public int getiId() {
		return iId;
	}

	public String getStrNP_Name() {
		return strNP_Name;
	}

	public String getStrSmsNo() {
		return strSmsNo;
	}

	public String getStrSmsCode() {
		return strSmsCode;
	}

	public int getiIsCalling() {
		return iIsCalling;
	}
}
