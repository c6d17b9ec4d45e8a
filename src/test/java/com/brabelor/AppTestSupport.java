/*
 * Shared helpers for the Robolectric tests. resetState puts the app's static fields back to
 * defaults. startServer serves the files under stubs/server on a fixed local port. startHome
 * chains launchSplash, pickAccountAndQuality and waitForHome to build the BaseActivity that the
 * splash screen opens. The steps follow the splash screen's order: the account picker and quality
 * dialog are answered first, then waitForHome handles the language and Accept dialogs while
 * idleUntil drives the looper together with real time.
 */
package com.brabelor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.code.activities.SplashActivity;
import com.brabelor.code.parser.DataContainer;
import com.brabelor.code.privacypolicy.PrivacyPolicyDialog;
import com.brabelor.automation.utils.AppConstants;
import com.google.android.gms.ads.AdLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does and serves the content-server stand-in's files. */
public final class AppTestSupport {
    /**
     * A second server cannot bind this port until the first one is stopped.
     */
    public static final int PORT = 8765;

    private AppTestSupport() {
    }

    /** The app keeps its state in statics, which live on between tests in one sandbox. */
    public static void resetState() {
        BaseActivity.alHomeItems = new ArrayList<>();
        BaseActivity.mediaPlayer = null;
        BaseActivity.downloadManager = null;
        BaseActivity.progressMapBase.clear();
        BaseActivity.strSongURL = null;
        BaseActivity.strSongTitle = null;
        BaseActivity.iPosition = 0;
        BaseActivity.alBaseAudio = new ArrayList<>();
        BaseActivity.bSongPlaying = false;
        BaseActivity.bSongPaused = false;
        BaseActivity.iRepeatMode = BaseActivity.REPEAT_OFF;
        BaseActivity.isCampaignRunnning = false;
        BaseActivity.bShowAds = true;
        PrivacyPolicyDialog.PRIVACY_URL = "";
        AppConstants.bAdMobBannerActive = false;
        AppConstants.bAdMobInterstitialActive = false;
        AppConstants.bAppCampaignIdActive = false;
        AppConstants.bAdMobNativeListActive = false;
        AppConstants.bAdMobNativeActive = false;
        // Clears any ad that a previous test queued.
        AdLoader.fillNextRequest(null);
        AppConstants.iCampaignAdsAfterTimeLimit = 60;
        AppConstants.LOGO = 2;
        AppConstants.CURRENT_VERSION_JSON = 0;
        // DataContainer is a shared instance, so its cached libraries are nulled as well.
        DataContainer data = DataContainer.getInstance();
        data.setAlAudioLib(null);
        data.setAlVideoLib(null);
        data.setAlWallpaperLib(null);
        data.setAlMoreAppsLib(null);
        data.setAlCategories(null);
    }

    /** Serves stubs/server, with the given paths answered from the map instead. */
    public static HttpServer startServer(final Map<String, String> overrides) throws Exception {
        // Relative path, so it resolves against the working directory of the test run.
        final File root = new File("stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(root, path);
            // An override wins over a file at the same path. A path with neither gives a null
            // body.
            byte[] body = overrides.containsKey(path) ? overrides.get(path).getBytes("UTF-8")
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // For a 404, length -1 tells HttpServer that no body follows. For a 200, the exact
            // byte count is sent.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static HttpServer startServer() throws Exception {
        return startServer(new HashMap<String, String>());
    }

    /** The stand-in server's version JSON with each key pair's value (JSON text) put in. */
    public static String versionJson(String... keysAndValues) throws Exception {
        // Reads the stock version.json afresh on every call, then adds or replaces each key with
        // its parsed value. For example, ("AdMobNativeList", "{...}") puts that object under
        // AdMobNativeList. An odd argument count throws on the missing value.
        JsonObject version = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/version.json").toPath()), "UTF-8")).getAsJsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            version.add(keysAndValues[i], JsonParser.parseString(keysAndValues[i + 1]));
        }
        return version.toString();
    }

    /** Runs the main looper and its clock, and lets background work go on, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The 20-second limit is measured in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each turn advances the looper clock 20 ms and then sleeps 20 ms of real time, so
            // work on other threads can move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** GET_ACCOUNTS is granted, and the splash screen is created as the launcher creates it. */
    public static ActivityController<SplashActivity> launchSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    /** Answers the account picker with an account and picks the audio quality at the index. */
    public static void pickAccountAndQuality(SplashActivity splash, int quality) {
        // The account picker is started for result. The plain started activity that is queued next
        // is taken off and ignored.
        Intent picker = shadowOf(splash).getNextStartedActivityForResult().intent;
        shadowOf(splash).getNextStartedActivity();
        // Returns an account name under authAccount, the extra that the picker's result carries.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("authAccount", "user@example.com"));
        // The quality dialog is the latest alert once the account result is in, and clicking an
        // index picks that quality.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(quality);
    }

    /**
     * Waits for the activity the splash screen starts, accepting the privacy policy and answering
     * the language dialog on the way.
     */
    public static Intent waitForHome(SplashActivity splash, int language) {
        // Single-element arrays let the lambda keep values across idle turns.
        final Intent[] next = new Intent[1];
        final AlertDialog[] asked = new AlertDialog[1];
        idleUntil(() -> {
            next[0] = shadowOf(splash).peekNextStartedActivity();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Comparing with asked[0] keeps the same language dialog from being clicked on every
            // turn.
            if (next[0] == null && dialog != null && dialog.isShowing() && asked[0] != dialog
                    && "Select Default Language".contentEquals(shadowOf(dialog).getTitle())) {
                asked[0] = dialog;
                shadowOf(dialog).clickOnItem(language);
            }
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (next[0] == null && latest != null && latest.isShowing()) {
                ArrayList<View> accept = new ArrayList<>();
                // Any other showing dialog with a view whose text contains Accept has that view
                // clicked.
                latest.getWindow().getDecorView().findViewsWithText(accept, "Accept", View.FIND_VIEWS_WITH_TEXT);
                if (!accept.isEmpty()) {
                    accept.get(0).performClick();
                }
            }
            // peek leaves the intent queued, so getNextStartedActivity below returns the same
            // intent.
            return next[0] != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    public static ArrayList<String> titles(ArrayList<HomeItemCls> items) {
        ArrayList<String> titles = new ArrayList<>();
        for (HomeItemCls item : items) {
            titles.add(item.getStrTitleText());
        }
        return titles;
    }

    public static AudioCls song(String title, String url) {
        AudioCls song = new AudioCls();
        song.setStrTitle(title);
        song.setStrTitleEnglish(title);
        song.setStrSLink(url);
        return song;
    }

    /** Goes through the whole start chain and creates the home screen it opens. */
    public static BaseActivity startHome() {
        SplashActivity splash = launchSplash().get();
        pickAccountAndQuality(splash, 1);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, waitForHome(splash, 1)).setup().get();
        // Idling lets the home screen's first fragment and list settle before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return base;
    }
}
