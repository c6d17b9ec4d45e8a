/*
 * Robolectric tests that walk SplashActivity through its start paths: the accounts permission, the
 * account picker, the streaming-quality dialog, an offline start, each outcome of the version
 * check, a forced update, app types 3 and 4, and a return from the notification. Most tests start
 * a local HTTP server with per-path overrides through startWithServer, which also launches the
 * splash screen and answers the account and quality prompts. AppTestSupport.waitForHome then
 * yields the intent the splash screen starts next. Results are read from that intent, the default
 * shared preferences, the AppConstants statics and BaseActivity.alHomeItems. setUp resets shared
 * state and tearDown stops the server.
 */
package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Notification;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.code.activities.CategoryActivity;
import com.brabelor.code.activities.CategorySearchActivity;
import com.brabelor.code.activities.SplashActivity;
import com.brabelor.code.parser.AudioContainer;
import com.brabelor.code.parser.ParserHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The branches of SplashActivity's loading chain, with the content-server stand-in up or down. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * Null unless a test started a server. tearDown stops it so the next test can bind the port
     * again.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        AppTestSupport.resetState();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The splash screen stores its choices in the application's default preferences, so the
     * assertions read from this same file.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The server has to be up before the splash screen starts, because the loading chain requests
     * its files as soon as the account and quality prompts are answered.
     */
    private SplashActivity startWithServer(Map<String, String> overrides) throws Exception {
        server = AppTestSupport.startServer(overrides);
        SplashActivity splash = AppTestSupport.launchSplash().get();
        AppTestSupport.pickAccountAndQuality(splash, 0);
        return splash;
    }

    /**
     * These screens give their views no ids, so the root view the activity set is reached as the
     * first child of the content frame.
     */
    private static android.view.View contentOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void refusedAccountsPermissionFinishesAndPickerCancelStillAsksQuality() {
        // Built directly, without the permission grant, so the splash screen has to request a
        // permission.
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(shadowOf(refused).getLastRequestedPermission());
        // Answering request 101 with a denial makes the splash screen finish.
        refused.onRequestPermissionsResult(101, new String[]{Manifest.permission.GET_ACCOUNTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());

        SplashActivity splash = AppTestSupport.launchSplash().get();
        Intent picker = shadowOf(splash).getNextStartedActivityForResult().intent;
        // A cancelled account picker still leads to the quality dialog, and choosing item 2 stores
        // HIGH.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("HIGH", prefs().getString("com.brabelor.musiclib.STREAMING_QUALITY", ""));
    }

    @Test
    public void offlineFirstStartAsksQualityAndLanguageAndOpensTheBundledSongs() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash screen take its offline branch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = AppTestSupport.launchSplash().get();
        assertNull("no account picker offline", shadowOf(splash).getNextStartedActivityForResult());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // waitForHome returns the next started activity, which here is the home screen built from
        // the bundled songs.
        Intent home = AppTestSupport.waitForHome(splash, 1);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("English", prefs().getString("SELECTED_LANGUAGE", ""));
        assertFalse("no privacy policy offline", prefs().getBoolean("PRIVACY_POLICY", false));
        // With item 0 chosen in the dialog, the first bundled song's link is the one ending in
        // _low.
        assertEquals("http://127.0.0.1:8765/media/song1_low.mp3", BaseActivity.alHomeItems.get(0).getAlAudio().get(0).getStrSLink());

        // Building the home screen from the returned intent shows that it lists all four bundled
        // songs.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((RecyclerView) base.findViewById(R.id.song_rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void equalVersionAppliesSettingsAndUsesOfflineArticles() throws Exception {
        // With no overrides, the server's default answers are used, and the version equals the
        // stored one.
        SplashActivity splash = startWithServer(new HashMap<String, String>());
        Intent home = AppTestSupport.waitForHome(splash, 1);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppConstants.bAdMobBannerActive);
        assertEquals("ca-app-pub-0000000000000000/0000000001", prefs().getString(AppConstants.ADMOB_BANNER_ID, ""));
        assertEquals(1, AppConstants.HOME_LIST);
        assertEquals("New songs", AppConstants.UPDATE_TITLE);
        assertTrue("privacy policy accepted", prefs().getBoolean("PRIVACY_POLICY", false));
        assertEquals("English", prefs().getString("SELECTED_LANGUAGE", ""));
        assertEquals(4, BaseActivity.alHomeItems.get(0).getAlAudio().size());
        // getFloat is given 1 as its default, so this check passes whether VERSION was stored as 1
        // or never written.
        assertEquals(1f, prefs().getFloat("VERSION", 1), 0f);
    }

    @Test
    public void newerVersionPromptsAndYesFetchesTheArticles() throws Exception {
        String articles = "{\"Audio\":[{\"Id\":9,\"Title\":\"Server Song\",\"TitleEnglish\":\"Server Song\",\"SLinkMid\":\"http://127.0.0.1:8765/media/song1.mp3\",\"SLinkLow\":\"http://127.0.0.1:8765/media/song1_low.mp3\"}]}";
        Map<String, String> overrides = new HashMap<>();
        overrides.put("/version.json", AppTestSupport.versionJson("Version", "[{\"Version\": 2.0}]"));
        overrides.put("/articles.json", articles);
        SplashActivity splash = startWithServer(overrides);
        // The prompt appears only after the background version fetch has returned, so the looper
        // is idled until an AlertDialog exists.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitForHome(splash, 1);
        // Accepting the prompt stores the new version and replaces the bundled list with the
        // server's one song.
        assertEquals(2f, prefs().getFloat("VERSION", 1), 0f);
        assertEquals(Collections.singletonList("Server Song"), Collections.singletonList(BaseActivity.alHomeItems.get(0).getAlAudio().get(0).getStrTitle()));
        // The fetched articles are also saved to the app's files directory.
        assertTrue(new File(splash.getFilesDir(), "articles.json").exists());
    }

    @Test
    public void newerVersionDeclinedKeepsTheOfflineArticles() throws Exception {
        SplashActivity splash = startWithServer(Collections.singletonMap("/version.json", AppTestSupport.versionJson("Version", "[{\"Version\": 2.0}]")));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitForHome(splash, 1);
        assertEquals(1f, prefs().getFloat("VERSION", 1), 0f);
        assertEquals(4, BaseActivity.alHomeItems.get(0).getAlAudio().size());
    }

    @Test
    public void newerVersionWithUnreadableArticlesKeepsTheOfflineArticles() throws Exception {
        Map<String, String> overrides = new HashMap<>();
        overrides.put("/version.json", AppTestSupport.versionJson("Version", "[{\"Version\": 2.0}]"));
        overrides.put("/articles.json", "not json");
        SplashActivity splash = startWithServer(overrides);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitForHome(splash, 1);
        // When the articles cannot be parsed, the stored version is not advanced, even though the
        // prompt was accepted.
        assertEquals(1f, prefs().getFloat("VERSION", 1), 0f);
        assertEquals(4, BaseActivity.alHomeItems.get(0).getAlAudio().size());
    }

    @Test
    public void thresholdAboveSixForcesTheUpdate() throws Exception {
        // The server's android block reports Current 2 and Threshold 7, which puts the splash
        // screen on the forced-update path.
        SplashActivity splash = startWithServer(Collections.singletonMap("/version.json",
                AppTestSupport.versionJson("android", "{\"Current\": 2, \"Threshold\": 7, \"CurrentName\": \"2.0\"}")));
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting opens the store page for this package and finishes the splash screen, so it
        // never moves on to the home screen.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertTrue(store.getDataString().contains("details?id=" + splash.getPackageName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void parserKeepsTheOnlineCopyAndFallsBackToTheAsset() throws Exception {
        ParserHelper parser = new ParserHelper(RuntimeEnvironment.getApplication());
        // An empty URL reads the offline copy, which at this point is the bundled four-song asset.
        assertEquals(4, parser.parseOffLineArticleJson("", "articles.json").getAudio_List().size());
        server = AppTestSupport.startServer(Collections.singletonMap("/articles.json", "{\"Audio\":[{\"Id\":1,\"Title\":\"Only\"}]}"));
        // A successful online parse saves the fetched copy, so the next offline read returns the
        // single song "Only" instead of the asset.
        AudioContainer online = parser.parseArticles("http://127.0.0.1:8765/articles.json", "articles.json");
        assertEquals(1, online.getAudio_List().size());
        assertEquals("Only", parser.parseOffLineArticleJson("", "articles.json").getAudio_List().get(0).getStrTitle());
    }

    @Test
    public void appTypeThreeOpensCategoriesAndACategoryOpensItsSongs() throws Exception {
        server = AppTestSupport.startServer(Collections.singletonMap("/version.json", AppTestSupport.versionJson("AppType", "3")));
        // The launch intent carries a song link and a notification flag, and both must reach the
        // home screen through the category screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("SONGURL", "http://127.0.0.1:8765/media/song2.mp3").putExtra("NOTIFICATION_CLICK", true);
        // The permission is granted by hand because this splash screen is built directly with a
        // custom intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AppTestSupport.pickAccountAndQuality(splash, 0);
        Intent categories = AppTestSupport.waitForHome(splash, 1);
        assertEquals(CategoryActivity.class.getName(), categories.getComponent().getClassName());

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, categories).setup().get();
        ((ListView) contentOf(category)).performItemClick(null, 1, 1);
        Intent home = shadowOf(category).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8765/media/song2.mp3", home.getStringExtra("SONGURL"));
        assertTrue(home.getBooleanExtra("NOTIFICATION_CLICK", false));
        assertEquals("Folk", BaseActivity.alHomeItems.get(0).getStrTitleText());
        assertEquals(2, BaseActivity.alHomeItems.get(0).getAlAudio().size());

        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        // The home screen opened from a category finishes on Back, which returns to the category
        // list.
        base.onBackPressed();
        assertTrue("back returns to the categories", base.isFinishing());
    }

    @Test
    public void appTypeFourSearchesTheSongsAndAHitOpensThem() throws Exception {
        server = AppTestSupport.startServer(Collections.singletonMap("/version.json", AppTestSupport.versionJson("AppType", "4")));
        SplashActivity splash = AppTestSupport.launchSplash().get();
        AppTestSupport.pickAccountAndQuality(splash, 0);
        Intent search = AppTestSupport.waitForHome(splash, 1);
        assertEquals(CategorySearchActivity.class.getName(), search.getComponent().getClassName());

        CategorySearchActivity activity = Robolectric.buildActivity(CategorySearchActivity.class, search).setup().get();
        ViewGroup layout = (ViewGroup) contentOf(activity);
        ((EditText) layout.getChildAt(0)).setText("river");
        ListView found = (ListView) layout.getChildAt(1);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("River Song", BaseActivity.alHomeItems.get(0).getAlAudio().get(0).getStrTitleEnglish());
    }

    @Test
    public void notificationReturnBringsThePlayingHomeToFrontOrCancelsTheNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted first, so the test can see the splash screen cancel it when
        // nothing is playing.
        manager.notify(BaseActivity.iNotificationID, new Notification());
        Intent fromNotification = new Intent().putExtra("Song List Screen", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // With the player idle, the splash screen cancels the notification and runs the normal
        // chain, without passing the "Song List Screen" extra on to the home screen.
        SplashActivity idle = Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get();
        AppTestSupport.pickAccountAndQuality(idle, 0);
        Intent home = AppTestSupport.waitForHome(idle, 1);
        assertEquals(0, shadowOf(manager).size());
        assertFalse(home.getBooleanExtra("Song List Screen", false));

        // setUp here registers no media-info provider, so this source's info must be added before
        // prepare, or the shadow player cannot prepare it.
        BaseActivity.mediaPlayer = new BaseActivity.AudioPlayer();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource("http://127.0.0.1:8765/media/song1.mp3"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        BaseActivity.mediaPlayer.setDataSource("http://127.0.0.1:8765/media/song1.mp3");
        BaseActivity.mediaPlayer.prepare();
        BaseActivity.mediaPlayer.start();
        // While a song plays, no account or quality answers are given, yet the home screen is
        // started with the extra and REORDER_TO_FRONT, so the running home screen is brought
        // forward rather than rebuilt.
        SplashActivity playing = Robolectric.buildActivity(SplashActivity.class, fromNotification).setup().get();
        Intent front = AppTestSupport.waitForHome(playing, 1);
        assertTrue(front.getBooleanExtra("Song List Screen", false));
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
