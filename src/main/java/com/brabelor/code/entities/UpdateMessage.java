package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Title and message of the new-version prompt.
 */
public class UpdateMessage {
	/**
	 * Both fields are null when their keys are missing from the JSON.
	 */
	@SerializedName("Title")
	String strTitle;
	@SerializedName("Message")
	String strMessage;

	public String getStrTitle() {
		return strTitle;
	}

	public String getStrMessage() {
		return strMessage;
	}
}
