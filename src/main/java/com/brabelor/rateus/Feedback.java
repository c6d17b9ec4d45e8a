/*
 * Shows a feedback form with three star ratings, a priority choice and a comments box, then sends
 * the answers to a mail app as a plain-text ACTION_SEND. onCreate reads the launch extras before
 * building the toolbar and views, and both of those read iColor and the title, so that order
 * matters. Rating listeners and priority clicks write into string fields that the submit handler
 * reads when it is tapped, so the message reflects the latest choices. AnalyticsHelper is told
 * about screen start and stop and about each submit.
 */
package com.brabelor.rateus;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

public class Feedback extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Extras key under which the launching activity passes the tint colour as an int.
	 */
	public static String COLOR = "COLOR";
	// For GA
	public static String ANALYTICS_ID = "";

	private Button btnSubmit;
	private RatingBar rbDesign, rbContent, rbTechnical;
	private TextView tvTitleTechnical, tvTitleContent, tvTitleDesign;
	public Typeface typeface;
	private TextView tvDesign, tvContent, tvTechnical, tvPriority, tvHigh,
			tvMedium, tvLow;
	private EditText etComments;
	/**
	 * Ratings start as "0" and priority as "Low", and they change only through the listeners, so
	 * untouched controls are sent with these values. strEmailId is the fixed recipient.
	 */
	private String strDesignValue = "0", strContentValue = "0",
			strTechnicalValue = "0", strPrioirty = "Low",
			strEmailId = "feedback@apps.example", strAppName = "", strTitle = "";
	private RadioButton rbHigh, rbMedium, rbLow;
	private TextView tvToolbarTitle;
	/**
	 * Tint for the labels, comments box, submit button and toolbar. It stays 0, which Android
	 * draws as fully transparent, when there are no extras or no COLOR key.
	 */
	int iColor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		// values passed in by the launching activity
		Bundle bundleFromParent = getIntent().getExtras();
		// Without extras, none of these three fields is set from the intent.
		if (bundleFromParent != null) {
			strAppName = bundleFromParent.getString("Appname");
			strTitle = bundleFromParent.getString("FeedbackString");
			iColor = bundleFromParent.getInt(COLOR);
		}
		// Title and app name both come from the application's label resource. This line runs after
		// the extras are read, so the label is what the toolbar and the mail subject show.
		strTitle = strAppName = getString(getApplicationInfo().labelRes);

		setupActionBar();
		setUpViews();
	}

	/**
	 * Logs one event in category "Feedback Screen", using the given text as both action and label.
	 */
	public void setAnalyticsData(String strAction) {
		AnalyticsHelper.getInstance(Feedback.this).TrackEvent(
				"Feedback Screen", strAction, strAction, null);
	}

	/**
	 * Looks up every view, tints it and wires the listeners. It reads iColor and strTitle only
	 * once, so both must be set before it runs.
	 */
	private void setUpViews() {

		rbDesign = (RatingBar) findViewById(R.id.xratingBarDesign);
		tvTitleDesign = (TextView) findViewById(R.id.xtxtvwSubtitleDesign);
		tvTitleDesign.setTextColor(iColor);
		tvDesign = (TextView) findViewById(R.id.xtxtvwDesign);
		tvDesign.setTextColor(iColor);

		rbContent = (RatingBar) findViewById(R.id.xratingBarContent);
		tvTitleContent = (TextView) findViewById(R.id.xtxtvwSubtitleContent);
		tvTitleContent.setTextColor(iColor);
		tvContent = (TextView) findViewById(R.id.xtxtvwContent);
		tvContent.setTextColor(iColor);

		rbTechnical = (RatingBar) findViewById(R.id.xratingBarTechnical);
		tvTitleTechnical = (TextView) findViewById(R.id.xtxtvwSubtitleTechnical);
		tvTitleTechnical.setTextColor(iColor);
		tvTechnical = (TextView) findViewById(R.id.xtxtvwTechnical);
		tvTechnical.setTextColor(iColor);

		tvPriority = (TextView) findViewById(R.id.xtxtvwPriority);
		tvPriority.setTextColor(iColor);
		tvHigh = (TextView) findViewById(R.id.xtxtvwHigh);
		tvHigh.setTextColor(iColor);
		tvMedium = (TextView) findViewById(R.id.xtxtvwMedium);
		tvMedium.setTextColor(iColor);
		tvLow = (TextView) findViewById(R.id.xtxtvwLow);
		tvLow.setTextColor(iColor);

		rbHigh = (RadioButton) findViewById(R.id.xradiobtnHigh);
		rbMedium = (RadioButton) findViewById(R.id.xradiobtnMedium);
		rbLow = (RadioButton) findViewById(R.id.xradiobtnLow);

		// These clicks reach onClick and then onRadioButtonClicked, which unchecks the other two
		// buttons itself.
		rbHigh.setOnClickListener(this);
		rbMedium.setOnClickListener(this);
		rbLow.setOnClickListener(this);

		tvToolbarTitle = (TextView) findViewById(R.id.xtxtvwTitle);
		tvToolbarTitle.setText(strTitle);
		tvToolbarTitle.setTextColor(Color.WHITE);

		etComments = (EditText) findViewById(R.id.xedtxtComments);
		etComments.setTextColor(iColor);
		etComments.setHintTextColor(iColor);

		btnSubmit = (Button) findViewById(R.id.xbtnSubmit);
		btnSubmit.setBackgroundColor(iColor);

		// Registers the listeners that keep the three rating strings up to date.
		getRatingValues();

		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setAnalyticsData("Submit Feedback Button Clicked");
				// Example: Design set to 4 stars, Content to 3.5 and Technical never touched gives
				// "1. Design : 4.0 Stars", "2. Content : 3.5 Stars" and "3. Technical : 0 Stars".
				// A float prints with a decimal, while the untouched default is the string "0".
				StringBuilder strBuilderFeedback = new StringBuilder();
				strBuilderFeedback.append("Share your experience \n");
				strBuilderFeedback.append(" 1. Design : " + strDesignValue
						+ " Stars \n");
				strBuilderFeedback.append(" 2. Content : " + strContentValue
						+ " Stars \n");
				strBuilderFeedback.append(" 3. Technical : "
						+ strTechnicalValue + " Stars\n");
				strBuilderFeedback.append(" \n");
				strBuilderFeedback.append("Priority : " + strPrioirty + "\n");
				strBuilderFeedback.append(" \n");
				strBuilderFeedback.append("Comments : "
						+ etComments.getText().toString());
				// The whole message text is also sent as the action of an analytics event.
				setAnalyticsData("Feedback : " + strBuilderFeedback.toString());
				// A failure to start the mail app is printed and told to the user; the screen stays
				// open.
				try {
					Intent send = new Intent(Intent.ACTION_SEND);
					// EXTRA_EMAIL takes an array of addresses, here holding only the fixed
					// recipient. The subject reads "Android : <label> Feedback".
					send.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { strEmailId });
					send.putExtra(Intent.EXTRA_SUBJECT, "Android : "
							+ strAppName + " Feedback");
					send.setType("text/plain");
					send.putExtra(android.content.Intent.EXTRA_TEXT,
							strBuilderFeedback.toString());
					// If no app can handle the intent, startActivity throws
					// ActivityNotFoundException, which lands in the catch below.
					startActivity(send);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(Feedback.this, "No app found to send the feedback", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Must run after iColor is read, because the toolbar background is set from it here. The up
	 * arrow enabled here is handled in onOptionsItemSelected.
	 */
	void setupActionBar() {
		// Set a Toolbar to replace the ActionBar.
		Toolbar toolbar = (Toolbar) findViewById(R.id.xtoolbar);
		setSupportActionBar(toolbar);
		toolbar.setBackgroundColor(iColor);
		// Display home as up enabled
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isSupport = true;
		switch (item.getItemId()) {
		// The up arrow finishes this activity, returning to whatever lies beneath it on the back
		// stack, and the item is reported as handled.
		case android.R.id.home:
			finish();
			break;
		default:
			isSupport = super.onOptionsItemSelected(item);
			break;
		}

		return isSupport;
	}

	/**
	 * Acts only when the clicked button ends up checked: it unchecks the other two and records the
	 * priority. For example, tapping Medium clears High and Low and sets "Medium". A click that
	 * leaves a button unchecked changes nothing, and ids other than the three are ignored.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		if (view.getId() == R.id.xradiobtnHigh) {
			if (checked) {
				rbLow.setChecked(false);
				rbMedium.setChecked(false);
				strPrioirty = "High";
			}
		} else if (view.getId() == R.id.xradiobtnMedium) {
			if (checked) {
				rbLow.setChecked(false);
				rbHigh.setChecked(false);
				strPrioirty = "Medium";
			}
		} else if (view.getId() == R.id.xradiobtnLow) {
			if (checked) {
				rbHigh.setChecked(false);
				rbMedium.setChecked(false);
				strPrioirty = "Low";
			}
		}
	}

	/**
	 * Each listener stores the bar's current rating as text on every change, whether it comes from
	 * the user or from code, since fromUser is not checked.
	 */
	private void getRatingValues() {
		rbDesign.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				strDesignValue = String.valueOf(ratingBar.getRating());
			}
		});

		rbContent.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				strContentValue = String.valueOf(ratingBar.getRating());
			}
		});

		rbTechnical.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
										boolean fromUser) {
				strTechnicalValue = String.valueOf(ratingBar.getRating());
			}
		});

	}

	@Override
	public void onClick(View v) {
		onRadioButtonClicked(v);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The screen name "Feedback Form" is reported on start together with ANALYTICS_ID. On stop
		// it is reported before the superclass call.
		AnalyticsHelper.getInstance(Feedback.this).onStart(ANALYTICS_ID,
				"Feedback Form");
	}

	@Override
	public void onStop() {
		AnalyticsHelper.getInstance(Feedback.this).onStop("Feedback Form");
		super.onStop();
	}

}
