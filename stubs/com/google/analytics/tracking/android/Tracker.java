// Stand-in for the Google Analytics tracker: each hit goes to the log under tag "Analytics".
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Only logs the hit, whereas the library sends it to Google Analytics.
     */
    public void sendEvent(String category, String action, String label, Long value) {
        Log.i("Analytics", trackingId + " event " + category + " | " + action + " | " + label + " | " + value);
    }

    public void sendView(String screenName) {
        Log.i("Analytics", trackingId + " screen " + screenName);
    }
}
