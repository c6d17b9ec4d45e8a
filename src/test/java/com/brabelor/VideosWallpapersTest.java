package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.PhotoActivity;
import com.brabelor.automation.activities.VideoActivity;
import com.brabelor.automation.activities.YoutubeActivity;
import com.brabelor.automation.fragments.WallpaperPopupFragment;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.dm.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** The Videos and Wallpapers home items, from the item to its result, and the wallpaper popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = VideosWallpapersTest.RecordingWallpaperManager.class)
public class VideosWallpapersTest {
    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on
     * SDK 35, so this one takes its place and keeps the image it is given.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static, so the value outlives the shadow object and can be read from the test. It is
         * shared by all tests, which is why the wallpaper test nulls it before clicking.
         */
        static byte[] wallpaper;

        /**
         * Replaces WallpaperManager.setStream and keeps the whole stream, so the test can compare
         * it byte for byte with the source file.
         */
        @Implementation
        protected void setStream(InputStream data) throws IOException {
            wallpaper = readAll(data);
        }

        /**
         * Copies in chunks of up to 4096 bytes until read returns -1. A 10,000-byte image read in
         * full chunks takes reads of 4096, 4096 and 1808 bytes. The stream is not closed here.
         */
        private static byte[] readAll(InputStream in) throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * The link the first video row is expected to carry, both in its play intent and as the
     * download manager's key.
     */
    private static final String VIDEO = "http://127.0.0.1:8765/media/video1.mp4";
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        // The shadowed Environment then reports MEDIA_MOUNTED to any code that checks the external
        // storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // stop(0) does not wait for open exchanges, and releases the server's socket before the
        // next test starts its own.
        server.stop(0);
    }

    /**
     * getChildAt counts attached children, not adapter positions, so a child index equals a row
     * position only while the list is scrolled to its top. The tall h1200dp screen keeps rows 0
     * and 1 attached.
     */
    private static View row(BaseActivity base, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) base.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void videoRowsPlayTheirLinkOrDownloadedFileAndYoutubeLinksInTheYoutubePlayer() {
        BaseActivity base = AppTestSupport.startHome();
        // Index 1 shows the videos list whose id is read next.
        base.showHomeItem(1);
        View first = row(base, R.id.rv_videos_list, 0);
        assertEquals("River Song Live", ((TextView) first.findViewById(R.id.xtxtvwTitle)).getText().toString());
        // Before any download, the play intent carries the remote link, and a VideoActivity built
        // from that intent puts the same path on its VideoView.
        first.findViewById(R.id.ximgvwListPlay).performClick();
        Intent play = shadowOf(base).getNextStartedActivity();
        assertEquals(VIDEO, play.getStringExtra(AppConstants.VIDEO_URL));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals(VIDEO, shadowOf((VideoView) video.findViewById(R.id.vv_video_player)).getVideoPath());

        first.findViewById(R.id.ximgvwDownload).performClick();
        // Waits for the download of the same link to reach COMPLETE.
        AppTestSupport.idleUntil(() -> BaseActivity.downloadManager.getStatus(VIDEO) == DownloadManager.Status.COMPLETE);
        // The row is fetched again after idling, so the click goes to the view bound after the
        // download. Its VIDEO_URL should now be the downloaded file's path, not the link.
        row(base, R.id.rv_videos_list, 0).findViewById(R.id.ximgvwListPlay).performClick();
        assertEquals(BaseActivity.downloadManager.getFilePath(VIDEO), shadowOf(base).getNextStartedActivity().getStringExtra(AppConstants.VIDEO_URL));

        View second = row(base, R.id.rv_videos_list, 1);
        // The second row's download button is INVISIBLE, and a click on the whole row starts
        // YoutubeActivity rather than VideoActivity.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ximgvwDownload).getVisibility());
        second.findViewById(R.id.xfrmlayParent).performClick();
        Intent youtube = shadowOf(base).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), youtube.getComponent().getClassName());
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, youtube).setup().get();
        // Idling lets the player fragment create its view. findViewsWithText matches views whose
        // text contains the id, ignoring case, and exactly one must match.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        player.findViewById(R.id.youtube_fragment).findViewsWithText(shown, "dQw4w9WgXcQ", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void wallpaperThumbnailOpensThePagerWhichSetsTheWallpaper() throws IOException {
        BaseActivity base = AppTestSupport.startHome();
        // Index 2 shows the wallpapers list used below.
        base.showHomeItem(2);
        View second = row(base, R.id.xrclvwWallpapers, 1);
        second.findViewById(R.id.ximgvwWallpaperDownload).performClick();
        AppTestSupport.idleUntil(() -> BaseActivity.downloadManager.getStatus("http://127.0.0.1:8765/media/wall2.png") == DownloadManager.Status.COMPLETE);
        // A second wait, on the row's own view: the status reaching COMPLETE and the download
        // button becoming GONE are checked apart.
        AppTestSupport.idleUntil(() -> row(base, R.id.xrclvwWallpapers, 1).findViewById(R.id.ximgvwWallpaperDownload).getVisibility() == View.GONE);

        // The thumbnail of row 1 should open the pager on item 1, titled Wallpapers.
        second.findViewById(R.id.ximgvwWallpaperThumb).performClick();
        Intent open = shadowOf(base).getNextStartedActivity();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        assertEquals("Wallpapers", photo.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.xpagerPhoto)).getCurrentItem());
        // Cleared first, so an image recorded by an earlier test cannot pass the comparison below.
        // Arrays.equals returns false if it is still null.
        RecordingWallpaperManager.wallpaper = null;
        photo.findViewById(R.id.btn_set_wallpaper).performClick();
        AppTestSupport.idleUntil(() -> "Wallpaper set successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(java.util.Arrays.equals(RecordingWallpaperManager.wallpaper, java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/media/wall2.png").toPath())));
    }

    @Test
    public void wallpaperPopupComesBackMovesOnAndStopsOnceDisabled() {
        BaseActivity base = AppTestSupport.startHome();
        // Advances the main looper's clock by one repeat period in seconds, running every task due
        // by then, so the popup should be showing.
        ShadowLooper.idleMainLooper(AppConstants.WALLPAPER_POPUP_REPEAT_TIME, java.util.concurrent.TimeUnit.SECONDS);
        WallpaperPopupFragment popup = (WallpaperPopupFragment) base.getSupportFragmentManager().findFragmentByTag(WallpaperPopupFragment.TAG);
        assertNotNull(popup);
        ViewPager pager = (ViewPager) popup.getView().findViewById(R.id.vp_wallpaper);
        assertEquals(0, pager.getCurrentItem());
        // One swipe period later the pager is on page 1, and index 1 is stored in preferences.
        ShadowLooper.idleMainLooper(AppConstants.WALLPAPER_POPUP_PAGE_SWIPE_TIME, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(base).getInt(AppConstants.WALLPAPER_POPUP_INDEX, 0));

        // Closing asks for confirmation. The negative button is expected to set the disabled flag,
        // after which a full repeat period passes with no popup added.
        popup.getView().findViewById(R.id.iv_close).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(base).getBoolean(AppConstants.WALLPAPER_POPUP_DISABLED, false));
        ShadowLooper.idleMainLooper(AppConstants.WALLPAPER_POPUP_REPEAT_TIME, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(base.getSupportFragmentManager().findFragmentByTag(WallpaperPopupFragment.TAG));
    }
}
