/*
 * Shows a campaign web page in a WebView and reports each step to analytics. onCreate sets
 * BaseActivity's static running flag, then initUI reads the page address from preferences and
 * loadCampaign shows a progress dialog, loads the page and installs a client that keeps every
 * navigation inside the WebView. Reaching an address containing "thankyou" in any case, pressing
 * back, or tapping the close icon all end in onBackPressed, which clears the running flag, sets
 * the ads flag and finishes. The progress dialog field is shared by show and hide and is replaced
 * on each show.
 */
package com.brabelor.code.campaign;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.rateus.AnalyticsHelper;

public class CampaignActivity extends AppCompatActivity implements View.OnClickListener {
	private ImageView ivClosebtn;
	private WebView webView;
	String webURL;
	ProgressDialog progressDialog;
	SetOnCampaign setOnCampaign;
	Utilities mUtilities;

	public static final Class TAG = CampaignActivity.class;

	/**
	 * Sends one event under the category "Campaign Vote", using the given text as both action and
	 * label.
	 */
	public void setAnalyticsData(String action) {
		AnalyticsHelper.getInstance(this).TrackEvent(
				"Campaign Vote", action, action, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaign);
		setAnalyticsData("Page Opened");
		// onBackPressed sets this back to false, so the flag stays true only while this screen is
		// open.
		BaseActivity.isCampaignRunnning=true;
		initUI();
	}

	private void initUI() {
		mUtilities =new Utilities(this);
		webURL = mUtilities.getFromPreferencesString(AppConstants.ADMOB_CAMPAIGN_ID, AppConstants.ADMOB_CAMPAIGN_AD_UNIT_ID);
		webView = (WebView) findViewById(R.id.webView_campaign);
		ivClosebtn = (ImageView) findViewById(R.id.iv_close_campaign);
		ivClosebtn.setOnClickListener(this);
		loadCampaign();
	}

	private void loadCampaign()  {
		showProgressDialog();
		// A null or empty address loads nothing, so the progress dialog is hidden again.
		if (webURL != null && !webURL.isEmpty()) {
			webView.loadUrl(webURL);
			setAnalyticsData("Url Opened : "+ webURL);
		} else {
			Toast.makeText(this, "Campaign Url should not blank !",
					Toast.LENGTH_SHORT).show();
			setAnalyticsData( "Campaign Url should not blank !");
			hideProgressDialog();
		}
		// shouldOverrideUrlLoading always returns true, so every link is loaded by this WebView
		// itself, either directly or through view.loadUrl.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A ThankYou page means the vote was submitted
				if (url.toLowerCase().contains("ThankYou".toLowerCase())) {
					Toast.makeText(CampaignActivity.this,"Thanks for vote..",Toast.LENGTH_SHORT).show();
					// finish only schedules the close, so the event on the next line is still
					// tracked.
					onBackPressed();
					setAnalyticsData("Campaign Vote completed");
				} else {
					view.loadUrl(url);
					setAnalyticsData("Url Opened : "+ url);
				}
				return true;
			}

            @Override
			public void onPageFinished(WebView view, String url) {
				// Runs after every finished page, including ones loaded through view.loadUrl
				// above; after the first hide the dialog field is null.
				hideProgressDialog();
			}
		});
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
	}

	private void showProgressDialog() {
		// Dismisses any dialog that is still showing so that two never stack; a fresh dialog is
		// then created each time.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
	}

	private void hideProgressDialog() {
		// When the field is already null, isShowing throws a NullPointerException, which this
		// catch prints, so repeated hides are harmless.
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_close_campaign:
			onBackPressed();
			AnalyticsHelper.getInstance(this).TrackEvent("Campaign Closed", "Campaign Closed Click","Campaign Closed", null);
			break;
		default:
			break;
		}
	}

	public interface SetOnCampaign {
		void onCampaignClose();
	}

	@Override
	public void onBackPressed() {
		setAnalyticsData("Voting Page Closed");
		// Both are static flags on BaseActivity, reset here on every exit path.
		BaseActivity.bShowAds=true;
		BaseActivity.isCampaignRunnning=false;
		finish();
	}

	public void setOncampaignListener(SetOnCampaign setOnCampaign) {
		this.setOnCampaign = setOnCampaign;
	}
}
