/*
 * Hosts a rate-or-feedback dialog and has no layout of its own. Each button logs an analytics
 * event and then opens either the store rating or the Feedback screen. Any dismissal finishes the
 * activity.
 */
package com.brabelor.rateus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.brabelor.code.activities.SplashActivity;

/**
 * Asks the user to rate the app in the store or to send feedback; Feedback gets the caller's
 * colour, and the analytics id is handed on to it.
 */
public class RateDialog extends AppCompatActivity {
	public static String COLOR = "COLOR";
	public static String ANALYTICS = "ANALYTICS";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a COLOR extra the colour is 0, and that value is passed to Feedback as it is.
		final int iColor = getIntent().getIntExtra(COLOR, 0);
		// Feedback's static id is replaced only when the extra is present, so an id set earlier
		// stays otherwise.
		if (getIntent().hasExtra(ANALYTICS)) {
			Feedback.ANALYTICS_ID = getIntent().getStringExtra(ANALYTICS);
		}
		new AlertDialog.Builder(this)
				.setTitle(getString(getApplicationInfo().labelRes))
				.setMessage("Enjoying the app? Rate it or tell us what to improve.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsHelper.getInstance(RateDialog.this).TrackEvent("Rate Us", "Rate Clicked", "Rate Clicked", null);
						SplashActivity.openAppRating(RateDialog.this);
					}
				})
				.setNegativeButton("Feedback", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnalyticsHelper.getInstance(RateDialog.this).TrackEvent("Rate Us", "Feedback Clicked", "Feedback Clicked", null);
						Intent intent = new Intent(RateDialog.this, Feedback.class);
						intent.putExtra(Feedback.COLOR, iColor);
						startActivity(intent);
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Without this, the empty activity would stay on screen after the dialog
						// closes.
						finish();
					}
				})
				.show();
	}
}
