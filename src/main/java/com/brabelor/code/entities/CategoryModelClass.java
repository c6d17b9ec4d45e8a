package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A song category; songs name it by title in their "Category" key.
 */
public class CategoryModelClass {
	@SerializedName("Id")
	int iId;
	/**
	 * Songs match this title ignoring case, so changing it detaches them.
	 */
	@SerializedName("Title")
	String strTitle;

	public int getiId() {
		return iId;
	}

	public String getStrTitle() {
		return strTitle;
	}
}
