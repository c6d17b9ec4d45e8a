/*
 * Sends Google Analytics events and screen views through one shared helper, whose tracking id is
 * set by onStart.
 */
package com.brabelor.rateus;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends events and screen views to Google Analytics under the tracking id that onStart was given.
 */
public class AnalyticsHelper {
    private static AnalyticsHelper instance;
    private final Context context;
    private String strTrackingId = "";

    private AnalyticsHelper(Context context) {
        // The application context is kept so that the shared helper does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    private Tracker getTracker() {
        // The tracker is looked up on every call, using the id that onStart stored last.
        return GoogleAnalytics.getInstance(context).getTracker(strTrackingId);
    }

    public void TrackEvent(String category, String action, String label, Long value) {
        getTracker().sendEvent(category, action, label, value);
    }

    public void onStart(String trackingId, String screenName) {
        strTrackingId = trackingId;
        getTracker().sendView(screenName);
    }

    public void onStop(String screenName) {
        getTracker().sendView(screenName);
    }
}
