/*
 * Binds one page's slice of songs to the rows of a RecyclerView. Each row shows a title, a
 * subtitle, the download state, a favourite mark and a playing highlight, plus optional ringtone,
 * caller-tune and share buttons, and chosen rows also get native ads. The layout, view ids,
 * colours, drawables and which buttons exist all come from the SongListPagerEnt passed in, so one
 * adapter serves several screen layouts. Each bind reads row state from static shared state in
 * BaseActivity (the download manager, progress map and media player) and from the favourites
 * database. Taps go to the PagerItemControlListener with the row's index in this page and this
 * page's list.
 */
package com.brabelor.automation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.classes.SongListPagerEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.fragments.SongListPagerFragment;
import com.brabelor.automation.helpers.db.DatabaseHelper_Favourites;
import com.brabelor.automation.listeners.PagerItemControlListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.automation.views.NativeAdvanceAdView;
import com.brabelor.dm.DownloadManager;

import java.util.ArrayList;

public class SongPagerRVListItemsAdapter extends RecyclerView.Adapter<SongPagerRVListItemsAdapter.ViewHolder> {

    DatabaseHelper_Favourites databaseHelper_Favourites;
    BaseActivity activity;
    Utilities mUtilities;
    LanguageUtil languageUtil;
    ArrayList<AudioCls> alAudio;
    PagerItemControlListener pagerItemControlListener;
    int iPagerPosition;
    SongListPagerEnt songListPagerEnt;
    /**
     * Holds the ad view created most recently; a new ad row replaces it, so it refers only to the
     * last one.
     */
    NativeAdvanceAdView nativeAdvanceAdView;

    /**
     * The helpers are built once per adapter from the activity and reused by every bind. The
     * static NativeAdvanceAdView.alPos list is shared by all instances, and it is emptied when it
     * exists, so each new page adapter starts with it empty.
     */
    public SongPagerRVListItemsAdapter(BaseActivity activity, ArrayList<AudioCls> alAudio, SongListPagerEnt songListPagerEnt) {
        super();
        this.activity = activity;
        this.languageUtil = new LanguageUtil(activity);
        this.alAudio = alAudio;
        this.songListPagerEnt = songListPagerEnt;
        this.mUtilities = new Utilities(activity);
        this.databaseHelper_Favourites = new DatabaseHelper_Favourites(activity);

        if (NativeAdvanceAdView.alPos != null)
            NativeAdvanceAdView.alPos.clear();
    }

    /**
     * Call this before rows can be tapped, because the row click handlers call this listener
     * directly.
     */
    public void setPagerItemControlListener(PagerItemControlListener pagerItemControlListener) {
        this.pagerItemControlListener = pagerItemControlListener;
    }

    public void setPagerPosition(int iPagerPosition){
        this.iPagerPosition = iPagerPosition;
    }

