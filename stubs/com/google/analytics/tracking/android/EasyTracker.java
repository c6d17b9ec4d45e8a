// Stand-in for Google Analytics' EasyTracker: activity starts and stops are sent as screen hits.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
    private static EasyTracker instance;

    public static EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        new Tracker("").sendView(activity.getClass().getSimpleName() + " started");
    }

    public void activityStop(Activity activity) {
        new Tracker("").sendView(activity.getClass().getSimpleName() + " stopped");
    }
}
