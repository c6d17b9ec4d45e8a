/*
 * Shows one home list's songs split across ViewPager pages, where each page is a RecyclerView from
 * SongRVListPagerAdapter. Row actions (play, download, cancel, ringtone, caller tune) are passed
 * on to the hosting BaseActivity and its static player fields. The entity must be stored
 * statically through initFragment before the fragment is created. onCreateView then takes the
 * audio list from BaseActivity.alHomeItems by the POSITION argument, and setupViews builds the
 * pager. Download and highlight callbacks from the activity redraw rows only on the current page,
 * found through iPagerPosition.
 */
package com.brabelor.automation.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.SearchActivity;
import com.brabelor.automation.adapters.SongPagerRVListItemsAdapter;
import com.brabelor.automation.adapters.SongRVListPagerAdapter;
import com.brabelor.automation.entities.classes.SongListPagerEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.helpers.analytics.AnalyticsHelper;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.listeners.HighlightListener;
import com.brabelor.automation.listeners.PagerItemControlListener;
import com.brabelor.automation.listeners.SongSortListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.MyLog;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SongListPagerFragment extends Fragment implements ViewPager.OnPageChangeListener, DownloadListener, HighlightListener,PagerItemControlListener,SongSortListener,LanguageUtil.LanguageSelectionListener {

	/**
	 * Host activity, set in onAttach; the cast throws ClassCastException if the host is not a
	 * BaseActivity.
	 */
	private BaseActivity activity;
	/**
	 * Per-instance entity that holds the layout and view ids used to inflate and find every view
	 * here.
	 */
	SongListPagerEnt mSongListPagerEnt;
	ViewPager viewPagerSongs;
	SongRVListPagerAdapter songRVListPagerAdapter;
	private TextView tvPageNo;
	private ImageView ivLeft, ivRight;
	/**
	 * Static slot filled by initFragment and read in onCreate, so initFragment has to run before
	 * the fragment is created.
	 */
	static SongListPagerEnt songListPagerEnt;
	/**
	 * After onCreateView this holds the list returned by getAlAudio of the chosen home item;
	 * onSongSort sorts or refills it in place.
	 */
	public ArrayList<AudioCls> alAudio = new ArrayList<AudioCls>();
	/**
	 * Unsorted copy of the list, filled only while empty, which onSongSort(1) uses to restore the
	 * first order.
	 */
	public ArrayList<AudioCls> alAudioOriginal = new ArrayList<AudioCls>();
	/**
	 * Index of the page now shown; every row lookup in this class goes through
	 * getRecyclerView(iPagerPosition).
	 */
	public int iPagerPosition = 0;
	/**
	 * Home-list index from the POSITION argument; -1 means no list was picked, and alAudio stays
	 * empty.
	 */
	private int iPosition = -1;
	static View viewRoot;
	/**
	 * Static flag copied from the CALLER_TUNE argument when that argument is present.
	 */
	public static boolean CallerTune = false;
	/**
	 * Adapter row of the last highlighted song; it is static, so it carries over to the next
	 * instance.
	 */
	public static int iLastHighlightPosition = 0;
	public static final String TAG = "SongListPagerFragment";

	/**
	 * Stores the entity that the next instance will take in onCreate.
	 */
	public static void initFragment(SongListPagerEnt songListPagerEnt) {
		SongListPagerFragment.songListPagerEnt = songListPagerEnt;
	}

	@Override
	public void onAttach(Activity at) {
		super.onAttach(at);
		// Download and highlight callbacks are claimed here, before any view exists, so they can
		// arrive early; the callbacks must cope with a missing adapter.
		activity = (BaseActivity) at;
		activity.setDownloadListener(this);
		activity.setHighlightListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// activity was set in onAttach, which runs before onCreate, so it is non-null here.
		mUtilities = new Utilities(activity);
		// Takes the static entity when one is set; otherwise the instance keeps the value it
		// already holds.
		if (songListPagerEnt != null) {
			mSongListPagerEnt = songListPagerEnt;
		}
		if (mSongListPagerEnt == null) {
			mSongListPagerEnt = songListPagerEnt;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both branches below call getArguments() with no null check, so the fragment must be
		// given arguments before it is shown.
		if (mSongListPagerEnt != null) {
			// The inflated view is static and shared between instances. It is inflated again on
			// first use, for a new instance or when the arguments ask for a replacement; otherwise
			// the old view is returned and only the adapter is refreshed.
			if (viewRoot == null || songRVListPagerAdapter == null || getArguments().containsKey("REPLACE_FRAGMENT")) {
				viewRoot = inflater.inflate(mSongListPagerEnt.res_layout_songs_list_pager_screen, container, false);
				if (getArguments().containsKey(AppConstants.POSITION)) {
					iPosition = getArguments().getInt(AppConstants.POSITION);
					if (iPosition != -1) {
						// For example, POSITION 3 selects the audio list of the fourth home item.
						alAudio = BaseActivity.alHomeItems.get(iPosition).getAlAudio();
						// Only the first fill is saved, so a later rebuild on the same instance
						// cannot overwrite the saved order with a sorted one.
						if (alAudioOriginal.isEmpty()) {
							alAudioOriginal.addAll(alAudio);
						}
					}
				}
				if (getArguments().containsKey(AppConstants.CALLER_TUNE)) {
					CallerTune = getArguments().getBoolean(AppConstants.CALLER_TUNE);
				}
				activity.hideAdView(true);
				MyLog.d(TAG, "getArguments alAudio = " + alAudio.size());
				setupViews(viewRoot);
			} else {
				if (songRVListPagerAdapter != null) {
					songRVListPagerAdapter.notifyDataSetChanged();
				}
			}
		} else {
			// With no entity the screen cannot be built: it broadcasts a restart action named
			// after the package, clears the notification, sets result code 5, finishes the
			// activity and returns the default view.
			Intent intent = new Intent(getActivity().getApplicationContext().getPackageName() + ".RESTART_APP");
			activity.sendBroadcast(intent);
			activity.removeNotification();
			activity.setResult(5);
			activity.finish();
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		return viewRoot;
	}

	@SuppressLint("NewApi")
	private void setupViews(final View rootView) {
		// Sort and language callbacks are registered only when views are built, unlike the
		// download and highlight callbacks in onAttach.
		activity.setSongSortListener(this);
		activity.setLanguageSelectionListener(this);
		viewPagerSongs = (ViewPager) rootView.findViewById(mSongListPagerEnt.res_id_vwpgrSongs);
		// The adapter gets alAudio itself, so sorting or refilling alAudio and then notifying is
		// enough to redraw the pages.
		songRVListPagerAdapter = new SongRVListPagerAdapter(activity, alAudio, mSongListPagerEnt);
		songRVListPagerAdapter.setPagerItemControlListener(this);
		viewPagerSongs.setAdapter(songRVListPagerAdapter);
		tvPageNo = (TextView) rootView.findViewById(mSongListPagerEnt.res_id_txtvwPageIndicator);
		ivLeft = (ImageView) rootView.findViewById(mSongListPagerEnt.res_id_imgvwLeftArrow);
		ivRight = (ImageView) rootView.findViewById(mSongListPagerEnt.res_id_imgvwRightArrow);
		ivLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ViewPager clamps an out-of-range item, and onPageSelected hides each arrow at
				// its end, so these clicks move at most one page.
				viewPagerSongs.setCurrentItem(iPagerPosition - 1);
			}
		});
		ivRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPagerSongs.setCurrentItem(iPagerPosition + 1);
			}
		});
		// The listener is not called for the first page, so onPageSelected(0) is called by hand.
		// It must come after tvPageNo and both arrows are found, because it sets their text and
		// visibility along with iPagerPosition.
		viewPagerSongs.setOnPageChangeListener(this);
		onPageSelected(0);
		if (mSongListPagerEnt.Search_Required) {
			// The search icon is in the activity layout, not in the fragment view, so it is looked
			// up on the activity.
			activity.imgvwSearchIcon = (ImageView) activity.findViewById(mSongListPagerEnt.res_id_imgvwSearchIcon);
			activity.imgvwSearchIcon.setVisibility(View.VISIBLE);
			activity.imgvwSearchIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, SearchActivity.class);
					if (alAudio != null) {
						// large lists are handed over through a static field instead of the intent extras
						if (alAudio.size() > 400) {
							SearchActivity.alAudioCls = alAudio;
						} else {
							intent.putParcelableArrayListExtra(AppConstants.SONG_LIST, alAudio);
						}
					}
					// Request code 1; onActivityResult does not check it and reads only the
					// SONG_LIST extra.
					startActivityForResult(intent, 1);
				}
			});
		}
		// This only shows a toast; the pager is still built when offline.
		if (!mUtilities.isOnline()) {
			mUtilities.showToast(AppConstants.NetworkNotAvailable);
		}

		Intent intent = getActivity().getIntent();
		// When the activity was started with a SHOWADS extra and the saved sort is 0, the list
		// starts sorted by English title.
		if (intent.hasExtra("SHOWADS")) {
			if(activity.getSongSortedSaved() == 0){
				onSongSort(0);
			}
		}
	}

	@Override
	public void onActivityResult(int iRequestCode, int iResultCode, Intent data) {
		// A null data intent or an index outside the returned list throws; the catch prints it and
		// nothing plays.
		super.onActivityResult(iRequestCode, iResultCode, data);
		try {
			if (data.hasExtra(AppConstants.SONG_LIST)) {
				// the result code carries the index of the song picked in the search screen
				AudioCls song = (AudioCls) data.getParcelableArrayListExtra(AppConstants.SONG_LIST).get(iResultCode);
				// The picked song becomes a one-item play queue at index 0, with URL and title
				// taken from it.
				BaseActivity.alBaseAudio = new ArrayList<AudioCls>();
				BaseActivity.alBaseAudio.add(song);
				BaseActivity.iPosition = 0;
				BaseActivity.strSongURL = BaseActivity.alBaseAudio.get(0).getStrSLink();
				BaseActivity.strSongTitle = BaseActivity.alBaseAudio.get(0).getStrTitle();
				// Playback is stopped and reset, the progress bar zeroed and both flags cleared
				// before the play/pause button is clicked programmatically with the new URL and
				// title in place.
				if (BaseActivity.mediaPlayer != null) {
					if (BaseActivity.mediaPlayer.isPlaying()) {
						BaseActivity.mediaPlayer.stop();
					}
					BaseActivity.mediaPlayer.reset();
					activity.sbPlayerProgress.setProgress(0);
					activity.sbPlayerProgress.setSecondaryProgress(0);
				}
				BaseActivity.bSongPlaying = false;
				BaseActivity.bSongPaused = false;
				activity.ivPlayPause.performClick();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the activity with the adapter row of the song now playing.
	 */
	@Override
	public void highlightOnListItem(final int iPosition) {
		// Highlighting only applies while the playing list is this list, the favourites list is
		// not active and the current page has a list (an empty list has no pages).
		if (BaseActivity.LIST_ARTIST_ID == BaseActivity.BASE_ARTIST_ID && AppConstants.FAVOURITE_LIST_ID != 1
				&& songRVListPagerAdapter.getRecyclerView(iPagerPosition) != null) {
			if(iPosition != iLastHighlightPosition) {
				// Rows are looked up by adapter position. Rebinding the old row clears its
				// highlight, and rebinding the new row below draws it.
				View oldSelectedView = songRVListPagerAdapter.getRecyclerView(iPagerPosition).getLayoutManager().findViewByPosition(iLastHighlightPosition);

				if(oldSelectedView != null ) {
					SongPagerRVListItemsAdapter.ViewHolder vh = (SongPagerRVListItemsAdapter.ViewHolder) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getChildViewHolder(oldSelectedView);
					((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).bindViewHolder(vh, iLastHighlightPosition);
				}
				View selectedView = songRVListPagerAdapter.getRecyclerView(iPagerPosition).getLayoutManager().findViewByPosition(iPosition);

				if(selectedView != null ) {
					SongPagerRVListItemsAdapter.ViewHolder vh = (SongPagerRVListItemsAdapter.ViewHolder) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getChildViewHolder(selectedView);
					((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).bindViewHolder(vh, iPosition);
				}
			}
			// Stored even when unchanged, so the next call compares against this row.
			iLastHighlightPosition = iPosition;
			((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyDataSetChanged();
			// The scroll is posted so it runs after the refresh; it scrolls the current page to
			// the new row.
			songRVListPagerAdapter.getRecyclerView(iPagerPosition).post(new Runnable() {
				@Override
				public void run() {
					songRVListPagerAdapter.getRecyclerView(iPagerPosition).getLayoutManager().smoothScrollToPosition
							(songRVListPagerAdapter.getRecyclerView(iPagerPosition), new RecyclerView.State(), iPosition);
				}
			});

		}
	}

	@Override
	public void removeHighlightOnListItems() {
		try {
			View oldSelectedView = songRVListPagerAdapter.getRecyclerView(iPagerPosition).getLayoutManager().findViewByPosition(iLastHighlightPosition);
			if(oldSelectedView != null ) {
				SongPagerRVListItemsAdapter.ViewHolder vh = (SongPagerRVListItemsAdapter.ViewHolder) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getChildViewHolder(oldSelectedView);
				((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).bindViewHolder(vh, iLastHighlightPosition);
				((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyDataSetChanged();
			} else {
				((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyItemChanged(iLastHighlightPosition);
				((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemDownloadProgressChanged(String strUrl, int iProgress) {
		MyLog.d(TAG, "onItemDownloadProgressChanged url=" + strUrl + "; iProgress=" + iProgress);
		// The lock is on the URL string object, so only calls that pass the same instance run one
		// at a time.
		synchronized (strUrl) {
			try {
				// Progress goes into progressMapBase first, so rows bound later read the latest
				// value even if no row is on screen now.
				BaseActivity.progressMapBase.put(strUrl, iProgress);

				RecyclerView rclvwSongs = null;
				LinearLayoutManager layoutManager = null;

				if(songRVListPagerAdapter != null) {
					rclvwSongs = songRVListPagerAdapter.getRecyclerView(iPagerPosition);
					if(rclvwSongs != null) {
						layoutManager = ((LinearLayoutManager) rclvwSongs.getLayoutManager());
					}
				}

				ArrayList<AudioCls> alAudioList = new ArrayList<AudioCls>();

				if(rclvwSongs != null) {
					RecyclerView.Adapter adapter = rclvwSongs.getAdapter();
					if(adapter instanceof SongPagerRVListItemsAdapter) {
						alAudioList = ((SongPagerRVListItemsAdapter)adapter).getAlAudio();
					}
				}

				if (layoutManager != null) {
					// Only visible rows are scanned. For example, with rows 5 to 12 visible and
					// row 8 matching the URL, child 8 - 5 = 3 is rebound at position 8.
					for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
						// findFirstVisibleItemPosition returns -1 when nothing is laid out, and
						// that index is skipped.
						if(i != -1) {
							if (strUrl.equalsIgnoreCase(alAudioList.get(i).getStrSLink())) {
								View view = rclvwSongs.getChildAt(i - layoutManager.findFirstVisibleItemPosition());
								if(view != null) {
									SongPagerRVListItemsAdapter.ViewHolder holder = (SongPagerRVListItemsAdapter.ViewHolder) rclvwSongs.getChildViewHolder(view);
									((SongPagerRVListItemsAdapter) rclvwSongs.getAdapter()).bindViewHolder(holder, i);
									break;
								}
								// When the child view is missing, the row is refreshed on the next
								// frame, and the page's list is looked up again at that time.
								final int j = i;
								rclvwSongs.post(new Runnable() {
									@Override
									public void run() {
										RecyclerView rclvwSongs = songRVListPagerAdapter.getRecyclerView(iPagerPosition);
										if(rclvwSongs != null) {
											((SongPagerRVListItemsAdapter) rclvwSongs.getAdapter()).notifyItemChanged(j);
										}
									}
								});
								break;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDownloadStatusChanged(final Downloader.DownloadStatus status, final String strUrl, String strFilePath) {
		MyLog.d(TAG, "onDownloadStatusChanged status=" + status + "; Url=" + strUrl + "; filePath=" + strFilePath);
		// COMPLETE drops the progress entry. For the URL now playing, the activity's download icon
		// is hidden on COMPLETE or DOWNLOADING and shown for every other status.
		if(status == Downloader.DownloadStatus.COMPLETE) {
			BaseActivity.progressMapBase.remove(strUrl);
			if(strUrl.equalsIgnoreCase(BaseActivity.strSongURL))
				activity.ivDownload.setVisibility(View.INVISIBLE);
		} else if(status == Downloader.DownloadStatus.DOWNLOADING) {
			if(strUrl.equalsIgnoreCase(BaseActivity.strSongURL))
				activity.ivDownload.setVisibility(View.INVISIBLE);
		} else if(strUrl.equalsIgnoreCase(BaseActivity.strSongURL))
			activity.ivDownload.setVisibility(View.VISIBLE);
		RecyclerView rclvwSongs = songRVListPagerAdapter.getRecyclerView(iPagerPosition);
		try{
			ArrayList<AudioCls> alAudioList = new ArrayList<AudioCls>();
			if(rclvwSongs != null) {
				RecyclerView.Adapter adapter = rclvwSongs.getAdapter();
				if(adapter instanceof SongPagerRVListItemsAdapter) {
					alAudioList = ((SongPagerRVListItemsAdapter)adapter).getAlAudio();
				}
			}
			synchronized (strUrl) {
				// A list without a layout manager, or a failed lookup, ends in the catch block,
				// which refreshes the whole list on the next frame when the page has one.
				LinearLayoutManager layoutManager = ((LinearLayoutManager) rclvwSongs.getLayoutManager());
				// Only the first visible row whose link matches the URL is refreshed.
				for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
					if(i != -1){
						if (strUrl.equalsIgnoreCase(alAudioList.get(i).getStrSLink())) {
							((SongPagerRVListItemsAdapter) rclvwSongs.getAdapter()).notifyItemChanged(i);
							break;
						}
					}
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The fallback is a full refresh of the page on the next frame, when the page had a
			// list.
			if (rclvwSongs != null) {
				rclvwSongs.post(new Runnable() {
					@Override
					public void run() {
						((SongPagerRVListItemsAdapter) rclvwSongs.getAdapter()).notifyDataSetChanged();
					}
				});
			}
		}
	}

	@Override
	public void onPagerItemDownloadClicked(final int position, ArrayList<AudioCls> alAudioList) {
		try {
			// Registers this fragment as the download listener again, so progress for the started
			// item comes back here.
			activity.setDownloadListener(this);
			final String songName = alAudioList.get(position).getStrTitle();
			AnalyticsHelper.getInstance(activity).TrackEvent(
					"Songs Pager Screen",
					"Item Download Button Clicked : " + songName,
					"Item Download Button Clicked : " + songName, null);
			activity.startItemDownloading(position, alAudioList.get(position).getStrSLink());
			((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyItemChanged(position);
			// The row is refreshed at once and again 1000 ms later; the Handler posts to the
			// looper of the calling thread. Exceptions are logged at debug level only.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyItemChanged(position);
				}
			}, 1000);
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getMessage()));
		}
	}

	@Override
	public void onPagerItemPlayPauseClicked(int position, ArrayList<AudioCls> alAudioList) {
		// Claims the highlight listener so the playing row on this page is highlighted, then
		// starts playback.
		activity.setHighlightListener(this);
		onItemClick(position, alAudioList);
		final String songName = alAudioList.get(position).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent(
				"Songs Pager Screen",
				"Songs List Play Clicked : " + songName,
				"Songs List Play Clicked" + songName, null);
	}

	private void onItemClick(int position, ArrayList<AudioCls> alAudioList) {
		// The playing list's id becomes this list's id, and FAVOURITE_LIST_ID becomes 0; these are
		// the two values highlightOnListItem checks.
		BaseActivity.BASE_ARTIST_ID = BaseActivity.LIST_ARTIST_ID;
		BaseActivity.alBaseAudio = alAudioList;
		AppConstants.FAVOURITE_LIST_ID = 0;
		BaseActivity.iPosition = position;
		LanguageUtil util = new LanguageUtil(getActivity());
		// The title is shown in its Marathi form when Marathi is the saved language, and in
		// English otherwise.
		if(util.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI)) {
			BaseActivity.strSongTitle = alAudioList.get(BaseActivity.iPosition).getStrTitle();
		} else {
			BaseActivity.strSongTitle = alAudioList.get(BaseActivity.iPosition).getStrTitleEnglish();
		}
		activity.tvSongTitle.setText(BaseActivity.strSongTitle);
		BaseActivity.strSongURL = alAudioList.get(BaseActivity.iPosition).getStrSLink();
		// Any running playback is stopped and the player reset, with isPrepared cleared, before
		// the play/pause click starts the new song.
		if (BaseActivity.mediaPlayer != null) {
			if (BaseActivity.mediaPlayer.isPlaying()) {
				BaseActivity.mediaPlayer.stop();
			}
			BaseActivity.bSongPlaying = false;
			activity.isPrepared = false;
			BaseActivity.mediaPlayer.reset();
			activity.sbPlayerProgress.setProgress(0);
			activity.sbPlayerProgress.setSecondaryProgress(0);
		}
		activity.removeNotification();
		activity.ivPlayPause.performClick();
	}

	@Override
	public void onPagerItemRingtoneClicked(int position, ArrayList<AudioCls> alAudioList) {
		String strSongURL = alAudioList.get(position).getStrSLink();
		// The local file path is looked up by the song's link in the shared download manager.
		String strSongPath = BaseActivity.downloadManager.getFilePath(strSongURL);
		String strSongTitle;
		String strArtist;
		LanguageUtil util = new LanguageUtil(this);
		// Title and artist follow the saved language, as in onItemClick.
		if(util.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI)) {
			strSongTitle = alAudioList.get(position).getStrTitle();
			strArtist = alAudioList.get(position).getStrArtist();
		} else {
			strSongTitle = alAudioList.get(position).getStrTitleEnglish();
			strArtist = alAudioList.get(position).getStrArtistEnglish();
		}
		activity.setAsRingTone(strSongPath, strSongTitle, strArtist);

		activity.setAsRingTone(strSongPath, strSongTitle, strArtist);
		AnalyticsHelper.getInstance(activity).TrackEvent(
				"Songs Pager Screen",
				"Songs List Ringtone Clicked",
				"Songs List Ringtone Clicked - "
						+ strSongTitle, null);

	}

	@Override
	public void onPagerItemCancelClicked(int position, ArrayList<AudioCls> alAudioList) {
		String songName = alAudioList.get(position).getStrTitle();
		String strUrl = alAudioList.get(position).getStrSLink();
		// Removing the progress entry returns the last progress, or null if none was recorded;
		// only a non-null value shows the cancel toast.
		Integer progress = BaseActivity.progressMapBase.remove(strUrl);
		AnalyticsHelper.getInstance(activity).TrackEvent(
				"Songs Pager Screen",
				"Songs List Cancel Clicked : " + songName,
				"Songs List Cancel Clicked : " + songName, null);

		// The status is read before cancelDownload, so the branches below reflect the state from
		// before cancelling.
		DownloadManager.Status downloadStatus = BaseActivity.downloadManager.getStatus(strUrl);
		BaseActivity.downloadManager.cancelDownload(strUrl);
		if (downloadStatus == DownloadManager.Status.COMPLETE) {
		}
		if(downloadStatus == DownloadManager.Status.IN_PROGRESS
				|| downloadStatus == DownloadManager.Status.IN_QUEUE
				|| downloadStatus == DownloadManager.Status.INCOMPLETE) {
			if(progress != null) {
				Toast toast = Toast.makeText(activity,"Song download cancelled",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if(strUrl.equalsIgnoreCase(BaseActivity.strSongURL)){
				activity.ivDownload.setVisibility(View.VISIBLE);
			}
		}

		((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyItemChanged(position);
		// After 1000 ms the highlighted row is refreshed as well, only when checkIfVisible returns
		// false for it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!activity.checkIfVisible((LinearLayoutManager) songRVListPagerAdapter.getRecyclerView(iPagerPosition)
						.getLayoutManager(), iLastHighlightPosition)) {
					((SongPagerRVListItemsAdapter) songRVListPagerAdapter.getRecyclerView(iPagerPosition).getAdapter()).notifyItemChanged(iLastHighlightPosition);
				}
			}
		}, 1000);
	}

	@Override
	public void onPagerItemCallertuneClicked(int position, ArrayList<AudioCls> alAudioList) {
		ArrayList<CallerTuneCls> alCallerTuneCls = alAudioList.get(position).getAlCallerTuneCls();
		// The dialog opens only for a non-null, non-empty caller-tune list; otherwise a
		// DataNotAvailable toast is shown. The analytics event is sent in every case.
		if(alCallerTuneCls != null) {
			if(alCallerTuneCls.size() > 0) {
				FragmentManager fragmentManager = activity.getSupportFragmentManager();
				CallertuneDialogFragment callertuneDialogFragment = new CallertuneDialogFragment();
				Bundle bdl = new Bundle();
				bdl.putString("song_title", alAudioList.get(position).getStrTitle());
				bdl.putParcelableArrayList(AppConstants.CALLER_TUNE, alCallerTuneCls);
				callertuneDialogFragment.setArguments(bdl);
				callertuneDialogFragment.show(fragmentManager, "CallertuneDialogFragment");
			} else {
				Toast toast = Toast.makeText(activity,AppConstants.DataNotAvailable,Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(activity,AppConstants.DataNotAvailable,Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		final String songName = alAudioList.get(position).getStrTitle();
		AnalyticsHelper.getInstance(activity).TrackEvent(
				"Songs Pager Screen",
				"Songs List Callertune Clicked : " + songName,
				"Songs List Callertune Clicked : " + songName, null);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int iPosition) {
		// Stored first, because every row lookup and callback goes through iPagerPosition.
		iPagerPosition = iPosition;

		// For example, page index 2 of 5 shows "3/5" with both arrows visible; index 4 hides the
		// right arrow, and a single page hides both.
		tvPageNo.setText((iPosition + 1) + "/" + songRVListPagerAdapter.getCount());
		if (iPosition == 0) {
			ivLeft.setVisibility(View.INVISIBLE);
		} else {
			ivLeft.setVisibility(View.VISIBLE);
		}
		if (iPosition == songRVListPagerAdapter.getCount() - 1) {
			ivRight.setVisibility(View.INVISIBLE);
		} else {
			ivRight.setVisibility(View.VISIBLE);
		}

		try{
			// The refresh runs 300 ms later. If the page has no list yet, the exception is printed
			// and the refresh is skipped.
			final RecyclerView rclvwSongs = songRVListPagerAdapter.getRecyclerView(iPosition);
			rclvwSongs.postDelayed(new Runnable() {
					 @Override
					 public void run() {
						 try {
							 rclvwSongs.getAdapter().notifyDataSetChanged();
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
					 }
			}, 300);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsHelper.getInstance(activity).TrackEvent(
				"Songs Pager Screen",
				"Songs Pager Changed",
				"Songs Pager Changed", null);
	}

	@Override
	public void onItemShareClicked(int position, String label) {
	}

	@Override
	public void onItemFavouriteClicked(int position, String label) {
		AnalyticsHelper.getInstance(getActivity()).TrackEvent("Favourite", label, label, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the pages on return, for example after downloads changed while the screen was
		// away.
		if(songRVListPagerAdapter != null){
			songRVListPagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onSongSort(int position) {

		// 0 sorts alAudio in place by English title with String.compareTo, which is
		// case-sensitive. 1 refills alAudio from alAudioOriginal in the first order. Any other
		// value does nothing.
		if(position == 0) {
			Collections.sort(alAudio, new Comparator<AudioCls>() {
				@Override
				public int compare(AudioCls o1, AudioCls o2) {
					return o1.getStrTitleEnglish().compareTo(o2.getStrTitleEnglish());
				}
			});
			songRVListPagerAdapter.notifyDataSetChanged();
		}
		else if(position == 1) {
			alAudio.clear();
			alAudio.addAll(alAudioOriginal);
			songRVListPagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Created in onCreate and used in setupViews for the online check and its toast.
	 */
	private Utilities mUtilities;

	@Override
	public void refreshOnLanguageSelect() {
		if (songRVListPagerAdapter != null) {
			songRVListPagerAdapter.notifyDataSetChanged();
		}
	}
}
