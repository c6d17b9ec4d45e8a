/*
 * Robolectric tests that drive the home screen's song lists, player bar, player screen, search
 * screen and download manager through real views, then read the outcome from the static playback
 * fields of BaseActivity, the notification shadow, toasts and the favourites database. Each test
 * begins from AppTestSupport.resetState, and setUp makes ShadowMediaPlayer report a 60-second
 * duration for any source and external storage as mounted. Tests that need HTTP answers keep their
 * server in the server field, and tearDown stops it. Most interactions go through row and click,
 * which idle the main looper after touching a view so that posted work and list layout have run
 * before anything is asserted.
 */
package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.PlayerActivity;
import com.brabelor.automation.activities.SearchActivity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.fragments.SongListPagerFragment;
import com.brabelor.automation.helpers.db.DatabaseHelper_Favourites;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.dm.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/** The song lists' row actions, the player bar, the player screen, downloads and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SongsTest {
    /**
     * Link of the first row's song. The download manager is queried by this exact string for
     * status and file path, and repeat-all wraps back to it.
     */
    private static final String SONG1 = "http://127.0.0.1:8765/media/song1.mp3";
    /**
     * Null unless a test started a server. Kept in a field so tearDown can stop whichever server
     * the test left running.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        AppTestSupport.resetState();
        // MediaInfo takes a duration and a preparation delay. A 60000 ms duration with no delay
        // lets prepare finish at once for every link the app plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The download tests check file sizes on disk, so storage must be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Stopping with a zero delay closes the socket at once, so a later test can bind the same
        // port.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * commit writes synchronously, so the app type is stored before the test starts the home
     * screen on its next line.
     */
    private static void setAppType(int type) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(AppConstants.APP_TYPE, type).commit();
    }

    /**
     * Finds the list, idles the looper so pending layout passes bind the rows, then returns a
     * child view. The index counts visible children, not adapter positions, and the two differ
     * once the list has been scrolled.
     */
    private static View row(BaseActivity base, int viewId, int position) {
        RecyclerView list = (RecyclerView) base.findViewById(viewId);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when fewer than position + 1 rows are laid out.
        return list.getChildAt(position);
    }

    /**
     * Clicks a control inside a row and then idles, so that handlers posted by the click have run
     * before the caller asserts.
     */
    private static void click(View row, int viewId) {
        row.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void songRowPlaysInThePlayerBarWithNotificationAndHighlight() {
        BaseActivity base = AppTestSupport.startHome();
        // Visible row 1 holds the second song, so song2 becomes the data source.
        row(base, R.id.song_rv_list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseActivity.bSongPlaying);
        assertEquals("http://127.0.0.1:8765/media/song2.mp3", BaseActivity.mediaPlayer.getStrDataSoure());
        assertEquals("Nadi Geet", ((TextView) base.findViewById(R.id.xtxtvwBaseTitle)).getText().toString());
        NotificationManager manager = (NotificationManager) base.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback posts exactly one notification.
        assertEquals(1, shadowOf(manager).size());
        int highlight = base.getResources().getColor(R.color.colorTextHighlighted);
        // The row is looked up again after playback started, because the highlight colour is
        // applied when the row is bound.
        assertEquals(highlight, ((TextView) row(base, R.id.song_rv_list, 1).findViewById(R.id.item_song_tv_title)).getCurrentTextColor());

        // No idle follows this click, so the playing and paused flags must change synchronously
        // inside the click handler.
        base.ivPlayPause.performClick();
        assertFalse(BaseActivity.bSongPlaying);
        assertTrue(BaseActivity.bSongPaused);
    }

    @Test
    public void downloadedSongBecomesTheRingtone() throws Exception {
        // The server must be up before the home screen starts, because the first row's download
        // fetches SONG1 from it.
        server = AppTestSupport.startServer();
        BaseActivity base = AppTestSupport.startHome();
        click(row(base, R.id.song_rv_list, 0), R.id.item_song_iv_download);
        // The download runs off the main thread, so the looper is idled repeatedly until the
        // manager reports COMPLETE.
        AppTestSupport.idleUntil(() -> BaseActivity.downloadManager.getStatus(SONG1) == DownloadManager.Status.COMPLETE);
        // The ringtone icon appears only after the row is rebound following completion, which
        // happens later than the status change.
        AppTestSupport.idleUntil(() -> row(base, R.id.song_rv_list, 0).findViewById(R.id.item_song_iv_ringtone).getVisibility() == View.VISIBLE);
        assertTrue(new File(BaseActivity.downloadManager.getFilePath(SONG1)).length() > 0);
        // A finished download leaves no entry in the shared progress map.
        assertNull(BaseActivity.progressMapBase.get(SONG1));

        // Sets the WRITE_SETTINGS app-op to allowed for this package, so the ringtone click can
        // change the system default ringtone instead of being refused.
        shadowOf((AppOpsManager) base.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), base.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(row(base, R.id.song_rv_list, 0), R.id.item_song_iv_ringtone);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(base, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Sakali Raag is set as ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheSong() {
        BaseActivity base = AppTestSupport.startHome();
        // Opens the favourites database on the same context, so the test reads back exactly what
        // the row's toggle stored.
        DatabaseHelper_Favourites favourites = new DatabaseHelper_Favourites(base);
        click(row(base, R.id.song_rv_list, 1), R.id.item_song_iv_favourite);
        assertEquals("River Song", favourites.getSong("http://127.0.0.1:8765/media/song2.mp3").getStrTitleEnglish());
        // Switching to home item 3 brings up the list whose id is xrclvwFavouriteSongs, which must
        // have been idled into place before it is read.
        base.showHomeItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favouriteList = (RecyclerView) base.findViewById(R.id.xrclvwFavouriteSongs);
        assertEquals(1, favouriteList.getAdapter().getItemCount());
        assertEquals("Vasant", ((TextView) row(base, R.id.xrclvwFavouriteSongs, 0).findViewById(R.id.item_song_tv_artist)).getText().toString());
        // Toggling the same control from the favourites list removes the song, leaving the
        // database empty.
        click(row(base, R.id.xrclvwFavouriteSongs, 0), R.id.item_song_iv_favourite);
        assertEquals(0, favourites.getSongsCount());
    }

    @Test
    public void favouritesQueueFollowsThePlayingSongThroughSortAndRemoval() {
        BaseActivity base = AppTestSupport.startHome();
        // Each click goes through click, so every favourite is stored before the next row is
        // touched.
        for (int i = 0; i < 3; i++) {
            click(row(base, R.id.song_rv_list, i), R.id.item_song_iv_favourite);
        }
        base.showHomeItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Plays the favourite at visible row 1, which is song2, making the favourites list the
        // playback queue.
        row(base, R.id.xrclvwFavouriteSongs, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String playing = "http://127.0.0.1:8765/media/song2.mp3";
        // Home item 5 opens a choice dialog, and picking item 0 reorders the queue. iPosition must
        // then be updated so that it still points at the playing song.
        base.showHomeItem(5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("sorted", playing, BaseActivity.alBaseAudio.get(BaseActivity.iPosition).getStrSLink());
        // After the sort, removing the favourite at row 0 shrinks the queue from 3 to 2. iPosition
        // has to follow the playing song to whatever index it ends up at.
        click(row(base, R.id.xrclvwFavouriteSongs, 0), R.id.item_song_iv_favourite);
        assertEquals(2, BaseActivity.alBaseAudio.size());
        assertEquals("another removed", playing, BaseActivity.alBaseAudio.get(BaseActivity.iPosition).getStrSLink());
    }

    @Test
    public void playingAScrolledDownRowLeavesTheOtherRowsTheirSongs() {
        BaseActivity base = AppTestSupport.startHome();
        // Sixty songs give the list enough rows to scroll well past the first screen.
        BaseActivity.alHomeItems.get(0).setAlAudio(manySongs(60));
        base.showHomeItem(0);
        row(base, R.id.song_rv_list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) base.findViewById(R.id.song_rv_list);
        list.scrollToPosition(59);
        // After scrolling, visible child 1 is some row near the end, not adapter position 1.
        row(base, R.id.song_rv_list, 1).performClick();
        // Proves the scroll took effect: the first visible child no longer sits at adapter
        // position 0.
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 0);
        // Each visible row's title must match its own adapter position, with "Song n" at position
        // n. This shows that recycled rows were rebound to their own songs after playback changed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            assertEquals("Song " + list.getChildAdapterPosition(child), ((TextView) child.findViewById(R.id.item_song_tv_title)).getText().toString());
        }
    }

    @Test
    public void callerTuneActivatesBySmsToTheChosenCarrier() {
        // Stores app type 6 before the home screen starts, so the song rows offer the caller-tune
        // control.
        setAppType(6);
        BaseActivity base = AppTestSupport.startHome();
        click(row(base, R.id.song_rv_list, 0), R.id.item_song_iv_caller_tune);
        // The dialog is found by its fragment tag, and its title shows the song of the row that
        // was clicked.
        DialogFragment dialog = (DialogFragment) base.getSupportFragmentManager().findFragmentByTag("CallertuneDialogFragment");
        View view = dialog.getView();
        assertEquals("Sakali Raag", ((TextView) view.findViewById(R.id.item_song_tv_title)).getText().toString());
        ((Spinner) view.findViewById(R.id.spinner1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.xbtnActivate).performClick();
        // Activation is checked through the next started activity, an SMS intent whose number and
        // body follow from the chosen carrier and the song.
        Intent sms = shadowOf(base).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:12345", sms.getDataString());
        assertEquals("TUNE 1", sms.getStringExtra("sms_body"));
    }

    @Test
    public void pagerArrowsMoveThroughPagesOfFiftySongs() {
        // App type 2 makes the home screen show songs in a ViewPager with page arrows.
        setAppType(2);
        BaseActivity base = AppTestSupport.startHome();
        // Sixty songs split into pages of fifty give one full page and one page of ten, so the
        // indicator reads 1/2 and then 2/2.
        BaseActivity.alHomeItems.get(0).setAlAudio(manySongs(60));
        base.showHomeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView indicator = (TextView) base.findViewById(R.id.xtxtvwPageIndicator);
        assertEquals("1/2", indicator.getText().toString());
        // The left arrow is hidden on the first page, and the right arrow is hidden on the last.
        assertEquals(View.INVISIBLE, base.findViewById(R.id.ximgvwLeftArrow).getVisibility());
        base.findViewById(R.id.ximgvwRightArrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", indicator.getText().toString());
        assertEquals(View.INVISIBLE, base.findViewById(R.id.ximgvwRightArrow).getVisibility());
        assertEquals(View.VISIBLE, base.findViewById(R.id.ximgvwLeftArrow).getVisibility());

        // Sorting through the home item 5 dialog rebuilds the pager's pages.
        base.showHomeItem(5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt page is found by its view tag 1, and its RecyclerView is the list that must
        // still hold songs.
        RecyclerView page = (RecyclerView) ((ViewPager) base.findViewById(R.id.xvwpgrSongs)).findViewWithTag(1).findViewById(R.id.xrclvwSongs);
        page.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a row on a rebuilt page must highlight it, which requires that page to have
        // kept its song list.
        assertEquals("the pages made again keep their lists", base.getResources().getColor(R.color.colorTextHighlighted),
                ((TextView) page.getChildAt(0).findViewById(R.id.item_song_tv_title)).getCurrentTextColor());
    }

    /**
     * Builds count songs titled "Song i", each with its own link, so a row's title reveals its
     * adapter position. For example, index 7 gives "Song 7" at s7.mp3.
     */
    private static ArrayList<AudioCls> manySongs(int count) {
        ArrayList<AudioCls> many = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            many.add(AppTestSupport.song("Song " + i, "http://127.0.0.1:8765/media/s" + i + ".mp3"));
        }
        return many;
    }

    @Test
    public void emptyPagedListTakesThePlayerBarsDownloadAndNext() throws Exception {
        // The server's version answer sets the app type to 2, so the home screen opens the paged
        // list without a local preference.
        server = AppTestSupport.startServer(Collections.singletonMap("/version.json", AppTestSupport.versionJson("AppType", "2")));
        BaseActivity base = AppTestSupport.startHome();
        row(base, R.id.xrclvwSongs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shown list is emptied while song1 keeps playing, so the player bar has no list rows
        // behind it.
        BaseActivity.alHomeItems.get(0).setAlAudio(new ArrayList<AudioCls>());
        base.showHomeItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar's download still fetches SONG1 and Next still starts playback, because both act
        // on the playing song rather than on the now-empty shown list.
        base.ivDownload.performClick();
        AppTestSupport.idleUntil(() -> BaseActivity.downloadManager.getStatus(SONG1) == DownloadManager.Status.COMPLETE);
        base.findViewById(R.id.ximgvwNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BaseActivity.bSongPlaying);
    }

    @Test
    public void playerScreenAnswersWithResultCodesThatTheHomeScreenCarriesOut() {
        // App type 2 places the songs in the paged list xrclvwSongs, whose first row is "Morning
        // Raga".
        setAppType(2);
        BaseActivity base = AppTestSupport.startHome();
        row(base, R.id.xrclvwSongs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the bar title starts PlayerActivity for a result, and that same intent is used
        // to build the player screen.
        base.findViewById(R.id.xtxtvwBaseTitle).performClick();
        Intent playerIntent = shadowOf(base).getNextStartedActivityForResult().intent;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playerIntent).setup().get();
        assertEquals("Morning Raga", ((TextView) player.findViewById(R.id.xtxtvwBaseTitle)).getText().toString());
        player.findViewById(R.id.ximgvwNext).performClick();
        // Next does not play anything in the player screen. It finishes the screen with a result
        // code for the home screen to act on.
        assertTrue(player.isFinishing());
        assertEquals(AppConstants.RESULT_NEXT_CLICKED, shadowOf(player).getResultCode());
        // Activities built separately by Robolectric do not pass results to each other, so the
        // result is delivered to the home screen by hand. The home screen then moves from song1 to
        // song2.
        shadowOf(base).receiveResult(playerIntent, AppConstants.RESULT_NEXT_CLICKED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8765/media/song2.mp3", BaseActivity.strSongURL);
        assertTrue(BaseActivity.bSongPlaying);
    }

    @Test
    public void searchReturnsThePickedIndexAndThePagerPlaysIt() {
        setAppType(2);
        BaseActivity base = AppTestSupport.startHome();
        // Playback starts at row 3 first, so the search result has to change the song.
        row(base, R.id.xrclvwSongs, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // SearchActivity receives the first home item's song list as a parcelable extra.
        Intent intent = new Intent().putParcelableArrayListExtra(AppConstants.SONG_LIST, BaseActivity.alHomeItems.get(0).getAlAudio());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The search layout has no ids to look up, so its text field and hit list are reached as
        // children 0 and 1 of the root view.
        android.view.ViewGroup layout = (android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) layout.getChildAt(0)).setText("BELLS");
        ((android.widget.ListView) layout.getChildAt(1)).performItemClick(null, 0, 0);
        Intent result = shadowOf(search).getResultIntent();
        // The picked hit comes back as result code 0, which is forwarded unchanged to the pager
        // fragment.
        assertEquals(0, shadowOf(search).getResultCode());
        SongListPagerFragment pager = (SongListPagerFragment) base.getSupportFragmentManager().findFragmentById(R.id.xlinlayMain);
        // Request code 1 is passed to the pager fragment, which is found in the xlinlayMain
        // container and handed the search result by hand.
        pager.onActivityResult(1, shadowOf(search).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8765/media/song3.mp3", BaseActivity.strSongURL);
        assertTrue(BaseActivity.bSongPlaying);
        base.findViewById(R.id.ximgvwPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8765/media/song3.mp3", BaseActivity.strSongURL);
    }

    @Test
    public void repeatModesDecideWhatFollowsASong() {
        BaseActivity base = AppTestSupport.startHome();
        ImageView repeat = (ImageView) base.findViewById(R.id.ximgvwRepeat);
        // Row 3 is the last of the four songs, so completion tests what follows the last song.
        row(base, R.id.song_rv_list, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Fires the completion callback directly, with no need to wait out the 60-second duration.
        shadowOf(BaseActivity.mediaPlayer).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("repeat off stops after the last song", BaseActivity.bSongPlaying);

        // Each click on the repeat button advances the mode one step, from off to one to all and
        // back to off.
        repeat.performClick();
        assertEquals(BaseActivity.REPEAT_ONE, BaseActivity.iRepeatMode);
        // Playback had stopped, so play/pause restarts song4 before the next completion is fired.
        base.ivPlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(BaseActivity.mediaPlayer).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:8765/media/song4.mp3", BaseActivity.strSongURL);

        repeat.performClick();
        assertEquals(BaseActivity.REPEAT_ALL, BaseActivity.iRepeatMode);
        // With repeat-all, completing the last song wraps to the first one, SONG1.
        shadowOf(BaseActivity.mediaPlayer).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SONG1, BaseActivity.strSongURL);
        assertTrue(BaseActivity.bSongPlaying);

        // Prev wraps the other way, from the first song to the last.
        base.findViewById(R.id.ximgvwPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("previous from the first goes to the last", "http://127.0.0.1:8765/media/song4.mp3", BaseActivity.strSongURL);
        repeat.performClick();
        assertEquals(BaseActivity.REPEAT_OFF, BaseActivity.iRepeatMode);
    }

    /** A server whose answers wait until the latch is released. */
    private HttpServer startBlockingServer(int port, CountDownLatch release) throws Exception {
        // Port 0 asks the OS for any free port, and the chosen port is read back from getAddress.
        // Storing the server in the field lets tearDown stop it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A cached pool gives each request its own thread, so requests blocked on the latch do not
        // stop other requests from being accepted.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                // Every response waits here until the test counts the latch down, which keeps
                // downloads in progress for as long as the test needs.
                release.await();
            } catch (InterruptedException e) {
                // The handler cannot throw InterruptedException, so it is wrapped in an unchecked
                // exception.
                throw new RuntimeException(e);
            }
            byte[] body = "song".getBytes("UTF-8");
            // The declared length matches the 4-byte body, so the client reads a complete
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void downloadManagerQueuesOneAtATimeAndCancels() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        // Builds the base URL from the port the OS actually assigned.
        String base = "http://127.0.0.1:" + startBlockingServer(0, release).getAddress().getPort() + "/";
        DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication());
        // A URL the manager has never seen reports INCOMPLETE.
        assertEquals(DownloadManager.Status.INCOMPLETE, manager.getStatus(base + "a.mp3"));
        manager.startDownload(base + "a.mp3");
        manager.startDownload(base + "b.mp3");
        // Only one download runs at a time. a stays in progress because the server is blocked,
        // while b waits as IN_QUEUE.
        AppTestSupport.idleUntil(() -> manager.getStatus(base + "a.mp3") == DownloadManager.Status.IN_PROGRESS);
        assertEquals(DownloadManager.Status.IN_QUEUE, manager.getStatus(base + "b.mp3"));
        assertEquals(2, manager.getDownloadList().size());
        // Cancelling a queued download returns it to INCOMPLETE before it ever runs.
        manager.cancelDownload(base + "b.mp3");
        assertEquals(DownloadManager.Status.INCOMPLETE, manager.getStatus(base + "b.mp3"));
        release.countDown();
        // Once the latch is released, a finishes, the download list empties, and cancelled b never
        // gets a file on disk.
        AppTestSupport.idleUntil(() -> manager.getStatus(base + "a.mp3") == DownloadManager.Status.COMPLETE);
        assertTrue(manager.getDownloadList().isEmpty());
        assertFalse(new File(manager.getFilePath(base + "b.mp3")).exists());
    }

    @Test
    public void rowRefusesADownloadPastTheLimit() throws Exception {
        BaseActivity base = AppTestSupport.startHome();
        CountDownLatch release = new CountDownLatch(1);
        // The blocking server on AppTestSupport.PORT holds every started download open, so none of
        // them finish and free a slot.
        startBlockingServer(AppTestSupport.PORT, release);
        // Fills the manager up to MAX_DOWNLOADS, so the row's download is one past the limit.
        for (int i = 0; i < AppConstants.MAX_DOWNLOADS; i++) {
            BaseActivity.downloadManager.startDownload("http://127.0.0.1:8765/media/busy" + i + ".mp3");
        }
        click(row(base, R.id.song_rv_list, 0), R.id.item_song_iv_download);
        assertEquals("We cannot add more than 5 files for downloading.", ShadowToast.getTextOfLatestToast());
        // A refused download is not queued either, so SONG1 stays INCOMPLETE.
        assertEquals(DownloadManager.Status.INCOMPLETE, BaseActivity.downloadManager.getStatus(SONG1));
        // Releases the held requests so their threads finish before tearDown stops the server.
        release.countDown();
    }
}
