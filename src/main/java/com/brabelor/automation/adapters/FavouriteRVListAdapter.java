/*
 * Binds a list of audio items into RecyclerView rows whose layout, view ids, colours, drawables
 * and feature flags all come from a FavouriteListEnt, so one adapter can serve differently styled
 * lists. For each row, onBindViewHolder sets a row click, delegates title, download, favourite,
 * play and ringtone controls to updateSongControls, and then decides whether to show a native ad
 * slot. Download state is read from the shared DownloadManager by the item's link, progress from
 * BaseActivity.progressMapBase, and playback state from BaseActivity's static player fields. User
 * actions are not handled here: they are forwarded to the ItemControlListener by position and
 * link, except favourites, which are also written to the favourites database directly.
 */
package com.brabelor.automation.adapters;

import android.content.Context;
import android.graphics.Typeface;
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
import com.brabelor.automation.entities.classes.FavouriteListEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.helpers.db.DatabaseHelper_Favourites;
import com.brabelor.automation.listeners.ItemControlListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.LanguageUtil;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.automation.views.NativeAdvanceSingleList;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.DownloadManager.Status;

import java.util.ArrayList;

public class FavouriteRVListAdapter extends RecyclerView.Adapter<FavouriteRVListAdapter.ViewHolder> {
    Context context;
    /**
     * Supplies every resource id, colour, drawable and Boolean feature switch used below;
     * ViewHolder lookups and onCreateViewHolder depend on it being set before any row is created.
     */
    FavouriteListEnt favouriteListEnt;
    /**
     * Backing list, indexed directly by adapter position in every bind and click handler; a null
     * list makes getItemCount report zero rows.
     */
    ArrayList<AudioCls> alAudio;
    DownloadManager downloadManager;
    ItemControlListener itemControlListener;
    LanguageUtil languageUtil;
    DatabaseHelper_Favourites databaseHelper;
    private Utilities mUtilities;
    private Typeface typeface;
    /**
     * Holds only the ad view created most recently; earlier ones live on inside their own row
     * containers.
     */
    NativeAdvanceSingleList nativeAdvanceAdView;

    public FavouriteRVListAdapter(Context context, FavouriteListEnt favouriteListEnt, ArrayList<AudioCls> audio, DownloadManager downloadManager, ItemControlListener itemControlListener) {
        this.context = context;
        this.languageUtil = new LanguageUtil(context);
        this.favouriteListEnt = favouriteListEnt;
        this.alAudio = audio;
        this.itemControlListener = itemControlListener;
        this.downloadManager = downloadManager;
        mUtilities = new Utilities(context);
        databaseHelper = new DatabaseHelper_Favourites(context);
        // The static alPosition list on NativeAdvanceSingleList is shared across instances, so
        // each new adapter empties it before any row binds.
        if (NativeAdvanceSingleList.alPosition != null) {
            NativeAdvanceSingleList.alPosition.clear();
        }

    }

