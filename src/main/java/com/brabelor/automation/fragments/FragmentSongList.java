/*
 * Lists the audio items of one home entry in a vertical RecyclerView. It handles the row controls
 * for play, download, cancel, ringtone, caller tune and favourite, and the download progress and
 * status callbacks from the host BaseActivity. The entity with the layout and view ids arrives
 * statically through initFragment, while the list comes from BaseActivity.alHomeItems at the
 * POSITION argument. Playback state lives in static BaseActivity fields, which onItemClick fills
 * before triggering the player's play button. The highlighted row is kept in the static
 * iLastHighlightPosition. The fragment registers as download and highlight listener on attach, and
 * again on download clicks and item clicks.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.adapters.SongRVListAdapter;
import com.brabelor.automation.entities.classes.EntitySongList;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.helpers.analytics.AnalyticsHelper;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.listeners.HighlightListener;
import com.brabelor.automation.listeners.ItemControlListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.MyLog;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;

import java.util.ArrayList;

public class FragmentSongList extends Fragment implements DownloadListener, HighlightListener, ItemControlListener {
    public static final String TAG = "Song List Screen";
    private RecyclerView rvSongs;
    private BaseActivity baseAct;
    private LinearLayoutManager layoutManager;
    private EntitySongList mSongListEnt;
    private Utilities mUtilities;
    private SongRVListAdapter songListAdapter;
    /**
     * Read from the CALLER_TUNE argument and passed to the adapter.
     */
    private boolean CallerTune = false;
    /**
     * -1 means no home item was chosen, so alAudio stays the empty list it starts as.
     */
    private int iPosition = -1;
    /**
     * The adapter receives this same list, so every row position passed back in a callback indexes
     * alAudio directly.
     */
    public ArrayList<AudioCls> alAudio = new ArrayList<>();
    public static EntitySongList songListEnt;
    /**
     * Static, so the highlighted row survives a new instance of this fragment.
     */
    public static int iLastHighlightPosition = 0;

    public void setAnalyticsData(String data) {
        if (baseAct != null) {
            AnalyticsHelper helper = AnalyticsHelper.getInstance(baseAct);
            helper.TrackEvent(TAG, data, data, null);
        }
    }

    public static void initFragment(EntitySongList entity) {
        FragmentSongList.songListEnt = entity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity; it then sends download and highlight events to this
        // fragment.
        baseAct = (BaseActivity) activity;
        ((BaseActivity) activity).setDownloadListener(this);
        ((BaseActivity) activity).setHighlightListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // baseAct is already set because onAttach runs before onCreate.
        mUtilities = new Utilities(baseAct);
        if (songListEnt != null)
            mSongListEnt = songListEnt;

        if (mSongListEnt == null) {
            mSongListEnt = songListEnt;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (mSongListEnt != null) {
            v = inflater.inflate(mSongListEnt.fragment_songs, container, false);
            // getArguments() is used without a null check, so the fragment must be given an
            // arguments bundle; the SONG_LIST key only triggers a log line.
            if (getArguments().containsKey(AppConstants.SONG_LIST)) {
                MyLog.d(TAG, "alAudio : " + alAudio.size());
            }

            if (getArguments().containsKey(AppConstants.POSITION)) {
                iPosition = getArguments().getInt(AppConstants.POSITION);
                // For example, a POSITION of 3 shows the audio list of the fourth home item.
                if (iPosition != -1)
                    alAudio = BaseActivity.alHomeItems.get(iPosition).getAlAudio();
            }

            if (getArguments().containsKey(AppConstants.CALLER_TUNE)) {
                CallerTune = getArguments().getBoolean(AppConstants.CALLER_TUNE);
            }
            setupViews(v);
            baseAct.hideAdView(true);
        } else {
            // Screen data lost (e.g. process restarted): ask the app to restart and close this activity
            Intent broadCastIntent = new Intent(getActivity().getApplicationContext().getPackageName() + ".RESTART_APP");
            baseAct.sendBroadcast(broadCastIntent);
            baseAct.removeNotification();
            baseAct.setResult(5);
            baseAct.finish();
            v = super.onCreateView(inflater, container, savedInstanceState);
        }
        return v;
    }

    private void setupViews(View parent) {
        rvSongs = (RecyclerView) parent.findViewById(mSongListEnt.songs_rv_list);
        FragmentActivity activity = getActivity();
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSongs.setHasFixedSize(true);
        rvSongs.setLayoutManager(layoutManager);
        songListAdapter = new SongRVListAdapter(baseAct, mSongListEnt, alAudio, BaseActivity.downloadManager, this, CallerTune);
        rvSongs.setAdapter(songListAdapter);
    }

    @Override
    public void onItemDownloadClicked(final int pos, String url) {
        // The listener is registered again so progress for this download reaches this fragment
        // even if another screen took the listener meanwhile.
        baseAct.setDownloadListener(this);
        String strTitle = alAudio.get(pos).getStrTitle();
        setAnalyticsData("Download Button Clicked : " + url);
        setAnalyticsData("Download Button Clicked : " + strTitle);
        baseAct.startItemDownloading(pos, url);
        // The row is refreshed at once and again after one second, so it also shows the state the
        // download manager reaches a little later.
        songListAdapter.notifyItemChanged(pos);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                songListAdapter.notifyItemChanged(pos);
            }
        }, 1000);
    }

    @Override
    public void onItemPlayPauseClicked(int pos, String url) {
        // The play and pause controls take the same path as tapping the row; onItemClick does not
        // read its View argument, so null is passed.
        onItemClick(null, pos);
        setAnalyticsData("Play Pause Button Clicked : " + alAudio.get(pos).getStrTitle());
        setAnalyticsData("Play Pause Button Clicked : " + url);
    }

    @Override
    public void onItemRingtoneClicked(int pos, String url) {
        // The download manager maps the URL to its local file, and that file is then set as the
        // ringtone.
        String strFilePath = BaseActivity.downloadManager.getFilePath(url);
        String strTitle = alAudio.get(pos).getStrTitle();
        String strArtist = alAudio.get(pos).getStrArtist();
        baseAct.setAsRingTone(strFilePath, strTitle, strArtist);
        setAnalyticsData("Ringtone Button Clicked : " + strTitle);
        setAnalyticsData("Ringtone Button Clicked : " + url);
    }

    @Override
    public void onItemCancelClicked(final int pos, String url) {
        // Removing the entry returns its last progress; a non-null value means progress had been
        // reported, and only then is the toast shown.
        Integer iProgress = BaseActivity.progressMapBase.remove(url);
        setAnalyticsData("Download Cancel Button Clicked : " + alAudio.get(pos).getStrTitle());
        setAnalyticsData("Download Cancel Button Clicked : " + url);
        // The status is read before cancelDownload, because cancelling changes it.
        DownloadManager.Status status = BaseActivity.downloadManager.getStatus(url);
        BaseActivity.downloadManager.cancelDownload(url);
        if (status == DownloadManager.Status.IN_PROGRESS || status == DownloadManager.Status.IN_QUEUE
                || status == DownloadManager.Status.INCOMPLETE) {
            if (iProgress != null) {
                mUtilities.showToast("Download cancelled");
            }
            // If the cancelled item is the song loaded in the player, the player's download button
            // is shown again.
            if (url.equalsIgnoreCase(BaseActivity.strSongURL))
                baseAct.ivDownload.setVisibility(View.VISIBLE);
        }
        songListAdapter.notifyItemChanged(pos);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                songListAdapter.notifyItemChanged(pos);
            }
        }, 1000);
    }

    @Override
    public void onItemCallertuneClicked(int pos, String url) {
        String strTitle = alAudio.get(pos).getStrTitle();
        // A null list and an empty list both show the not-available toast instead of the dialog.
        ArrayList<CallerTuneCls> alCallerTuneCls = alAudio.get(pos).getAlCallerTuneCls();
        if (alCallerTuneCls != null) {
            if (alCallerTuneCls.size() > 0) {
                FragmentManager fragmentManager = baseAct.getSupportFragmentManager();
                CallertuneDialogFragment callertuneDialog = new CallertuneDialogFragment();
                Bundle args = new Bundle();
                args.putString("song_title", alAudio.get(pos).getStrTitle());
                args.putParcelableArrayList(AppConstants.CALLER_TUNE, alCallerTuneCls);
                callertuneDialog.setArguments(args);
                callertuneDialog.show(fragmentManager, "CallertuneDialogFragment");
            } else {
                mUtilities.showToast(AppConstants.DataNotAvailable);
            }
        } else {
            mUtilities.showToast(AppConstants.DataNotAvailable);
        }
        setAnalyticsData("Callertune Button Clicked : " + strTitle);
    }

    @Override
    public void onItemClick(View v, int pos) {

        baseAct.setHighlightListener(this);
        // The old highlight is cleared before the current position changes.
        removeHighlightOnListItems();
        // Marks this list as the one playing and clears the favourites flag, which
        // highlightOnListItem checks before highlighting.
        BaseActivity.BASE_ARTIST_ID = BaseActivity.LIST_ARTIST_ID;
        BaseActivity.alBaseAudio = alAudio;

        AppConstants.FAVOURITE_LIST_ID = 0;
        BaseActivity.iPosition = pos;
        BaseActivity.strSongTitle = alAudio.get(BaseActivity.iPosition).getStrTitle();
        baseAct.tvSongTitle.setText(BaseActivity.strSongTitle);
        BaseActivity.strSongURL = alAudio.get(BaseActivity.iPosition).getStrSLink();

        // The player is stopped and reset and isPrepared is cleared, so the next play call
        // prepares the newly selected URL.
        if (BaseActivity.mediaPlayer != null) {
            if (BaseActivity.mediaPlayer.isPlaying()) {
                BaseActivity.mediaPlayer.stop();
            }
            BaseActivity.bSongPlaying = false;
            baseAct.isPrepared = false;
            BaseActivity.mediaPlayer.reset();
            baseAct.sbPlayerProgress.setProgress(0);
            baseAct.sbPlayerProgress.setSecondaryProgress(0);
        }

        baseAct.removeNotification();
        if (mUtilities.isOnline()) {
            // Playback starts through the player control's own click handler.
            baseAct.ivPlayPause.performClick();
        } else {
            // Offline: only already downloaded songs can be played
            if (BaseActivity.downloadManager.getStatus(BaseActivity.strSongURL) == DownloadManager.Status.COMPLETE) {
                baseAct.ivPlayPause.performClick();
            } else {
                mUtilities.showToast(AppConstants.NetworkNotAvailable);
            }
        }
    }

    @Override
    public void onItemDownloadProgressChanged(String strUrl, int iProgress) {
        MyLog.d(TAG, "onItemDownloadProgressChanged url=" + strUrl + "; iProgress=" + iProgress);
        // Progress is stored first so it is kept even when the row is off screen and the loop
        // finds nothing.
        synchronized (strUrl) {
            try {
                BaseActivity.progressMapBase.put(strUrl, iProgress);
                // Only visible rows are scanned. For example, with rows 5 to 9 on screen and a
                // match at 7, the child view is at index 7 minus 5, which is 2.
                for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
                    if (i != RecyclerView.NO_POSITION && strUrl.equalsIgnoreCase(alAudio.get(i).getStrSLink())) {
                        View view = rvSongs.getChildAt(i - layoutManager.findFirstVisibleItemPosition());
                        if (view != null) {
                            SongRVListAdapter.ViewHolder viewHolder = (SongRVListAdapter.ViewHolder) rvSongs.getChildViewHolder(view);
                            // The visible row is rebound in place with the new progress, and the
                            // search stops.
                            songListAdapter.bindViewHolder(viewHolder, i);
                            break;
                        }
                        // If no child view is found, notifyItemChanged is posted to the
                        // RecyclerView's queue instead.
                        final int j = i;
                        rvSongs.post(new Runnable() {
                            @Override
                            public void run() {
                                songListAdapter.notifyItemChanged(j);
                            }
                        });
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as a position outside alAudio, is printed and otherwise
                // ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strUrl, String strFilePath) {
        MyLog.d(TAG, "onDownloadStatusChanged status=" + status + "; Url=" + strUrl + "; filePath=" + strFilePath);
        // COMPLETE and DOWNLOADING hide the player's download button for the current song, and
        // every other status shows it again.
        if (status == Downloader.DownloadStatus.COMPLETE) {
            BaseActivity.progressMapBase.remove(strUrl);
            if (strUrl.equalsIgnoreCase(BaseActivity.strSongURL)) {
                baseAct.ivDownload.setVisibility(View.INVISIBLE);
            }
        } else {
            if (status == Downloader.DownloadStatus.DOWNLOADING) {
                if (strUrl.equalsIgnoreCase(BaseActivity.strSongURL)) {
                    baseAct.ivDownload.setVisibility(View.INVISIBLE);
                }
            } else {
                if (strUrl.equalsIgnoreCase(BaseActivity.strSongURL)) {
                    baseAct.ivDownload.setVisibility(View.VISIBLE);
                }
            }
        }
        try {
            synchronized (strUrl) {
                // Only the first visible row with the matching URL is refreshed.
                for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
                    if (i != RecyclerView.NO_POSITION && strUrl.equalsIgnoreCase(alAudio.get(i).getStrSLink())) {
                        MyLog.d(TAG, "onDownloadStatusChanged notifyItemChanged start i=" + i + "; Url=" + strUrl + ";");
                        songListAdapter.notifyItemChanged(i);
                        MyLog.d(TAG, "onDownloadStatusChanged notifyItemChanged finish i=" + i + "; Url=" + strUrl + ";");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d(TAG, "onDownloadStatusChanged Exception e=" + e.getMessage());
            // If the targeted refresh fails, a full refresh is posted instead.
            rvSongs.post(new Runnable() {
                @Override
                public void run() {
                    songListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void highlightOnListItem(int iPosition) {
        // Highlights only when this list is the one playing and the favourites list (id 1) is not
        // the active source.
        if (BaseActivity.LIST_ARTIST_ID == BaseActivity.BASE_ARTIST_ID) {
            if (AppConstants.FAVOURITE_LIST_ID != 1) {
                // When the position changes, the old and new rows are rebound directly so the
                // highlight moves at once.
                if (iPosition != iLastHighlightPosition) {
                    // Rows are looked up by adapter position; a row off screen is not found.
                    View view = layoutManager.findViewByPosition(iLastHighlightPosition);
                    if (view != null) {
                        SongRVListAdapter.ViewHolder viewHolder = (SongRVListAdapter.ViewHolder) rvSongs.getChildViewHolder(view);
                        songListAdapter.bindViewHolder(viewHolder, iLastHighlightPosition);
                    }

                    View newView = layoutManager.findViewByPosition(iPosition);
                    if (newView != null) {
                        SongRVListAdapter.ViewHolder viewHolder = (SongRVListAdapter.ViewHolder) rvSongs.getChildViewHolder(newView);
                        songListAdapter.bindViewHolder(viewHolder, iPosition);
                    }
                }
                iLastHighlightPosition = iPosition;
                songListAdapter.notifyDataSetChanged();

                // Posted so the visibility check runs after the refresh has been laid out, and the
                // list scrolls only when the highlighted row is off screen.
                rvSongs.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!baseAct.checkIfVisible(layoutManager, iLastHighlightPosition)) {
                            layoutManager.smoothScrollToPosition(rvSongs, new RecyclerView.State(), iLastHighlightPosition);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void removeHighlightOnListItems() {
        // A visible row is rebound directly; a row off screen is refreshed through
        // notifyItemChanged.
        View view = layoutManager.findViewByPosition(iLastHighlightPosition);
        if (view != null) {
            SongRVListAdapter.ViewHolder viewHolder = (SongRVListAdapter.ViewHolder) rvSongs.getChildViewHolder(view);
            songListAdapter.bindViewHolder(viewHolder, iLastHighlightPosition);
        } else {
            songListAdapter.notifyItemChanged(iLastHighlightPosition);
        }
    }

    @Override
    public void onItemFavouriteClicked(int pos, String strData) {
        setAnalyticsData(strData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are refreshed on resume so downloads or playback that changed while the screen was
        // paused show up.
        if (songListAdapter != null)
            songListAdapter.notifyDataSetChanged();
    }
}
