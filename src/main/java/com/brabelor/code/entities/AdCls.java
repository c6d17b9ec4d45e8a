package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One ad setting of the version JSON: its unit id, whether it is on ("true") and its interval.
 */
public class AdCls {
	@SerializedName("Id")
	String strId;
	@SerializedName("IsActive")
	String strIsActive;
	/**
	 * Stays 0 when the JSON has no "Time" key, as Gson leaves missing fields at their defaults.
	 */
	@SerializedName("Time")
	int iTime;

	public String getId() {
		return strId;
	}

	public String getIsActive() {
		return strIsActive;
	}

	public int getiTime() {
		return iTime;
	}
}
