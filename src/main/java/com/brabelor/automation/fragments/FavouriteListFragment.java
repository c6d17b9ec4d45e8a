/*
 * Shows the songs stored in the favourites database as a vertical list and turns each row action
 * (play, download, cancel, ringtone, caller tune, favourite toggle) into calls on the hosting
 * BaseActivity. The list lives in alAudio, which is loaded from DatabaseHelper_Favourites in
 * onCreate and reloaded by refreshAdapter or the stored-order sort. The adapter reads that same
 * list object. State is shared with the activity through BaseActivity statics such as alBaseAudio,
 * iPosition, strSongURL, progressMapBase and mediaPlayer, and when AppConstants.FAVOURITE_LIST_ID
 * is 1 alBaseAudio points at this list so playback indexes into it. initFavouriteListFragment must
 * run before the fragment is created; otherwise onCreateView broadcasts a restart and finishes the
 * activity.
 */
package com.brabelor.automation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.adapters.FavouriteRVListAdapter;
import com.brabelor.automation.entities.classes.FavouriteListEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.helpers.analytics.AnalyticsHelper;
import com.brabelor.automation.helpers.db.DatabaseHelper_Favourites;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.listeners.HighlightListener;
import com.brabelor.automation.listeners.ItemControlListener;
import com.brabelor.automation.listeners.SongSortListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.MyLog;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as the download, highlight, item-control, sort and language listener for its host, so the
 * activity calls back into it for each of these events.
 */
