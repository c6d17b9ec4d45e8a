/*
 * Tests the home screen opened through AppTestSupport.startHome. Choosing items from the drawer
 * list shows the matching fragment, the setting and language dialogs save preferences, and song
 * sort reorders the first item's songs in place. The share and more-apps actions start their
 * intents, and back asks before exiting. The entity classes also survive a Parcel write and read.
 */
package com.brabelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.R;
import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.fragments.FavouriteListFragment;
import com.brabelor.automation.fragments.FragmentAboutUS;
import com.brabelor.automation.fragments.FragmentSongList;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.code.entities.AppSetting;
import com.brabelor.code.entities.AudioModelClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The home screen's menu items and actions, as SplashActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        AppTestSupport.resetState();
    }

    private static String pref(String key) {
        // Reads the app's default preferences and gives an empty string when the key is unset.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    private static void chooseHomeItem(BaseActivity base, int position) {
        Toolbar toolbar = (Toolbar) base.findViewById(R.id.xtoolbar);
        // Clicks every ImageButton in the toolbar, which is expected to open the home item list.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ListView items = (ListView) base.findViewById(R.id.xlstvwHomeItems);
        assertEquals(View.VISIBLE, items.getVisibility());
        // The list must show one row per home item before a position is clicked.
        assertEquals(BaseActivity.alHomeItems.size(), items.getAdapter().getCount());
        // The position is passed as both the position and the id.
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownFragment(BaseActivity base) {
        // The fragment currently in the main container.
        return base.getSupportFragmentManager().findFragmentById(R.id.xlinlayMain);
    }

    @Test
    public void menuItemsShowTheirFragmentsWithTheirArguments() {
        BaseActivity base = AppTestSupport.startHome();
        assertTrue(shownFragment(base) instanceof FragmentSongList);
        chooseHomeItem(base, 3);
        assertTrue(shownFragment(base) instanceof FavouriteListFragment);
        // The chosen position reaches the fragment as its POSITION argument.
        assertEquals(3, shownFragment(base).getArguments().getInt(AppConstants.POSITION));
        assertEquals("Favourites", ((TextView) base.findViewById(R.id.xtxtvwHeaderTitle)).getText().toString());
        chooseHomeItem(base, 8);
        assertTrue(shownFragment(base) instanceof FragmentAboutUS);
    }

    @Test
    public void settingAndLanguageItemsSaveTheirChoices() {
        BaseActivity base = AppTestSupport.startHome();
        chooseHomeItem(base, 4);
        // Item 4 is Setting. Choice 0 stores "2G/EDGE" under the streaming quality key.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("2G/EDGE", pref("com.brabelor.musiclib.STREAMING_QUALITY"));
        chooseHomeItem(base, 6);
        // Item 6 is Language. Choice 0 stores Marathi as the selected language.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Marathi", pref("SELECTED_LANGUAGE"));
    }

    @Test
    public void songSortSortsThePagedListAndRestoresItsOrder() {
        // Written before startHome, so the home screen is built with app type 2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(AppConstants.APP_TYPE, 2).commit();
        BaseActivity base = AppTestSupport.startHome();
        // Holds the live list, so the checks below see sorting done in place.
        ArrayList<AudioCls> songs = BaseActivity.alHomeItems.get(0).getAlAudio();
        // Before any choice, the saved sort is -1.
        assertEquals(-1, base.getSongSortedSaved());
        chooseHomeItem(base, 5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Choice 0 saves sort 0 and puts "Evening Bells" first.
        assertEquals(0, base.getSongSortedSaved());
        assertEquals("Evening Bells", songs.get(0).getStrTitleEnglish());
        Fragment pager = shownFragment(base);
        // Detaching and reattaching the shown fragment rebuilds its view before the second sort.
        base.getSupportFragmentManager().beginTransaction().detach(pager).commitNow();
        base.getSupportFragmentManager().beginTransaction().attach(pager).commitNow();
        chooseHomeItem(base, 5);
        // Choice 1 brings "Morning Raga" back to the front, and all four songs stay in the list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Morning Raga", songs.get(0).getStrTitleEnglish());
        assertEquals(4, songs.size());
    }

    @Test
    public void shareAndMoreAppsOpenTheirTargets() {
        BaseActivity base = AppTestSupport.startHome();
        chooseHomeItem(base, 7);
        // The share item starts a chooser that wraps the share intent as EXTRA_INTENT.
        Intent chooser = shadowOf(base).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this cool app 'Music App'"));

        RecyclerView moreApps = (RecyclerView) base.findViewById(R.id.xrclvwMoreApps);
        // The more-apps section is shown on the home screen, and its first entry opens a store
        // page.
        assertEquals(View.VISIBLE, base.findViewById(R.id.xrelayMoreApps).getVisibility());
        moreApps.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brabelor.radio", shadowOf(base).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFromTheHomeScreenAsksToExit() {
        BaseActivity base = AppTestSupport.startHome();
        base.onBackPressed();
        // Back on the home screen shows a confirmation dialog instead of finishing at once.
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static Object roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding to 0 lets the creator read back from the start of what was just written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void entitiesSurviveAParcelRoundTrip() {
        // The link contains a space so the round trip's handling of it can be checked.
        AudioCls song = AppTestSupport.song("Nadi Geet", "http://127.0.0.1:8765/media/song 2.mp3");
        song.setStrSLinkMid("http://127.0.0.1:8765/media/song2.mp3");
        CallerTuneCls tune = new CallerTuneCls();
        tune.setStrSmsCode("CT 2");
        ArrayList<CallerTuneCls> tunes = new ArrayList<>();
        tunes.add(tune);
        song.setAlCallerTuneCls(tunes);
        AudioCls songBack = (AudioCls) roundTrip(song, AudioCls.CREATOR);
        // The space in the link comes back as %20.
        assertEquals("http://127.0.0.1:8765/media/song%202.mp3", songBack.getStrSLink());
        assertEquals("CT 2", songBack.getAlCallerTuneCls().get(0).getStrSmsCode());

        HomeItemCls item = new HomeItemCls();
        item.setStrTitleText("Songs");
        item.setItemFragment(FragmentSongList.class);
        item.setAlAudio(new ArrayList<>(java.util.Collections.singletonList(song)));
        item.setSongSortRequired(true);
        HomeItemCls itemBack = (HomeItemCls) roundTrip(item, HomeItemCls.CREATOR);
        // The fragment class itself survives the round trip, not just its name.
        assertEquals(FragmentSongList.class, itemBack.getItemFragment());
        assertEquals("Nadi Geet", itemBack.getAlAudio().get(0).getStrTitle());
        assertTrue(itemBack.isSongSortRequired());

        AppSetting setting = new AppSetting();
        setting.setiSubList(3);
        setting.setiLogo(1);
        // Both integer settings come back unchanged.
        AppSetting settingBack = (AppSetting) roundTrip(setting, AppSetting.CREATOR);
        assertEquals(3, settingBack.getiSubList());
        assertEquals(1, settingBack.getiLogo());

        AudioModelClass model = new AudioModelClass();
        model.setStrTitle("Sakali Raag");
        model.setStrLowLink("low.mp3");
        AudioModelClass modelBack = (AudioModelClass) roundTrip(model, AudioModelClass.CREATOR);
        assertEquals("Sakali Raag", modelBack.getStrTitle());
        assertEquals("low.mp3", modelBack.getStrLowLink());
    }
}
