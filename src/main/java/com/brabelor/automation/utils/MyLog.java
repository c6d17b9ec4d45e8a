package com.brabelor.automation.utils;

import android.util.Log;

/**
 * The library's log calls, written to android.util.Log.
 */
public class MyLog {
    /**
     * All of the library's logging goes through here, so tags and levels change in one place.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
