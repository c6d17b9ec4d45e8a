/*
 * Robolectric tests that start the home screen through AppTestSupport.startHome and then follow
 * the about-us page, the rate and feedback flow, the timed campaign page, and the banner and
 * native ad slots. Each test first calls resetState, so flags a test sets on AppConstants or
 * BaseActivity do not carry into the next one. The ad tests run a local HTTP server whose version
 * JSON turns the native ads on, and tearDown stops that server again. All tests run with a
 * tall-screen height qualifier.
 */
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.PlayerActivity;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.code.campaign.CampaignActivity;
import com.brabelor.rateus.Feedback;
import com.brabelor.rateus.RateDialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** About us, rating and feedback, the campaign page, and ads that the ad service fills or does not fill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AboutCampaignAdsTest {

    /**
     * Set only by the native ad tests. JUnit makes a new instance for each test, so it starts
     * null, which tearDown checks.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        AppTestSupport.resetState();
        // Cleared so the Analytics log checks below see only this test's entries.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            // Stops at once so the fixed port is free before the next test binds its own server.
            server.stop(0);
        }
    }

    @Test
    public void aboutUsLogosOpenTheirPagesAndFeedbackReachesAnEmailApp() {
        BaseActivity base = AppTestSupport.startHome();
        // Registers a browser activity for the VIEW intent of the brand URL, so that intent
        // resolves in the shadow package manager.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(base.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(base.getString(R.string.brabelor_Url))), browser);
        // Set before the page is built; resetState leaves LOGO at 2, and with 1 the client logo is
        // expected to be hidden.
        AppConstants.LOGO = 1;
        // Item 8 is About Us in the home item order that AppStartTest asserts.
        base.showHomeItem(8);
        // Idling runs the pending fragment transaction, so the about page's views exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) base.findViewById(R.id.xtxtAboutText)).getText().toString().startsWith("Music App"));
        assertEquals(View.GONE, base.findViewById(R.id.ximgvwClientLogo).getVisibility());
        base.findViewById(R.id.ximgvwBrandLogo).performClick();
        assertEquals(base.getString(R.string.brabelor_Url), shadowOf(base).getNextStartedActivity().getDataString());
        // The about page logs its screen name under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("About Us"));

        base.findViewById(R.id.xtxtvwRateus).performClick();
        Intent rate = shadowOf(base).getNextStartedActivity();
        // The rate activity receives the toolbar colour as an int extra. A missing extra would
        // give the default 0 and fail this check.
        assertEquals(base.getResources().getColor(R.color.colorToolbar), rate.getIntExtra(RateDialog.COLOR, 0));
        RateDialog dialog = Robolectric.buildActivity(RateDialog.class, rate).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click posts its work to the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedbackIntent = shadowOf(dialog).getNextStartedActivity();
        // The dialog's negative button starts Feedback.
        assertEquals(Feedback.class.getName(), feedbackIntent.getComponent().getClassName());

        Feedback feedback = Robolectric.buildActivity(Feedback.class, feedbackIntent).setup().get();
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("Feedback Form"));
        ((RatingBar) feedback.findViewById(R.id.xratingBarDesign)).setRating(4);
        feedback.findViewById(R.id.xradiobtnHigh).performClick();
        ((EditText) feedback.findViewById(R.id.xedtxtComments)).setText("More folk songs");
        // Submitting turns the rating, radio choice and comment into a send intent for a mail app.
        feedback.findViewById(R.id.xbtnSubmit).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Each answer appears as "Label : value". For example, rating 4 becomes "Design : 4" and
        // the High radio becomes "Priority : High".
        assertTrue(body, body.contains("Design : 4") && body.contains("Priority : High") && body.contains("Comments : More folk songs"));
    }

    @Test
    public void campaignOpensOnItsIntervalAndAThankYouPageEndsIt() {
        // Both flags must be set before startHome builds the screen. The interval is 30 seconds
        // here instead of the reset default of 60.
        AppConstants.bAppCampaignIdActive = true;
        AppConstants.iCampaignAdsAfterTimeLimit = 30;
        BaseActivity base = AppTestSupport.startHome();
        // The campaign page URL is read from this preference key. It is written after start but
        // before the clock moves.
        PreferenceManager.getDefaultSharedPreferences(base).edit().putString("ADMOB_CAMPAIGN_ID", "http://127.0.0.1:8765/campaign.html").commit();
        // Advancing the main looper's clock by the 30-second interval fires the campaign timer.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Intent open = shadowOf(base).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), open.getComponent().getClassName());
        // Ads are turned off while the campaign is shown.
        assertFalse(BaseActivity.bShowAds);

        CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class, open).setup().get();
        WebView web = (WebView) campaign.findViewById(R.id.webView_campaign);
        assertEquals("http://127.0.0.1:8765/campaign.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(BaseActivity.isCampaignRunnning);
        // A link to the thank-you page finishes the activity, turns ads back on and clears the
        // running flag.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8765/ThankYou.html");
        assertTrue(campaign.isFinishing());
        assertTrue(BaseActivity.bShowAds);
        assertFalse(BaseActivity.isCampaignRunnning);

        // A second instance from the same intent covers the other way out, the close button.
        CampaignActivity closed = Robolectric.buildActivity(CampaignActivity.class, open).setup().get();
        closed.findViewById(R.id.iv_close_campaign).performClick();
        assertTrue(closed.isFinishing());
        assertFalse(BaseActivity.isCampaignRunnning);
    }

    /** The home screen, started with the banner, list and player native ads active in the version JSON. */
    private BaseActivity startHomeWithNativeAds() throws Exception {
        // Answers /version.json with the stock file plus two native ad entries marked active. The
        // list entry carries Time 5 and the large one Time 0.
        server = AppTestSupport.startServer(Collections.singletonMap("/version.json", AppTestSupport.versionJson(
                "AdMobNativeLarge", "{\"Id\": \"ca-app-pub-0000000000000000/0000000003\", \"IsActive\": \"true\", \"Time\": 0}",
                "AdMobNativeList", "{\"Id\": \"ca-app-pub-0000000000000000/0000000004\", \"IsActive\": \"true\", \"Time\": 5}")));
        return AppTestSupport.startHome();
    }

    private static PlayerActivity openPlayer(BaseActivity base) {
        // Clicking the base title starts the player for result, and that intent builds the
        // PlayerActivity.
        base.findViewById(R.id.xtxtvwBaseTitle).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(base).getNextStartedActivityForResult().intent).setup().get();
        // Idling lets the player's ad request settle before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void unfilledBannerAndNativeAdsHideTheirPlaces() throws Exception {
        BaseActivity base = startHomeWithNativeAds();
        // Child 2 of the song list is the row that holds the native ad view.
        View adRow = ((RecyclerView) base.findViewById(R.id.song_rv_list)).getChildAt(2);
        // No ad is queued, because resetState cleared it, so the row hides both the ad view and
        // its loader.
        assertEquals(View.GONE, adRow.findViewById(R.id.item_rl_native_view).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.xprgbrLoader).getVisibility());

        PlayerActivity player = openPlayer(base);
        // An unfilled player ad leaves the placeholder empty.
        assertEquals(0, ((ViewGroup) player.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, player.findViewById(R.id.xprgbrLoader).getVisibility());

        base.showHomeItem(8);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner container is hidden when nothing fills it, yet ll_ads still holds exactly one
        // child.
        assertEquals(View.GONE, base.findViewById(R.id.base_ll_ads_container).getVisibility());
        assertEquals(1, ((ViewGroup) base.findViewById(R.id.ll_ads)).getChildCount());
    }

    @Test
    public void filledNativeAdsShowInTheirLayoutsInASongRowAndThePlayer() throws Exception {
        // Anonymous ad that overrides only the headline and body, the two texts checked below.
        NativeAppInstallAd install = new NativeAppInstallAd() {
            @Override
            public CharSequence getHeadline() {
                return "Tune Maker";
            }

            @Override
            public CharSequence getBody() {
                return "Make your own ringtones";
            }
        };
        // Queued before startHome, so the song row's ad request receives it.
        AdLoader.fillNextRequest(install);
        BaseActivity base = startHomeWithNativeAds();
        View adRow = ((RecyclerView) base.findViewById(R.id.song_rv_list)).getChildAt(2);
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.item_rl_native_view).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.xprgbrLoader).getVisibility());
        // The filled ad is inflated into the row's placeholder as an app install view.
        View rowAd = ((ViewGroup) adRow.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(rowAd instanceof NativeAppInstallAdView);
        assertEquals("Tune Maker", text(rowAd, R.id.appinstall_headline));
        assertEquals("Make your own ringtones", text(rowAd, R.id.appinstall_body));

        // Queued again for the player's own ad request.
        AdLoader.fillNextRequest(install);
        View playerAd = ((ViewGroup) openPlayer(base).findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Make your own ringtones", text(playerAd, R.id.appinstall_body));

        // A content ad, unlike an install ad, is shown in a NativeContentAdView with headline and
        // advertiser fields.
        AdLoader.fillNextRequest(new NativeContentAd() {
            @Override
            public CharSequence getHeadline() {
                return "Concert tickets";
            }

            @Override
            public CharSequence getAdvertiser() {
                return "Stage Hall";
            }
        });
        PlayerActivity player = openPlayer(base);
        View contentAd = ((ViewGroup) player.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(contentAd instanceof NativeContentAdView);
        assertEquals("Concert tickets", text(contentAd, R.id.contentad_headline));
        assertEquals("Stage Hall", text(contentAd, R.id.contentad_advertiser));
        // Once filled, the player's loader is hidden.
        assertEquals(View.GONE, player.findViewById(R.id.xprgbrLoader).getVisibility());
    }
}
