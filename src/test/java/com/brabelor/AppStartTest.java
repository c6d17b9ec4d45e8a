/*
 * Launches SplashActivity as the launcher would and answers the account, quality and language
 * prompts. It then checks that the home screen it opens lists nine home items in a fixed order and
 * shows four songs. No HTTP server is started in this test. It also prints the screen title and
 * the item titles to standard output.
 */
package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.code.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the app from its launcher activity and prints what the home screen shows. With the
 * content-server stand-in down, the home items come from the bundled articles.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.resetState();
    }

    @Test
    public void firstStartReachesHomeWithItsSongs() {
        SplashActivity splash = AppTestSupport.launchSplash().get();
        // Quality index 1 here and language index 1 below are the same choices that startHome
        // makes.
        AppTestSupport.pickAccountAndQuality(splash, 1);
        Intent home = AppTestSupport.waitForHome(splash, 1);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());

        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Home screen: " + base.getTitle() + " / " + ((TextView) base.findViewById(R.id.xtxtvwHeaderTitle)).getText());
        System.out.println("Home items: " + AppTestSupport.titles(BaseActivity.alHomeItems));

        // This order is the one other tests rely on when they choose items by index.
        assertEquals(Arrays.asList("Music App", "Videos", "Wallpapers", "Favourites", "Setting", "Song Sort", "Language", "Share App", "About Us"),
                AppTestSupport.titles(BaseActivity.alHomeItems));
        RecyclerView songs = (RecyclerView) base.findViewById(R.id.song_rv_list);
        // The song list adapter holds four rows, and the first visible row must show a non-empty
        // title.
        assertEquals(4, songs.getAdapter().getItemCount());
        assertTrue(((TextView) songs.getChildAt(0).findViewById(R.id.item_song_tv_title)).getText().length() > 0);
    }
}
