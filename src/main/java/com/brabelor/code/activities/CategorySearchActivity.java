package com.brabelor.code.activities;

import com.brabelor.automation.activities.SearchActivity;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.code.parser.DataContainer;

import java.util.ArrayList;

/**
 * The home screen of app type 4: searches all songs by title; a hit opens the found songs in
 * BaseActivity.
 */
public class CategorySearchActivity extends SearchActivity {

	@Override
	protected ArrayList<AudioCls> getSongs() {
		// A library not yet loaded searches as an empty list.
		return DataContainer.getAlAudioLib() != null ? DataContainer.getAlAudioLib() : new ArrayList<AudioCls>();
	}

	@Override
	protected void onSongPicked(int position) {
		// The search text becomes the title, and alFound is copied so the handed-over list is
		// separate from it.
		CategoryActivity.openSongs(this, etSearch.getText().toString(), new ArrayList<>(alFound));
	}
}
