/*
 * Builds its UI in code: a search box above a list. Every text change reruns search, which
 * rebuilds alFound and the adapter's titles in step, so row i is always alFound.get(i).
 * onSongPicked returns that row index and alFound, so the caller must resolve the index against
 * the filtered list, not the full one.
 */
package com.brabelor.automation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.utils.AppConstants;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searches the songs handed over (the SONG_LIST extra, or alAudioCls for long lists) by title.
 * The picked song's index returns as the result code, with the found songs under SONG_LIST.
 */
public class SearchActivity extends AppCompatActivity {
	/**
	 * Static fallback source; getSongs reads it only when the intent carries no SONG_LIST.
	 */
	public static ArrayList<AudioCls> alAudioCls;
	protected ArrayList<AudioCls> alSongs = new ArrayList<>();
	/**
	 * Cleared and refilled on each search, in the same order as the adapter's rows.
	 */
	protected final ArrayList<AudioCls> alFound = new ArrayList<>();
	protected EditText etSearch;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<AudioCls> alGiven = getIntent().getParcelableArrayListExtra(AppConstants.SONG_LIST);
		alSongs = alGiven != null ? alGiven : getSongs();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		etSearch = new EditText(this);
		etSearch.setHint("Search songs");
		layout.addView(etSearch);
		ListView lvFound = new ListView(this);
		layout.addView(lvFound);
		setContentView(layout);
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		lvFound.setAdapter(adapter);
		lvFound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSongPicked(position);
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				search(s.toString());
			}
		});
		// The first pass uses an empty query, which every non-null title contains, so the list
		// opens with all titled songs.
		search("");
	}

	protected ArrayList<AudioCls> getSongs() {
		// Returns the static list itself, not a copy; when it is null, an empty list is returned
		// and nothing can match.
		return alAudioCls != null ? alAudioCls : new ArrayList<AudioCls>();
	}

	/**
	 * Keeps the songs whose title or English title holds the text, ignoring case.
	 */
	protected void search(String strText) {
		// Lowercased with the same locale that contains uses, so "  Love " becomes "love" and
		// matches "Lovely".
		String strQuery = strText.trim().toLowerCase(Locale.getDefault());
		alFound.clear();
		adapter.clear();
		for (AudioCls song : alSongs) {
			if (contains(song.getStrTitle(), strQuery) || contains(song.getStrTitleEnglish(), strQuery)) {
				alFound.add(song);
				// A row shows the English title when there is one and the title otherwise.
				adapter.add(song.getStrTitleEnglish() != null ? song.getStrTitleEnglish() : song.getStrTitle());
			}
		}
		adapter.notifyDataSetChanged();
	}

	private static boolean contains(String strTitle, String strQuery) {
		// A null title never matches, not even the empty query.
		return strTitle != null && strTitle.toLowerCase(Locale.getDefault()).contains(strQuery);
	}

	protected void onSongPicked(int position) {
		Intent data = new Intent();
		data.putParcelableArrayListExtra(AppConstants.SONG_LIST, alFound);
		setResult(position, data);
		finish();
	}
}
