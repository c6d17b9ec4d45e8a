/*
 * Keeps one lazily built helper for the process and sends every event and view through the Google
 * Analytics tracker for the configured ID, fetched afresh on each call.
 */
package com.brabelor.automation.helpers.analytics;

import android.content.Context;

import com.brabelor.automation.utils.AppConstants;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends the library screens' events and screen views to Google Analytics under
 * AppConstants.Google_Analytics_ID.
 */
public class AnalyticsHelper {
    private static AnalyticsHelper instance;
    private final Context context;

    private AnalyticsHelper(Context context) {
        // Holds the application context, so the shared instance does not keep the caller's
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    private Tracker getTracker() {
        return GoogleAnalytics.getInstance(context).getTracker(AppConstants.Google_Analytics_ID);
    }

    public void TrackEvent(String category, String action, String label, Long value) {
        getTracker().sendEvent(category, action, label, value);
    }

    public void TrackScreen(String screenName) {
        getTracker().sendView(screenName);
    }

    public void onStop(String screenName) {
        // Reports a stop as a separate view named after the screen, e.g. "Home" becomes "Home
        // Stopped".
        getTracker().sendView(screenName + " Stopped");
    }
}
