/*
 * Lists the category titles from DataContainer and, on a tap, gathers the songs whose category
 * matches that title and opens them in BaseActivity. openSongs is also reached from
 * CategorySearchActivity, so both home screens hand songs over the same way: they replace
 * BaseActivity's static home items before starting it, instead of passing the songs in the intent.
 */
package com.brabelor.code.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.HomeItemCls;
import com.brabelor.automation.fragments.FragmentSongList;
import com.brabelor.code.entities.CategoryModelClass;
import com.brabelor.code.parser.DataContainer;

import java.util.ArrayList;

/**
 * The home screen of app type 3: the categories; choosing one opens its songs in BaseActivity.
 */
public class CategoryActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When no categories have been parsed yet, the getter returns null, and the screen shows
		// an empty list instead of failing.
		final ArrayList<CategoryModelClass> alCategories = DataContainer.getAlCategories() != null
				? DataContainer.getAlCategories() : new ArrayList<CategoryModelClass>();
		// Titles keep the order of alCategories, so a row's position is also its index in
		// alCategories inside the click listener.
		ArrayList<String> alTitles = new ArrayList<>();
		for (CategoryModelClass category : alCategories) {
			alTitles.add(category.getStrTitle());
		}
		ListView lvCategories = new ListView(this);
		lvCategories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, alTitles));
		lvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String strTitle = alCategories.get(position).getStrTitle();
				ArrayList<AudioCls> alSongs = new ArrayList<>();
				// Songs match on the whole title, ignoring case: a category "Pop" takes songs
				// whose category is "pop" or "POP". When no song matches, an empty list is still
				// opened.
				if (DataContainer.getAlAudioLib() != null) {
					for (AudioCls song : DataContainer.getAlAudioLib()) {
						if (strTitle.equalsIgnoreCase(song.getStrCategory())) {
							alSongs.add(song);
						}
					}
				}
				openSongs(CategoryActivity.this, strTitle, alSongs);
			}
		});
		setContentView(lvCategories);
	}

	/**
	 * Opens BaseActivity with the songs as its one home item, passing SONGURL and
	 * NOTIFICATION_CLICK on.
	 */
	static void openSongs(Activity activity, String strTitle, ArrayList<AudioCls> alSongs) {
		HomeItemCls item = new HomeItemCls();
		item.setStrTitleText(strTitle);
		item.setItemFragment(FragmentSongList.class);
		item.setAlAudio(alSongs);
		// A new list is assigned on each call, so BaseActivity sees only the last chosen set of
		// songs.
		BaseActivity.alHomeItems = new ArrayList<>();
		BaseActivity.alHomeItems.add(item);
		Intent intent = new Intent(activity, BaseActivity.class);
		Intent launch = activity.getIntent();
		// Each extra is copied only when the launching intent carries it, so a plain launch passes
		// neither.
		if (launch.hasExtra("SONGURL")) {
			intent.putExtra("SONGURL", launch.getStringExtra("SONGURL"));
		}
		if (launch.hasExtra("NOTIFICATION_CLICK")) {
			intent.putExtra("NOTIFICATION_CLICK", launch.getBooleanExtra("NOTIFICATION_CLICK", false));
		}
		intent.putParcelableArrayListExtra("com.brabelor.musiclib.v2.MORE_APPS_LIST", DataContainer.getAlMoreAppsLib());
		activity.startActivity(intent);
	}
}