    public ArrayList<AudioCls> getAlAudio(){
        return alAudio;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return null != alAudio ? alAudio.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands a holder bound at one
        // position to another. A native ad loaded into a row's frame therefore stays with that
        // row, and the child-count checks below skip reloading it on rebind.
        return position;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Tapping anywhere on the row does the same as the play/pause button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerItemControlListener.onPagerItemPlayPauseClicked(position , alAudio);
            }
        });

        // Song controls are drawn first; the ad logic below touches only the ad container views.
        updateSongControls(holder, position);

        // Native ads go at positions 2 and 5, then every NATIVE_LIST_AD_INTERVAL items after 5
        if (mUtilities.isOnline()) {
            // Ads load only when the device is online and the native-list flag is on; otherwise
            // the ad container is collapsed.
            if (AppConstants.bAdMobNativeListActive) {
                // Row 0 and rows 1, 3 and 4 never carry an ad, so their container is set to GONE.
                if (position == 0) {
                    holder.rlView.setVisibility(View.GONE);
                } else if (position == 2 || position == 5) {
                    // An ad is created only when the frame is empty, so rebinding a row keeps its
                    // loaded ad instead of requesting another. The ad view gets the loader, frame
                    // and container of this holder, plus this row's song link.
                    if (holder.flNativeListView.getChildCount() == 0) {
                        nativeAdvanceAdView = new NativeAdvanceAdView(activity, holder.pbLoader, holder.flNativeListView, holder.rlView);
                        nativeAdvanceAdView.loadAd(alAudio.get(position).getStrSLink());
                    }
                } else if (position > 5) {
                    // With an interval of 4, for example, rows 9, 13, 17 and so on get ads, since
                    // (9 - 5) % 4 == 0.
                    if ((((position - 5) % AppConstants.NATIVE_LIST_AD_INTERVAL) == 0) && (holder.flNativeListView.getChildCount() == 0)) {
                        nativeAdvanceAdView = new NativeAdvanceAdView(activity, holder.pbLoader, holder.flNativeListView, holder.rlView);
                        nativeAdvanceAdView.loadAd(alAudio.get(position).getStrSLink());
                    }
                } else {
                    holder.rlView.setVisibility(View.GONE);
                }

            } else {
                holder.rlView.setVisibility(View.GONE);
            }
        } else {
            holder.rlView.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout comes from the entity; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(songListPagerEnt.res_layout_songs_pager_list_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    /**
     * This is an inner class so it can read view ids from the adapter's songListPagerEnt. An id
     * that is not in the inflated layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txtvwSongTitle;
        public TextView txtvwSongArtist;
        public ImageView imgvwSongPlayPause;
        public ProgressBar progBarDownload;
        public ImageView imgvwSongDownload;
        public ImageView imgvwDownloadCancel;
        public ImageView imgvwSongRingtone;
        public ImageView imgvwSongFavourite;
        public ImageView imgvwSongShare;
        public ImageView imgvwCallerTune;
        public FrameLayout flNativeListView;
        public RelativeLayout rlView;
        public ProgressBar pbLoader;

        public ViewHolder(View view)
        {
            super(view);

            txtvwSongTitle = (TextView) view.findViewById(songListPagerEnt.res_id_txtvwSongTitle);
            txtvwSongArtist = (TextView) view.findViewById(songListPagerEnt.res_id_txtvwSongArtist);
            imgvwSongPlayPause = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwSongPlayPause);
            progBarDownload = (ProgressBar) view.findViewById(songListPagerEnt.res_id_progBarDownload);
            imgvwSongDownload = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwSongDownload);
            imgvwDownloadCancel = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwDownloadCancel);
            imgvwSongRingtone = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwSongRingtone);
            imgvwSongFavourite = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwSongFavourite);
            imgvwSongShare = (ImageView) view.findViewById(songListPagerEnt.res_id_imgvwSongShare);
            imgvwCallerTune = (ImageView) view.findViewById((songListPagerEnt.res_id_imgvw_callertune));
            flNativeListView = (FrameLayout) view.findViewById(songListPagerEnt.songs_fl_native);
            rlView = (RelativeLayout) view.findViewById(songListPagerEnt.songs_rl_native_view);
            pbLoader = (ProgressBar) view.findViewById(songListPagerEnt.songs_pb_loader);
        }
    }

    /**
     * Draws one row from the song at this position in the page's list and from the shared player
     * and download state, then wires the row's buttons. It runs on every bind.
     */
    private void updateSongControls(final ViewHolder viewHolder, final int position) {


        String strSongUrl = alAudio.get(position).getStrSLink();

        // The song link is the key for the download status, the progress map, the favourites
        // lookup and the playing-source check.
        DownloadManager.Status status = BaseActivity.downloadManager.getStatus(strSongUrl);

        String strSubTitle = "";
        String strTitle = "";

        // When the saved language is Marathi, the native title and album or artist are used; any
        // other language uses the English fields. bShowAlbumName picks the album over the artist
        // for the subtitle.
        if (languageUtil.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI)){
            strTitle = alAudio.get(position).getStrTitle();
            viewHolder.txtvwSongTitle.setText(strTitle);
            if (songListPagerEnt.bShowAlbumName) {
                strSubTitle = alAudio.get(position).getStrAlbum();
            } else {
                strSubTitle = alAudio.get(position).getStrArtist();
            }
        }else{
            strTitle = alAudio.get(position).getStrTitleEnglish();
            viewHolder.txtvwSongTitle.setText(strTitle);
            if (songListPagerEnt.bShowAlbumName) {
                strSubTitle = alAudio.get(position).getStrAlbumEnglish();
            } else {
                strSubTitle = alAudio.get(position).getStrArtistEnglish();
            }
        }

        viewHolder.txtvwSongArtist.setText(strSubTitle);


        // A null or empty subtitle hides the subtitle line with GONE.
        if (strSubTitle == null || strSubTitle.equalsIgnoreCase("")) {
            viewHolder.txtvwSongArtist.setVisibility(View.GONE);
        } else {
            viewHolder.txtvwSongArtist.setVisibility(View.VISIBLE);
        }

        // COMPLETE: there is nothing left to download or cancel, so those controls hide. The
        // ringtone button appears when the entity enables it.
        if (status == DownloadManager.Status.COMPLETE) {

            viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);

            viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
            viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
            if (songListPagerEnt.Item_Ringtone_Required) {
                viewHolder.imgvwSongRingtone.setVisibility(View.VISIBLE);
            }
        }

        // INCOMPLETE: the download button is offered again and the ringtone button is hidden.
        if (status == DownloadManager.Status.INCOMPLETE) {

            viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
            viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
            viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
            if (songListPagerEnt.Item_Ringtone_Required) {
                viewHolder.imgvwSongRingtone.setVisibility(View.INVISIBLE);
            }
        }

        // IN_QUEUE: only cancel is offered, and no progress is shown.
        if (status == DownloadManager.Status.IN_QUEUE) {
            viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
            viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
            viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
            if (songListPagerEnt.Item_Ringtone_Required) {
                viewHolder.imgvwSongRingtone.setVisibility(View.INVISIBLE);
            }
        }

        // IN_PROGRESS reads the percentage from BaseActivity.progressMapBase. For example, 42
        // shows the bar at 42, while 100 or a negative value hides the bar and keeps cancel
        // visible. With no map entry, the row shows the download button as if the download had not
        // started.
        if (status == DownloadManager.Status.IN_PROGRESS) {
            if (BaseActivity.progressMapBase.containsKey(strSongUrl)) {
                int progress = BaseActivity.progressMapBase.get(strSongUrl);
                if (progress >= 0 && progress < 100) {
                    viewHolder.progBarDownload.setVisibility(View.VISIBLE);
                    viewHolder.progBarDownload.setProgress(progress);
                } else {
                    viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
                }
                viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
                viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
                viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
                viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
            }
        }

        // The download tap checks three things in order: storage is available, the queue is below
        // MAX_DOWNLOADS, and the network is up. Only when all three pass is the icon hidden and
        // the listener asked to download. A failed check shows a centred toast.
        viewHolder.imgvwSongDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mUtilities.isSDCardAvailable()) {
                    if (BaseActivity.downloadManager.getDownloadList().size() < AppConstants.MAX_DOWNLOADS) {
                        if (mUtilities.isOnline(activity)) {
                            viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
                            pagerItemControlListener.onPagerItemDownloadClicked(position , alAudio);
                        } else {
                            viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
                            if (mUtilities != null) {
                                mUtilities.showToast(AppConstants.NetworkNotAvailable);
                            }
                        }
                    } else {
                        Toast toast = Toast.makeText(activity, "We cannot add more than " + AppConstants.MAX_DOWNLOADS + " files for downloading.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
                    }

                } else {
                    Toast toast = Toast.makeText(activity, AppConstants.SDCardNotAvailable, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // Cancel hides its own icon at once; the next bind redraws the controls from the download
        // status.
        viewHolder.imgvwDownloadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
                pagerItemControlListener.onPagerItemCancelClicked(position ,alAudio);
            }
        });

        // Colours are reset to normal first, so a row that is no longer playing loses its
        // highlight when it is rebound.
        viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_normal);
        viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_normal);


        // The highlight needs all of these: the player is playing, BaseActivity.iPosition equals
        // this row's page-local index, LIST_ARTIST_ID equals BASE_ARTIST_ID, FAVOURITE_LIST_ID is
        // not 1, and BaseActivity.strSongTitle matches the title shown in this row, ignoring case.
        if (BaseActivity.mediaPlayer != null) {
            if (BaseActivity.mediaPlayer.isPlaying()) {
                if (BaseActivity.iPosition == position) {
                    if (BaseActivity.LIST_ARTIST_ID == BaseActivity.BASE_ARTIST_ID) {
                        if (AppConstants.FAVOURITE_LIST_ID != 1) {
                            if (BaseActivity.strSongTitle.equalsIgnoreCase(strTitle)) {
                                viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_highlight);
                                viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_highlight);
                            } else {
                                viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_normal);
                                viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_normal);
                            }
                        } else {
                            viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_normal);
                            viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_normal);
                        }
                    } else {
                        viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_normal);
                        viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_normal);
                    }
                } else {
                    viewHolder.txtvwSongTitle.setTextColor(songListPagerEnt.res_color_item_normal);
                    viewHolder.txtvwSongArtist.setTextColor(songListPagerEnt.res_color_item_normal);
                }
            } else if (BaseActivity.bSongPaused) {
            }
        }

        // The favourite icon shows whether the favourites database holds a record for this song
        // link.
        if (songListPagerEnt.Favourite_Required) {
            viewHolder.imgvwSongFavourite.setVisibility(View.VISIBLE);
            if (databaseHelper_Favourites.getSong(alAudio.get(position).getStrSLink()) != null) {
                viewHolder.imgvwSongFavourite.setImageResource(songListPagerEnt.res_drawable_favourite_selected);
            } else {
                viewHolder.imgvwSongFavourite.setImageResource(songListPagerEnt.res_drawable_favourite_normal);
            }

            // A tap toggles the state: an existing record is deleted, otherwise the song is added.
            // The icon changes and the listener is told only when the database call returns true;
            // on false, only an error toast appears.
            viewHolder.imgvwSongFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AudioCls audio = alAudio.get(position);
                    if (databaseHelper_Favourites.getSong(audio.getStrSLink()) != null) {
                        if (databaseHelper_Favourites.deleteSong(audio)) {
                            viewHolder.imgvwSongFavourite.setImageResource(songListPagerEnt.res_drawable_favourite_normal);
                            Toast toast = Toast.makeText(activity, "Song Removed from Favourites", Toast.LENGTH_SHORT);
                            // The listener message uses the native title from getStrTitle,
                            // whatever the language setting.
                            pagerItemControlListener.onItemFavouriteClicked(position ,"Favourites Removed : "+alAudio.get(position).getStrTitle());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(activity, "Unable to remove Song from Favourites", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        if (databaseHelper_Favourites.addSong(audio)) {
                            Toast toast = Toast.makeText(activity, "Song Added to Favourites", Toast.LENGTH_SHORT);
                            pagerItemControlListener.onItemFavouriteClicked(position ,"Favourites Added : "+alAudio.get(position).getStrTitle());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            viewHolder.imgvwSongFavourite.setImageResource(songListPagerEnt.res_drawable_favourite_selected);
                        } else {
                            Toast toast = Toast.makeText(activity, "Unable to add Song to Favourites", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }
            });
        }

        viewHolder.imgvwSongPlayPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pagerItemControlListener.onPagerItemPlayPauseClicked(position , alAudio);
            }
        });


        if (BaseActivity.mediaPlayer != null) {
            if (BaseActivity.mediaPlayer.isPlaying()) {
                if (strSongUrl.equalsIgnoreCase(BaseActivity.mediaPlayer.getStrDataSoure())) {
                    viewHolder.imgvwSongPlayPause.setImageResource(songListPagerEnt.res_drawable_list_play);
                } else {
                    viewHolder.imgvwSongPlayPause.setImageResource(songListPagerEnt.res_drawable_list_play);
                }
            } else {
                viewHolder.imgvwSongPlayPause.setImageResource(songListPagerEnt.res_drawable_list_play);
            }
        }

        // This block sets the final ringtone visibility: the button shows only for COMPLETE
        // downloads, whatever the status branches above did.
        if (songListPagerEnt.Item_Ringtone_Required) {
            if (status == DownloadManager.Status.COMPLETE) {
                viewHolder.imgvwSongRingtone.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgvwSongRingtone.setVisibility(View.INVISIBLE);
            }

            viewHolder.imgvwSongRingtone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagerItemControlListener.onPagerItemRingtoneClicked(position , alAudio);
                }
            });
        }

        // The caller-tune button shows only when the entity requires it and the static
        // SongListPagerFragment.CallerTune flag is set, and only then is its click handler
        // attached.
        if (songListPagerEnt.Item_Caller_Tune_Required) {
            if (SongListPagerFragment.CallerTune) {
                viewHolder.imgvwCallerTune.setVisibility(View.VISIBLE);
                viewHolder.imgvwCallerTune.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagerItemControlListener.onPagerItemCallertuneClicked(position , alAudio);
                    }
                });
            }else{
                viewHolder.imgvwCallerTune.setVisibility(View.GONE);
            }
        }

        if (songListPagerEnt.Item_Share_Required) {
            viewHolder.imgvwSongShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share passes the native title from getStrTitle, not the title chosen by
                    // language.
                    pagerItemControlListener.onItemShareClicked(position,alAudio.get(position).getStrTitle());
                }
            });
        }
     }
}
