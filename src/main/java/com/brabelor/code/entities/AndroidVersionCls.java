package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The "android" object of the version JSON: the current build, the forced-update threshold and
 * the current version's name.
 */
public class AndroidVersionCls {
	@SerializedName("Current")
	int iCurrent;
	/**
	 * Like Current, this is 0 when its key is absent, since Gson leaves missing ints at their
	 * defaults.
	 */
	@SerializedName("Threshold")
	int iThreshold;
	@SerializedName("CurrentName")
	String strCurrentName;

	public int getiCurrent() {
		return iCurrent;
	}

	public int getiThreshold() {
		return iThreshold;
	}

	public String getStrCurrentName() {
		return strCurrentName;
	}
}
