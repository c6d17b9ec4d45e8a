/*
 * Shows an about screen whose layout, view ids, text colour, text and visibility flags all come
 * from an EntityAboutUs that must be handed in through initAboutUsFragment before the fragment is
 * created. onCreate copies that static entity into the instance, and onCreateView inflates the
 * layout the entity names and wires its views in setupViews. Taps on the two logos or the feedback
 * text go through onClick, which opens a URL or a rating screen. Each tap, and the screen's start
 * and stop, are reported to analytics through the BaseActivity captured in onAttach.
 */
package com.brabelor.automation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.classes.EntityAboutUs;
import com.brabelor.automation.helpers.analytics.AnalyticsHelper;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.rateus.RateDialog;

public class FragmentAboutUS extends Fragment implements View.OnClickListener {
    /**
     * TAG is also the analytics event category in setAnalyticsData.
     */
    public static final String TAG = "About Us Screen";
    private EntityAboutUs mAboutUsEnt;
    private TextView tvAbout, tvFeedback;
    private ImageView ivBrabelor, ivClient;
    /**
     * Static so the entity can be set before the fragment exists; it is null again after a process
     * restart, which onCreateView treats as lost screen data.
     */
    public static EntityAboutUs aboutUsEnt;
    BaseActivity activity;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) act;
    }

    public static void initAboutUsFragment(EntityAboutUs entity) {
        FragmentAboutUS.aboutUsEnt = entity;
    }

    /**
     * Does nothing until onAttach has set activity; the same string is sent as both action and
     * label.
     */
    public void setAnalyticsData(String data) {
        if (activity != null) {
            AnalyticsHelper helper = AnalyticsHelper.getInstance(activity);
            helper.TrackEvent(TAG, data, data, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (aboutUsEnt != null)
            mAboutUsEnt = aboutUsEnt;

        if (mAboutUsEnt == null) {
            mAboutUsEnt = aboutUsEnt;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        if (mAboutUsEnt != null) {
            // The layout id is read from the entity, so different entities can give this screen
            // different layouts.
            v = inflater.inflate(mAboutUsEnt.fragment_about_us, container, false);
            setupViews(v);
            activity.hideAdView(false);
        } else {
            // Screen data lost (e.g. process restarted): ask the app to restart and close this activity
            Intent broadCastIntent = new Intent(getActivity().getApplicationContext().getPackageName() + ".RESTART_APP");
            activity.sendBroadcast(broadCastIntent);
            activity.removeNotification();
            activity.setResult(5);
            activity.finish();
            // No layout is inflated here; the base Fragment implementation returns null, so the
            // fragment has no view while the activity finishes.
            v = super.onCreateView(inflater, container, savedInstanceState);
        }
        return v;
    }

    private void setupViews(View parent) {
        tvAbout = (TextView) parent.findViewById(mAboutUsEnt.about_tv_text);
        ivBrabelor = (ImageView) parent.findViewById(mAboutUsEnt.about_iv_brabelor);
        ivClient = (ImageView) parent.findViewById(mAboutUsEnt.about_iv_client);
        tvFeedback = (TextView) parent.findViewById(mAboutUsEnt.about_tv_feedback);
        tvAbout.setTextColor(mAboutUsEnt.iColorAboutText);
        // The about text is parsed as HTML, and LinkMovementMethod makes links inside it tappable.
        tvAbout.setText(Html.fromHtml(mAboutUsEnt.textAboutUs));
        tvAbout.setMovementMethod(LinkMovementMethod.getInstance());
        // Each flag either makes this fragment the view's click listener or removes the view from
        // the layout entirely (GONE takes no space).
        if (mAboutUsEnt.bBrabelorRequired)
            ivBrabelor.setOnClickListener(this);
        else
            ivBrabelor.setVisibility(View.GONE);

        if (mAboutUsEnt.bClientRequired)
            ivClient.setOnClickListener(this);
        else
            ivClient.setVisibility(View.GONE);

        if (mAboutUsEnt.bFeedbackRequired)
            tvFeedback.setOnClickListener(this);
        else
            tvFeedback.setVisibility(View.GONE);

        // AppConstants.LOGO is applied after the flags and overrides them: 1 hides the client
        // logo, 2 hides ivBrabelor, and any other value keeps the flags' result.
        if (AppConstants.LOGO == 1) {
            ivClient.setVisibility(View.GONE);
        } else if (AppConstants.LOGO == 2) {
            ivBrabelor.setVisibility(View.GONE);
        } else if (AppConstants.LOGO == 0) {
            // LOGO 0 makes both logos visible even when their entity flags hid them.
            ivBrabelor.setVisibility(View.VISIBLE);
            ivClient.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, so ads are re-enabled whenever this screen becomes visible.
        BaseActivity.bShowAds = true;
        // activityStart here is paired with activityStop in onStop.
        EasyTracker.getInstance(activity).activityStart(activity);
        GoogleAnalytics.getInstance(activity).getTracker(AppConstants.Google_Analytics_ID);
        AnalyticsHelper helper = AnalyticsHelper.getInstance(activity);
        helper.TrackScreen("About Us");
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(activity).activityStop(activity);
        AnalyticsHelper helper = AnalyticsHelper.getInstance(activity);
        helper.onStop("About Us");
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the references kept in setupViews, so only those three
        // views act on a tap.
        if (v == ivClient) {
            clientLogoClicked();
        } else if (v == ivBrabelor) {
            brabelorLogoClicked();
        } else if (v == tvFeedback) {
            shareFeedbackClicked();
        }
    }

    private void shareFeedbackClicked() {
        setAnalyticsData("Share Feedback Clicked");
        Intent intent = new Intent(activity, RateDialog.class);
        intent.putExtra(RateDialog.COLOR, aboutUsEnt.iColorToolbar);
        intent.putExtra(RateDialog.ANALYTICS, AppConstants.Google_Analytics_ID);
        startActivity(intent);
    }

    private void brabelorLogoClicked() {
        String strUrl = mAboutUsEnt.about_brabelor_url;
        // A null or empty URL opens nothing, but the analytics event is still sent, with the URL
        // text "null" or empty.
        if (strUrl != null && !strUrl.equalsIgnoreCase("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strUrl));
            // resolveActivity returns null when no installed app can show the URI, and skipping
            // startActivity then avoids ActivityNotFoundException.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        setAnalyticsData("Brabelor Url Clicked : " + strUrl);
    }

    private void clientLogoClicked() {
        // Same flow as brabelorLogoClicked, using the client URL and its own analytics label.
        String strUrl = mAboutUsEnt.about_client_url;
        if (strUrl != null && !strUrl.equalsIgnoreCase("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strUrl));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        setAnalyticsData("Client Url Clicked : " + strUrl);
    }
}