public class FavouriteListFragment extends Fragment implements
		DownloadListener, HighlightListener, ItemControlListener,
		SongSortListener, LanguageUtil.LanguageSelectionListener {
	/**
	 * Set in onAttach by a cast, so hosting this fragment in anything other than a BaseActivity
	 * throws ClassCastException.
	 */
	BaseActivity activity;
	public static final String TAG = "FavouriteListFragment";

	private RecyclerView rclvwSongs;
	FavouriteRVListAdapter favouriteRVListAdapter;
	private Utilities mUtilities;

	/**
	 * Backs the adapter directly. Sorting and the stored-order reload change it in place, but
	 * refreshAdapter clears this object and then assigns a fresh list from the database. Any other
	 * holder of the old reference sees it empty unless it is reassigned, as alBaseAudio is there.
	 */
	private ArrayList<AudioCls> alAudio = new ArrayList<AudioCls>();
	FavouriteListEnt mFavouriteListEnt;

	/**
	 * Static, so it is shared by every instance. It holds the adapter position rebound last time
	 * the highlight moved, and the next move uses it to redraw the old row.
	 */
	public static int iLastHighlightPosition = 0;

	LinearLayoutManager layoutManager;
	public DatabaseHelper_Favourites databaseHelper_Favourites;
	LanguageUtil languageUtil ;

	/**
	 * Supplies the layout resource and the RecyclerView id used to build the screen; read once in
	 * onCreate.
	 */
	public static FavouriteListEnt favouriteListEnt;

	/**
	 * Must be called before the fragment's onCreate, because the entity is only copied there.
	 */
	public static void initFavouriteListFragment(
			FavouriteListEnt entity) {
		favouriteListEnt = entity;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (BaseActivity) activity;

		// Registers for download and highlight callbacks as soon as the fragment is attached,
		// before any views exist.
		this.activity.setDownloadListener(this);
		this.activity.setHighlightListener(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUtilities = new Utilities(activity);
		activity.setLanguageSelectionListener(this);
		languageUtil = new LanguageUtil(this);
		databaseHelper_Favourites = new DatabaseHelper_Favourites(activity);

		// Together these two checks leave mFavouriteListEnt equal to the static entity. When that
		// is null, onCreateView takes its restart path.
		if (favouriteListEnt != null) {
			mFavouriteListEnt = favouriteListEnt;
		}
		if (mFavouriteListEnt == null) {
			mFavouriteListEnt = favouriteListEnt;
		}

		// The database order is what the "stored order" sort restores later.
		alAudio = databaseHelper_Favourites.getAllSongs();
		// Only when favourites are the active playback list does the activity's shared list follow
		// this freshly loaded one.
		if (AppConstants.FAVOURITE_LIST_ID == 1) {
			BaseActivity.alBaseAudio = alAudio;
		}
		// An empty list only shows a toast; the screen is still built and shows no rows.
		if (alAudio.size() < 1) {

			mUtilities.showToast(AppConstants.FavouritesNotAvailable);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = null;
		// Without an entity there is no layout id to inflate, so the screen cannot be shown.
		if (mFavouriteListEnt != null) {
			view = inflater.inflate(mFavouriteListEnt.res_layout_favourite_list_screen,
					container, false);
			setupViews(view);
			activity.hideAdView(true);
		} else {
			// No screen configuration available: ask the app to restart and close this screen
			Intent intent = new Intent(getActivity().getApplicationContext().getPackageName() + ".RESTART_APP");
			// The broadcast action is the app's package name followed by ".RESTART_APP".
			activity.sendBroadcast(intent);
			 activity.removeNotification();
			 // Result code 5 is handed back to whatever started this activity before it finishes.
			 activity.setResult(5);
			 activity.finish();
			// The default Fragment view is returned only so the method has something to return
			// while the activity closes.
			view = super.onCreateView(inflater, container, savedInstanceState);
		}
		return view;

	}

	private void setupViews(View view) {

		rclvwSongs = (RecyclerView) view
				.findViewById(mFavouriteListEnt.res_id_rclvwFavouriteSongs);
		FragmentActivity fragmentActivity = getActivity();
		layoutManager = new LinearLayoutManager(fragmentActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rclvwSongs.setLayoutManager(layoutManager);
		// Fixed size tells RecyclerView that item changes do not alter the list's own size, so it
		// can skip full layout passes.
		rclvwSongs.setHasFixedSize(true);
		// Registered only here, once the adapter exists, because onSongSort notifies the adapter.
		activity.setSongSortListener(this);

		// The adapter gets the same alAudio object, so in-place sorts appear after
		// notifyDataSetChanged without a new adapter.
		favouriteRVListAdapter = new FavouriteRVListAdapter(activity,
				mFavouriteListEnt, alAudio, BaseActivity.downloadManager, this);
		rclvwSongs.setAdapter(favouriteRVListAdapter);

		Intent intent = getActivity().getIntent();

		// With the "SHOWADS" extra and a saved sort choice of 0, the list starts sorted
		// alphabetically; otherwise it stays in database order.
		if (intent.hasExtra("SHOWADS")
				&& activity.getSongSortedSaved() == 0)
			onSongSort(0);

	}

	@Override
	public void highlightOnListItem(int iCurrentPosition) {

		// Does nothing unless favourites are the active playback list.
		if (AppConstants.FAVOURITE_LIST_ID == 1) {
			// Example: moving from row 2 to row 5 rebinds row 2 and then row 5. Equal positions
			// skip both rebinds and only run the full refresh below.
			if (iCurrentPosition != iLastHighlightPosition) {
				// Rows are looked up by adapter position; a row off screen is not found.
				View childView = layoutManager.findViewByPosition(iLastHighlightPosition);
				if (childView != null) {
					FavouriteRVListAdapter.ViewHolder viewHolder = (FavouriteRVListAdapter.ViewHolder) rclvwSongs
							.getChildViewHolder(childView);

					favouriteRVListAdapter
							.bindViewHolder(viewHolder, iLastHighlightPosition);
				}

				childView = layoutManager.findViewByPosition(iCurrentPosition);
				if (childView != null) {
					FavouriteRVListAdapter.ViewHolder viewHolder = (FavouriteRVListAdapter.ViewHolder) rclvwSongs
							.getChildViewHolder(childView);

					favouriteRVListAdapter
							.bindViewHolder(viewHolder, iCurrentPosition);
				}

			}
			// Updated only after both rows are rebound, so the old row is redrawn while the stored
			// value still names it.
			iLastHighlightPosition = iCurrentPosition;
			favouriteRVListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void removeHighlightOnListItems() {
		// Rebinds only the last highlighted row and leaves iLastHighlightPosition unchanged.
		View childView = layoutManager.findViewByPosition(iLastHighlightPosition);
		if (childView != null) {
			FavouriteRVListAdapter.ViewHolder viewHolder = (FavouriteRVListAdapter.ViewHolder) rclvwSongs
					.getChildViewHolder(childView);

			favouriteRVListAdapter
					.bindViewHolder(viewHolder, iLastHighlightPosition);
		}

	}

	@Override
	public void onItemDownloadProgressChanged(final String strLink,
			final int iProgress) {
		MyLog.d(TAG, "FavouriteListFragment onItemDownloadProgressChanged url="
				+ strLink + "; iProgress=" + iProgress);
		// The lock is the link String object itself, so it serializes only calls that pass that
		// same instance.
		synchronized (strLink) {
			// Progress is recorded even for rows off screen, so a row bound later can show it.
			BaseActivity.progressMapBase.put(strLink, iProgress);
			// With an empty list both visible positions are -1, so the loop runs once with i = -1
			// and the checks below skip it.
			for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager
					.findLastVisibleItemPosition(); i++) {
				if (i != -1 && i < alAudio.size() && i > -1) {
					try {
						if (strLink.equalsIgnoreCase(alAudio.get(i)
								.getStrSLink())) {
							// Child views are indexed from the first visible row. Example: with
							// row 10 first on screen, position 12 is child 2.
							View childView = rclvwSongs
									.getChildAt(i
											- layoutManager
													.findFirstVisibleItemPosition());
							if (childView != null) {
								FavouriteRVListAdapter.ViewHolder viewHolder = (FavouriteRVListAdapter.ViewHolder) rclvwSongs
										.getChildViewHolder(childView);
								favouriteRVListAdapter.bindViewHolder(
										viewHolder, i);
							} else {
								final int position = i;
								// With no child view at that offset, a change notification is
								// posted to run after the current layout pass.
								rclvwSongs.post(new Runnable() {

									@Override
									public void run() {
										favouriteRVListAdapter
												.notifyItemChanged(position);

									}
								});

							}

							// Stops at the first visible row with this link, so a duplicate link
							// further down is not updated here.
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}

	}

	@Override
	public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strURL,
			String strFilePath) {

		MyLog.d(TAG, "onDownloadStatusChanged status=" + status + "; Url=" + strURL
				+ "; filePath=" + strFilePath);
		// The player's download icon hides for the current song while it is downloading or
		// complete, and shows again for every other status.
		if (status == Downloader.DownloadStatus.COMPLETE) {
			// A finished download no longer needs a progress entry.
			BaseActivity.progressMapBase.remove(strURL);

			if (strURL.equalsIgnoreCase(BaseActivity.strSongURL)) {
				activity.ivDownload.setVisibility(View.INVISIBLE);
			}
		} else if (status == Downloader.DownloadStatus.DOWNLOADING) {
			if (strURL.equalsIgnoreCase(BaseActivity.strSongURL)) {
				activity.ivDownload.setVisibility(View.INVISIBLE);
			}

		} else {
			if (strURL.equalsIgnoreCase(BaseActivity.strSongURL)) {
				activity.ivDownload.setVisibility(View.VISIBLE);
			}
		}

		try {
			synchronized (strURL) {
				for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager
						.findLastVisibleItemPosition(); i++) {
					// Only -1 is filtered, so a visible position past the end of alAudio throws.
					// The catch below then posts a full refresh instead.
					if (i != -1) {
						if (strURL.equalsIgnoreCase(alAudio.get(i)
								.getStrSLink())) {
							favouriteRVListAdapter.notifyItemChanged(i);

							// Only the first matching visible row is refreshed.
							break;
						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			rclvwSongs.post(new Runnable() {

				@Override
				public void run() {
					favouriteRVListAdapter.notifyDataSetChanged();

				}
			});

		}

	}

	@Override
	public void onItemClick(View view, int i) {
		// The view argument is never read; onItemPlayPauseClicked passes null.
		BaseActivity.BASE_ARTIST_ID = BaseActivity.LIST_ARTIST_ID;

		BaseActivity.alBaseAudio = alAudio;
		// Marks favourites as the active playback list, which turns on highlighting and position
		// tracking elsewhere in this class.
		AppConstants.FAVOURITE_LIST_ID = 1;
		BaseActivity.iPosition = i;
		
		// The Marathi setting selects the title from getStrTitle; any other language selects
		// getStrTitleEnglish.
		if (languageUtil.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI)) {
			 BaseActivity.strSongTitle = alAudio.get(BaseActivity.iPosition).getStrTitle();
		} else {
		 BaseActivity.strSongTitle = alAudio.get(BaseActivity.iPosition).getStrTitleEnglish();
		}
		
		activity.tvSongTitle.setText(BaseActivity.strSongTitle);
		BaseActivity.strSongURL = alAudio.get(BaseActivity.iPosition).getStrSLink();

        // The link is checked on a background thread; a non-positive content length removes the
        // song from the database and the shown list, and stops it if it is still playing.
        checkSongIfAvailable(alAudio.get(BaseActivity.iPosition));

		// The player is stopped and reset before the play button is tapped, so the new song does
		// not start on top of the old one.
		if (BaseActivity.mediaPlayer != null) {
			if (BaseActivity.mediaPlayer.isPlaying()) {
				BaseActivity.mediaPlayer.stop();
			}
			BaseActivity.bSongPlaying = false;

			BaseActivity.mediaPlayer.reset();
			activity.sbPlayerProgress.setProgress(0);
			activity.sbPlayerProgress.setSecondaryProgress(0);
		}

        activity.removeNotification();
        // Simulates a tap on the activity's play/pause button once the new song's URL, title and
        // position are set.
        activity.ivPlayPause.performClick();
	}

    // Removes the song from favourites when its link reports no content
    private void checkSongIfAvailable(final AudioCls audioCls) {

        // Runs only when the device is online, so offline taps never remove a favourite.
        if(mUtilities != null && mUtilities.isOnline(activity)){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(audioCls.getStrSLink());
                        URLConnection conn = url.openConnection();
                        // A link that cannot be reached throws here and keeps its favourite.
                        conn.connect();
                        // getContentLength returns -1 when the length is unknown, so such a
                        // response also counts as unavailable.
                        int readLenth = conn.getContentLength();
                        if (readLenth <= 0) {
                            // Database, toast and player work is moved back to the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    databaseHelper_Favourites.deleteSong(audioCls);
                                    Toast note = Toast.makeText(activity, "Song is not available. Song Removed from Favourites", Toast.LENGTH_SHORT);
                                    note.setGravity(Gravity.CENTER, 0, 0);
                                    note.show();
                                    // Only when the removed song is the current one is the player
                                    // reset and its notification removed.
                                    if (audioCls.getStrSLink().equalsIgnoreCase(BaseActivity.strSongURL)) {
                                        BaseActivity.mediaPlayer.reset();
                                        BaseActivity.bSongPlaying = false;
                                        activity.removeNotification();
                                    }
                                    // Reloads the list from the database, so the deleted song
                                    // disappears from the rows.
                                    refreshAdapter();
                                }
                            });
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }


	@Override
	public void onItemDownloadClicked(final int pos, final String strSongURL) {
		// Re-registers this fragment so progress for the new download is delivered here.
		activity.setDownloadListener(this);
		final String strSongTitle = alAudio.get(pos).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Item Download Button Clicked", "Item Download Button Clicked - "
								+ strSongTitle, null);

		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Song Downloading : " + strSongTitle ,"Song Downloading : " + strSongTitle,null );

		activity.startItemDownloading(pos, strSongURL);		
		
		// The Handler posts to the looper of the thread that makes this call.
		Handler handler = new Handler();

		// Redraws the row one second later so it shows the state after the download has started.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				favouriteRVListAdapter.notifyItemChanged(pos);

			}
		}, 1000);// 1 sec

	}

	@Override
	public void onItemPlayPauseClicked(int position, String strURL) {

		// Playback setup is done by onItemClick, so the title below is read after alBaseAudio and
		// iPosition have been set.
		onItemClick(null, position);

		String strSongTitle = alAudio.get(position).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Favourites List Play Clicked", "Favourites List Play Clicked - "
								+ strSongTitle, null);

	}

	@Override
	public void onItemRingtoneClicked(int position, String strURL) {
		String strTitle, strArtist;
		// The ringtone uses the downloaded file's path, looked up by the song URL.
		String strFilePath = activity.downloadManager.getFilePath(strURL);

		// Title and artist follow the same language rule as the playing song's title.
		if (languageUtil.getLanguageSavedName().equalsIgnoreCase(
				LanguageUtil.MARATHI)) {

			strTitle = alAudio.get(position).getStrTitle();
			strArtist = alAudio.get(position).getStrArtist();
		} else {

			strTitle = alAudio.get(position).getStrTitleEnglish();
			strArtist = alAudio.get(position).getStrArtistEnglish();
		}
		activity.setAsRingTone(strFilePath, strTitle, strArtist);

		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Favourites List Ringtone Clicked",
						"Favourites List Ringtone Clicked", null);


		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Ringtone Set : " + strTitle ,"Ringtone Set : " + strTitle,null);
		

	}

	@Override
	public void onItemCancelClicked(final int pos, final String strURL) {
		String strSongTitle = alAudio.get(pos).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Favourites List Cancel Clicked",
						"Favourites List Cancel Clicked - " + strSongTitle, null);

		// The status is read before cancelling, so the toast reflects what was actually running.
		DownloadManager.Status status = activity.downloadManager.getStatus(strURL);
		activity.downloadManager.cancelDownload(strURL);
		BaseActivity.progressMapBase.remove(strURL);
		if (status == DownloadManager.Status.COMPLETE) {

		}

		// A toast appears only for in-progress, incomplete or queued downloads. For the current
		// song the player's download icon becomes visible again.
		if (status == DownloadManager.Status.IN_PROGRESS || status == DownloadManager.Status.INCOMPLETE
				|| status == DownloadManager.Status.IN_QUEUE) {
			Toast note = Toast.makeText(activity, "Download cancelled", Toast.LENGTH_SHORT);
			note.setGravity(Gravity.CENTER, 0, 0);
			note.show();

			if (strURL.equalsIgnoreCase(BaseActivity.strSongURL)) {

				activity.ivDownload.setVisibility(View.VISIBLE);

			}
		}

		// A full rebind now and a single-row rebind after one second both pick up the cancelled
		// state.
		favouriteRVListAdapter.notifyDataSetChanged();

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				favouriteRVListAdapter.notifyItemChanged(pos);

			}
		}, 1000);// 1 sec

		
	}

	@Override
	public void onItemCallertuneClicked(int position, String strURL) {
		ArrayList<CallerTuneCls> alCallerTune = alAudio.get(position)
				.getAlCallerTuneCls();

		// The dialog opens only when the song has at least one caller tune; a null or empty list
		// shows a toast.
		if (alCallerTune != null) {
			if (alCallerTune.size() > 0) {
				FragmentManager fragmentManager = activity
						.getSupportFragmentManager();
				CallertuneDialogFragment mCallertuneDialogFragment = new CallertuneDialogFragment();
				Bundle args = new Bundle();
				// The dialog reads its title under "song_title" and the tunes under
				// AppConstants.CALLER_TUNE.
				args.putString("song_title", alAudio.get(position).getStrTitle());
				args.putParcelableArrayList(
						AppConstants.CALLER_TUNE, alCallerTune);

				mCallertuneDialogFragment.setArguments(args);

				mCallertuneDialogFragment.show(fragmentManager,
						"CallertuneDialogFragment");
			} else {
				Toast note = Toast.makeText(activity, AppConstants.DataNotAvailable, Toast.LENGTH_LONG);
				note.setGravity(Gravity.CENTER, 0, 0);
				note.show();
			}
		} else {
			Toast note = Toast.makeText(activity, AppConstants.DataNotAvailable, Toast.LENGTH_LONG);
			note.setGravity(Gravity.CENTER, 0, 0);
			note.show();
		}

		// The click is logged whether or not the dialog opened.
		String strSongTitle = alAudio.get(position).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent("Favourites Screen",
				"Favourites List Callertune Clicked",
						"Favourites List Callertune Clicked - " + strSongTitle,
						null);

	}

	public void refreshAdapter() {
		if (alAudio != null) {
			alAudio.clear();
		}
		if (null != databaseHelper_Favourites) {
			alAudio = databaseHelper_Favourites.getAllSongs();
			// A new adapter is built because alAudio is now a different list object, and the old
			// adapter would still hold the cleared one.
			favouriteRVListAdapter = new FavouriteRVListAdapter(activity,
					mFavouriteListEnt, alAudio, BaseActivity.downloadManager, this);
			if (rclvwSongs != null) {
				rclvwSongs.setAdapter(favouriteRVListAdapter);
			}
			// An empty database shows a toast; the list is simply left empty.
			if (alAudio.size() == 0) {

				mUtilities.showToast(AppConstants.FavouritesNotAvailable);
			}
		}
		// When favourites are playing, the shared list and the playing index are moved to the
		// reloaded data.
		if (AppConstants.FAVOURITE_LIST_ID == 1) {
			BaseActivity.alBaseAudio = alAudio;
			// The playing song is matched by link, case-insensitively; the first match wins and
			// no match leaves the old position.
			for (int i = 0; i < BaseActivity.alBaseAudio.size(); i++) {
				if (BaseActivity.alBaseAudio.get(i).getStrSLink()
						.equalsIgnoreCase(BaseActivity.strSongURL)) {
					BaseActivity.iPosition = i;
					break;
				}
			}

			// Redraws the highlight at the recomputed index; with no match it stays at the
			// previous index.
			highlightOnListItem(BaseActivity.iPosition);
		}
	}

	@Override
	public void onItemFavouriteClicked(final int position, String strURL) {
		AnalyticsHelper.getInstance(getActivity()).TrackEvent("Favourite",
				strURL, strURL, null);
		refreshAdapter();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Null until setupViews has run, so a resume without views skips the rebind.
		if (favouriteRVListAdapter != null) {

			favouriteRVListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSongSort(int pos) {
		// String.compareTo is case-sensitive and ordered by character code, so "Zebra" sorts
		// before "apple".
		if (pos == 0) // Alphabetically
		{
			Collections.sort(alAudio, new Comparator<AudioCls>() {
				public int compare(AudioCls audio1, AudioCls audio2) {
					return audio1.getStrTitleEnglish().compareTo(
							audio2.getStrTitleEnglish());
				}
			});
			favouriteRVListAdapter.notifyDataSetChanged();

		} else if (pos == 1) // Stored order
		{
			// Reloads in place rather than assigning a new list, so the adapter bound in
			// setupViews keeps seeing alAudio.
			alAudio.clear();
			alAudio.addAll(databaseHelper_Favourites.getAllSongs());
			favouriteRVListAdapter.notifyDataSetChanged();
		}
		// While favourites play, the playing index follows its song to the new place.
		if (AppConstants.FAVOURITE_LIST_ID == 1) {
			for (int i = 0; i < alAudio.size(); i++) {
				if (alAudio.get(i).getStrSLink().equalsIgnoreCase(BaseActivity.strSongURL)) {
					BaseActivity.iPosition = i;
					break;
				}
			}
		}
	}
	/**
	 * Rebinds every row after a language change without reloading any data.
	 */
	@Override
	public void refreshOnLanguageSelect() {

			if (favouriteRVListAdapter != null) {

				favouriteRVListAdapter.notifyDataSetChanged();
			}
	}
}
