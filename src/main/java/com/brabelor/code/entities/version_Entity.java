package com.brabelor.code.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the version JSON's "Version" array.
 */
public class version_Entity {
	/**
	 * A float, so a value like 1.10 reads the same as 1.1.
	 */
	@SerializedName("Version")
	public float version;
}
