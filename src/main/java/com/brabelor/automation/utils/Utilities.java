/*
 * Wraps the default shared preferences with typed read and write pairs, and adds connectivity,
 * external storage and toast helpers around the context it was built with.
 */
package com.brabelor.automation.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Preferences by key (the app's default preferences, which SplashActivity also reads directly),
 * network and storage checks, and toasts.
 */
public class Utilities {
    private final Context context;
    private ProgressDialog progressDialog;

    public Utilities(Context context) {
        // Stored as given; the preference and toast calls all go through it.
        this.context = context;
    }

    public void saveInPreferencesString(String key, String value) {
        // commit writes synchronously, so a read straight after, even through another instance,
        // sees the value; each write opens its own editor.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public String getFromPreferencesString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public void saveInPreferencesBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public boolean getFromPreferencesBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public void saveInPreferencesInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public int getFromPreferencesInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public boolean isOnline() {
        return isOnline(context);
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isSDCardAvailable() {
        // Only the mounted read-write state counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centred on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void hideProgressDialog() {
        // Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