    /**
     * Only applied when favouriteListEnt.Typeface_Required is true and a non-null typeface has
     * been set; call it before rows bind, or rows already shown keep their old font until rebound.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public int getItemCount() {
        return alAudio != null ? alAudio.size() : 0;
    }

    /**
     * Caches row views found by ids taken from favouriteListEnt, so the inflated layout must
     * contain these ids or the fields stay null and later binds fail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvwSongTitle, txtvwSongArtist;
        public ImageView imgvwSongPlayPause, imgvwSongDownload, imgvwDownloadCancel, imgvwSetRingtone, imgvwSongFavourite;
        public ProgressBar progBarDownload;
        public FrameLayout flNativeListView;
        public RelativeLayout rlView;
        public ProgressBar pbLoader;

        public ViewHolder(View itemView) {
            super(itemView);
            txtvwSongTitle = (TextView) itemView.findViewById(favouriteListEnt.res_id_txtvwSongTitle);
            txtvwSongArtist = (TextView) itemView.findViewById(favouriteListEnt.res_id_txtvwSongArtist);
            imgvwSongPlayPause = (ImageView) itemView.findViewById(favouriteListEnt.res_id_imgvwSongPlayPause);
            progBarDownload = (ProgressBar) itemView.findViewById(favouriteListEnt.res_id_progBarDownload);
            imgvwSongDownload = (ImageView) itemView.findViewById(favouriteListEnt.res_id_imgvwSongDownload);
            imgvwDownloadCancel = (ImageView) itemView.findViewById(favouriteListEnt.res_id_imgvwDownloadCancel);
            imgvwSetRingtone = (ImageView) itemView.findViewById(favouriteListEnt.res_id_imgvwRingtone);
            imgvwSongFavourite = (ImageView) itemView.findViewById(favouriteListEnt.res_id_imgvwSongFavourite);
            flNativeListView = (FrameLayout) itemView.findViewById(favouriteListEnt.songs_fl_native);
            rlView = (RelativeLayout) itemView.findViewById(favouriteListEnt.songs_rl_native_view);
            pbLoader = (ProgressBar) itemView.findViewById(favouriteListEnt.songs_pb_loader);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listener captures the position this holder was bound with, so the click reports that
        // index even if alAudio changes without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemControlListener.onItemClick(v, position);
            }
        });

        updateSongControls(holder, position);

        // Native ads show at positions 2 and 5, then every NATIVE_LIST_AD_INTERVAL items after 5
        if (mUtilities.isOnline()) {
            if (AppConstants.bAdMobNativeListActive) {
                if (position == 0) {
                    holder.rlView.setVisibility(View.GONE);
                } else if (position == 2 || position == 5) {
                    holder.rlView.setVisibility(View.VISIBLE);
                    // An ad is requested only while the container is empty, so rebinding a holder
                    // that already holds an ad reuses it instead of loading again.
                    if (holder.flNativeListView.getChildCount() == 0) {
                        nativeAdvanceAdView = new NativeAdvanceSingleList(context, holder.pbLoader, holder.flNativeListView, holder.rlView);
                        // The item's link at this position is passed to loadAd along with the
                        // holder's loader, container and wrapper views.
                        nativeAdvanceAdView.loadAd(alAudio.get(position).getStrSLink());
                    }
                } else if (position > 5) {
                    if ((position - 5) % AppConstants.NATIVE_LIST_AD_INTERVAL == 0) {
                        holder.rlView.setVisibility(View.VISIBLE);

                        if (holder.flNativeListView.getChildCount() == 0) {
                            nativeAdvanceAdView = new NativeAdvanceSingleList(context, holder.pbLoader, holder.flNativeListView, holder.rlView);
                            nativeAdvanceAdView.loadAd(alAudio.get(position).getStrSLink());
                        }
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


    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position; this keeps an ad loaded into a row's container tied
     * to that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void updateSongControls(final ViewHolder viewHolder, final int position) {
        // The link is the key for download status, progress lookup, the favourites database and
        // the play and ringtone callbacks.
        final String url = alAudio.get(position).getStrSLink();

        Status status = downloadManager.getStatus(url);

        if (favouriteListEnt.Typeface_Required) {
            if (typeface != null) {
                viewHolder.txtvwSongTitle.setTypeface(typeface);
                viewHolder.txtvwSongArtist.setTypeface(typeface);
            }
        }

        String strTitle, strAlbum;
        // The saved language picks the field set: Marathi uses the plain title, album and artist
        // fields, any other language uses the English variants. bShowAlbumName then chooses album
        // over artist for the second line, and strTitle is kept for the now-playing comparison
        // further down.
        if (languageUtil.getLanguageSavedName().equalsIgnoreCase(LanguageUtil.MARATHI)) {
            viewHolder.txtvwSongTitle.setText(alAudio.get(position).getStrTitle());
            strTitle = alAudio.get(position).getStrTitle();
            if (favouriteListEnt.bShowAlbumName) {
                strAlbum = alAudio.get(position).getStrAlbum();
            } else {
                strAlbum = alAudio.get(position).getStrArtist();
            }
        } else {
            viewHolder.txtvwSongTitle.setText(alAudio.get(position).getStrTitleEnglish());
            strTitle = alAudio.get(position).getStrTitleEnglish();
            if (favouriteListEnt.bShowAlbumName) {
                strAlbum = alAudio.get(position).getStrAlbumEnglish();
            } else {
                strAlbum = alAudio.get(position).getStrArtistEnglish();
            }
        }

        // A null or empty second line hides the artist view; otherwise it shows the album or artist.
        if (strAlbum == null || strAlbum.equalsIgnoreCase("")) {
            viewHolder.txtvwSongArtist.setVisibility(View.GONE);
        } else {
            viewHolder.txtvwSongArtist.setVisibility(View.VISIBLE);
            viewHolder.txtvwSongArtist.setText(strAlbum);
        }


        viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_normal);


        // A completed download hides the progress bar, cancel and download buttons and shows play
        // if play is enabled. For any other status, Show_Play_After_Download hides play until the
        // file is complete.
        if (status == Status.COMPLETE) {
            if (favouriteListEnt.Item_Play_Pause_Required) {
                viewHolder.imgvwSongPlayPause.setVisibility(View.VISIBLE);
            }
            viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
            viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
            viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
        } else {
            if (favouriteListEnt.Item_Play_Pause_Required) {
                if (favouriteListEnt.Show_Play_After_Download) {
                    viewHolder.imgvwSongPlayPause.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.imgvwSongPlayPause.setVisibility(View.VISIBLE);
                }
            }
        }

        // An incomplete download resets the bar to zero and offers the download button again,
        // regardless of Item_Download_Required.
        if (status == Status.INCOMPLETE) {
            viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
            viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
            viewHolder.progBarDownload.setProgress(0);

            viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
        }

        // A queued item swaps the download button for cancel, but only when downloads are enabled
        // for this list.
        if (status == Status.IN_QUEUE) {
            if (favouriteListEnt.Item_Download_Required) {
                viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
                viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
            }
        }

        if (status == Status.IN_PROGRESS) {
            viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);

            // Progress comes from a map in BaseActivity keyed by link. A value from 0 to 99 shows
            // the bar at that value. Any other value, such as 100 or a negative number, hides the
            // bar and resets it to zero, but cancel stays visible. With no entry at all, both the
            // bar and cancel are hidden.
            if (BaseActivity.progressMapBase.containsKey(url)) {
                int progress = BaseActivity.progressMapBase.get(url);

                if (progress >= 0 && progress < 100) {
                    viewHolder.progBarDownload.setVisibility(View.VISIBLE);
                    viewHolder.progBarDownload.setProgress(progress);
                    viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
                    viewHolder.progBarDownload.setProgress(0);
                    viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
                }

                if (favouriteListEnt.Item_Download_Required) {
                    viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.progBarDownload.setVisibility(View.INVISIBLE);
                viewHolder.progBarDownload.setProgress(0);
                viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
            }
        }


        // Download and cancel listeners are attached only for lists that enable downloads;
        // otherwise the buttons keep whatever listener the holder already had.
        if (favouriteListEnt.Item_Download_Required) {
            viewHolder.imgvwSongDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: storage, queue size, then network. With MAX_DOWNLOADS
                    // of 5 and five entries already in the download list, the limit toast shows
                    // and the button stays visible. Only when all three pass is the button hidden
                    // and the request handed to the listener.
                    if (mUtilities.isSDCardAvailable()) {
                        if (downloadManager.getDownloadList().size() < AppConstants.MAX_DOWNLOADS) {
                            if (mUtilities.isOnline(context)) {
                                viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
                                itemControlListener.onItemDownloadClicked(position, alAudio.get(position).getStrSLink());
                            } else {
                                viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
                                if (mUtilities != null) {
                                    mUtilities.showToast(AppConstants.NetworkNotAvailable);
                                }
                            }
                        } else {
                            Toast mToastMsg = Toast.makeText(context, "We cannot add more than " + AppConstants.MAX_DOWNLOADS + " files for downloading.", Toast.LENGTH_SHORT);
                            mToastMsg.setGravity(Gravity.CENTER, 0, 0);
                            mToastMsg.show();
                            viewHolder.imgvwSongDownload.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast mToastMsg = Toast.makeText(context, AppConstants.SDCardNotAvailable, Toast.LENGTH_SHORT);
                        mToastMsg.setGravity(Gravity.CENTER, 0, 0);
                        mToastMsg.show();
                    }

                }
            });
            viewHolder.imgvwDownloadCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel hides itself at once and leaves the actual cancelling to the
                    // listener, keyed by position and link.
                    viewHolder.imgvwDownloadCancel.setVisibility(View.INVISIBLE);
                    itemControlListener.onItemCancelClicked(position, alAudio.get(position).getStrSLink());
                }
            });
        }

        // The queued-state visibility is applied again after the listeners are set, so a queued
        // row always ends with cancel showing and download hidden.
        if (status == Status.IN_QUEUE) {
            if (favouriteListEnt.Item_Download_Required) {
                viewHolder.imgvwDownloadCancel.setVisibility(View.VISIBLE);
                viewHolder.imgvwSongDownload.setVisibility(View.INVISIBLE);
            }
        }

        // Both lines are reset to the normal colour first, so a reused holder never keeps a
        // highlight from an earlier bind.
        viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_normal);
        viewHolder.txtvwSongArtist.setTextColor(favouriteListEnt.res_color_item_normal);

        // A row is highlighted only when all of these hold: the player exists and is playing, its
        // stored index equals this position, FAVOURITE_LIST_ID is 1, and the stored title matches
        // strTitle, ignoring case. Because strTitle depends on the language, the stored title must
        // use the same language for the match to succeed.
        if (BaseActivity.mediaPlayer != null) {
            if (BaseActivity.mediaPlayer.isPlaying()) {
                if (BaseActivity.iPosition == position) {
                    if (AppConstants.FAVOURITE_LIST_ID == 1) {
                        if (BaseActivity.strSongTitle.equalsIgnoreCase(strTitle)) {
                            viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_highlight);
                            viewHolder.txtvwSongArtist.setTextColor(favouriteListEnt.res_color_item_highlight);
                        } else {
                            viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_normal);
                            viewHolder.txtvwSongArtist.setTextColor(favouriteListEnt.res_color_item_normal);
                        }
                    } else {
                        viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_normal);
                        viewHolder.txtvwSongArtist.setTextColor(favouriteListEnt.res_color_item_normal);
                    }
                } else {
                    viewHolder.txtvwSongTitle.setTextColor(favouriteListEnt.res_color_item_normal);
                    viewHolder.txtvwSongArtist.setTextColor(favouriteListEnt.res_color_item_normal);
                }
            } else if (BaseActivity.bSongPaused) {

            }

        }


        if (favouriteListEnt.Item_Favourite_Required) {
            viewHolder.imgvwSongFavourite.setVisibility(View.VISIBLE);
            // The icon state comes from a database lookup by link on every bind, so it reflects
            // the stored favourites and not any flag on the item.
            AudioCls entity = databaseHelper.getSong(alAudio.get(position).getStrSLink());
            if (entity != null) {
                viewHolder.imgvwSongFavourite.setImageResource(favouriteListEnt.res_drawable_favourite_selected);
            } else {
                viewHolder.imgvwSongFavourite.setImageResource(favouriteListEnt.res_drawable_favourite_normal);
            }

            viewHolder.imgvwSongFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership by checking the database again at click time: an existing
                    // entry is deleted, a missing one is added. The icon changes and the listener
                    // gets a message naming the title only when the database call succeeds; on
                    // failure a centred toast is shown instead. Either way the listener is then
                    // called a second time with the item's link.
                    AudioCls item = alAudio.get(position);
                    if (databaseHelper.getSong(item.getStrSLink()) != null) {
                        boolean deleted = databaseHelper.deleteSong(item);
                        if (deleted) {
                            viewHolder.imgvwSongFavourite.setImageResource(favouriteListEnt.res_drawable_favourite_normal);
                            itemControlListener.onItemFavouriteClicked(position, "Favourite Removed : " + alAudio.get(position).getStrTitle());
                            mUtilities.showToast("Song Removed from Favourites");
                        } else {
                            Toast toast = Toast.makeText(context, "Unable to remove Song from Favourites", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        boolean inserted = databaseHelper.addSong(item);
                        if (inserted) {
                            Toast toast = Toast.makeText(context, "Song Added to Favourites", Toast.LENGTH_SHORT);
                            itemControlListener.onItemFavouriteClicked(position, "Favourite Added : " + alAudio.get(position).getStrTitle());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            viewHolder.imgvwSongFavourite.setImageResource(favouriteListEnt.res_drawable_favourite_selected);

                        } else {
                            Toast toast = Toast.makeText(context, "Unable to add Song to Favourites", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                    itemControlListener.onItemFavouriteClicked(position, item.getStrSLink());
                }
            });
        }

        if (favouriteListEnt.Item_Play_Pause_Required) {
            // Play and pause are left to the listener, which gets the position and the link
            // captured at bind time.
            viewHolder.imgvwSongPlayPause.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemControlListener.onItemPlayPauseClicked(position, url);
                }
            });
            // When a player exists, the list play drawable is set in every playing or paused case;
            // when the player is null the icon is left as the holder last had it.
            if (BaseActivity.mediaPlayer != null) {
                if (BaseActivity.mediaPlayer.isPlaying()) {
                    if (url.equalsIgnoreCase(BaseActivity.mediaPlayer.getStrDataSoure())) {
                        viewHolder.imgvwSongPlayPause.setImageResource(favouriteListEnt.res_drawable_list_play);
                    } else {
                        viewHolder.imgvwSongPlayPause.setImageResource(favouriteListEnt.res_drawable_list_play);
                    }
                } else {
                    viewHolder.imgvwSongPlayPause.setImageResource(favouriteListEnt.res_drawable_list_play);
                }
            }
        }

        if (favouriteListEnt.Item_Ringtone_Required) {
            // The ringtone button is visible only for completed downloads, though its listener is
            // attached in both cases and forwards position and link.
            if (status == Status.COMPLETE) {
                viewHolder.imgvwSetRingtone.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgvwSetRingtone.setVisibility(View.INVISIBLE);
            }
            viewHolder.imgvwSetRingtone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemControlListener.onItemRingtoneClicked(position, url);
                }
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout comes from favouriteListEnt and is inflated without attaching it to the
        // parent, so RecyclerView can add it itself; viewType is ignored because every position
        // inflates the same layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(favouriteListEnt.res_layout_favourite_list_item, parent, false);
        return new ViewHolder(v);
    }
}
