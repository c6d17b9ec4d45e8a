package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.code.campaign.CampaignActivity;
import com.brabelor.rateus.Feedback;
import com.brabelor.rateus.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** About us, rating and feedback, the campaign page, and ads that the ad service does not fill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AboutCampaignAdsTest {

    @Before
    public void setUp() {
        AppTestSupport.resetState();
        ShadowLog.clear();
    }

    @Test
    public void aboutUsLogosOpenTheirPagesAndFeedbackReachesAnEmailApp() {
        BaseActivity base = AppTestSupport.startHome();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(base.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(base.getString(R.string.brabelor_Url))), browser);
        AppConstants.LOGO = 1;
        base.showHomeItem(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) base.findViewById(R.id.xtxtAboutText)).getText().toString().startsWith("Music App"));
        assertEquals(View.GONE, base.findViewById(R.id.ximgvwClientLogo).getVisibility());
        base.findViewById(R.id.ximgvwBrandLogo).performClick();
        assertEquals(base.getString(R.string.brabelor_Url), shadowOf(base).getNextStartedActivity().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("About Us"));

        base.findViewById(R.id.xtxtvwRateus).performClick();
        Intent rate = shadowOf(base).getNextStartedActivity();
        assertEquals(base.getResources().getColor(R.color.colorToolbar), rate.getIntExtra(RateDialog.COLOR, 0));
        RateDialog dialog = Robolectric.buildActivity(RateDialog.class, rate).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedbackIntent = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Feedback.class.getName(), feedbackIntent.getComponent().getClassName());

        Feedback feedback = Robolectric.buildActivity(Feedback.class, feedbackIntent).setup().get();
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("Feedback Form"));
        ((RatingBar) feedback.findViewById(R.id.xratingBarDesign)).setRating(4);
        feedback.findViewById(R.id.xradiobtnHigh).performClick();
        ((EditText) feedback.findViewById(R.id.xedtxtComments)).setText("More folk songs");
        feedback.findViewById(R.id.xbtnSubmit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Design : 4") && body.contains("Priority : High") && body.contains("Comments : More folk songs"));
    }

    @Test
    public void campaignOpensOnItsIntervalAndAThankYouPageEndsIt() {
        AppConstants.bAppCampaignIdActive = true;
        AppConstants.iCampaignAdsAfterTimeLimit = 30;
        BaseActivity base = AppTestSupport.startHome();
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("ADMOB_CAMPAIGN_ID", "http://127.0.0.1:8765/campaign.html").commit();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Intent open = shadowOf(base).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(BaseActivity.bShowAds);

        CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class, open).setup().get();
        WebView web = (WebView) campaign.findViewById(R.id.webView_campaign);
        assertEquals("http://127.0.0.1:8765/campaign.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(BaseActivity.isCampaignRunnning);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/ThankYou.html");
        assertTrue(campaign.isFinishing());
        assertTrue(BaseActivity.bShowAds);
        assertFalse(BaseActivity.isCampaignRunnning);

        CampaignActivity closed = Robolectric.buildActivity(CampaignActivity.class, open).setup().get();
        closed.findViewById(R.id.iv_close_campaign).performClick();
        assertTrue(closed.isFinishing());
        assertFalse(BaseActivity.isCampaignRunnning);
    }

    @Test
    public void unfilledBannerAndListAdsHideTheirPlaces() {
        AppConstants.bAdMobBannerActive = true;
        AppConstants.bAdMobNativeListActive = true;
        BaseActivity base = AppTestSupport.startHome();
        base.showHomeItem(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, base.findViewById(R.id.base_ll_ads_container).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) base.findViewById(R.id.ll_ads)).getChildCount());

        base.showHomeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View adRow = ((RecyclerView) base.findViewById(R.id.song_rv_list)).getChildAt(2);
        assertEquals(View.GONE, adRow.findViewById(R.id.item_rl_native_view).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.xprgbrLoader).getVisibility());
    }
}
