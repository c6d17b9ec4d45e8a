/*
 * Keeps the parsed song, video, wallpaper, more-apps, category and sub-category lists in static
 * fields for all screens to read. Writers go through the lazily made instance from getInstance,
 * and readers go through the static getters. Because the fields are static, every instance and
 * every getter share one copy.
 */
package com.brabelor.code.parser;

import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.MoreAppsCls;
import com.brabelor.automation.entities.network.VideoCls;
import com.brabelor.automation.entities.network.WallpapersCls;
import com.brabelor.code.entities.CategoryModelClass;

import java.util.ArrayList;

/**
 * Holds the parsed lists for every screen. The lists are static, so the setters of the single
 * instance and the static getters reach the same data.
 */
public class DataContainer {
	/**
	 * Made on the first getInstance call and kept for the life of the process.
	 */
	private static DataContainer instance;
	private static ArrayList<AudioCls> alAudioLib;
	private static ArrayList<MoreAppsCls> alMoreAppsLib;
	private static ArrayList<VideoCls> alVideoLib;
	private static ArrayList<WallpapersCls> alWallpaperLib;
	private static ArrayList<CategoryModelClass> alCategories;
	private static ArrayList<CategoryModelClass> alSubCategories;

	public static DataContainer getInstance() {
		if (instance == null) {
			instance = new DataContainer();
		}
		return instance;
	}

	/**
	 * Each getter returns null until its setter has run, so callers such as CategoryActivity check
	 * for null first.
	 */
	public static ArrayList<AudioCls> getAlAudioLib() {
		return alAudioLib;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through the getters.
	 */
	public void setAlAudioLib(ArrayList<AudioCls> alAudio) {
		alAudioLib = alAudio;
	}

	public static ArrayList<MoreAppsCls> getAlMoreAppsLib() {
		return alMoreAppsLib;
	}

	public void setAlMoreAppsLib(ArrayList<MoreAppsCls> alMoreApps) {
		alMoreAppsLib = alMoreApps;
	}

	public static ArrayList<VideoCls> getAlVideoLib() {
		return alVideoLib;
	}

	public void setAlVideoLib(ArrayList<VideoCls> alVideo) {
		alVideoLib = alVideo;
	}

	public static ArrayList<WallpapersCls> getAlWallpaperLib() {
		return alWallpaperLib;
	}

	public void setAlWallpaperLib(ArrayList<WallpapersCls> alWallpapers) {
		alWallpaperLib = alWallpapers;
	}

	public static ArrayList<CategoryModelClass> getAlCategories() {
		return alCategories;
	}

	public void setAlCategories(ArrayList<CategoryModelClass> categories) {
		alCategories = categories;
	}

	public static ArrayList<CategoryModelClass> getAlSubCategories() {
		return alSubCategories;
	}

	public void setAlSubCategories(ArrayList<CategoryModelClass> subCategories) {
		alSubCategories = subCategories;
	}
}
