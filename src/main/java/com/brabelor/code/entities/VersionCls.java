package com.brabelor.code.entities;

/**
 * Version data that the splash screen checks for a forced update.
 */
public class VersionCls {
	/**
	 * Without SerializedName, Gson maps this field only from a key named androidVersionCls.
	 */
	AndroidVersionCls androidVersionCls;

	public AndroidVersionCls getAndroidVersionCls() {
		return androidVersionCls;
	}

	public void setAndroidVersionCls(AndroidVersionCls androidVersionCls) {
		this.androidVersionCls = androidVersionCls;
	}
}
