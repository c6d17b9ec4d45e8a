/*
 * Turns an EntitySongList into a FavouriteListEnt so that the parent adapter's row binding can
 * serve the song list unchanged. After the parent binds a row, this adapter adds the caller-tune
 * button and recolours the title and artist. It relies on the parent's protected
 * itemControlListener, alAudio and holder views.
 */
package com.brabelor.automation.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.classes.EntitySongList;
import com.brabelor.automation.entities.classes.FavouriteListEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.listeners.ItemControlListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.dm.DownloadManager;

import java.util.ArrayList;

/**
 * The song list's rows: FavouriteRVListAdapter's rows with EntitySongList's ids and flags, the
 * caller-tune icon when the list asks for it, and the playing row highlighted while this list is
 * the one playing.
 */
public class SongRVListAdapter extends FavouriteRVListAdapter {
    private final EntitySongList entitySongList;
    /**
     * The caller-tune icon shows only when both this flag and the entity's bCallerTuneRequired are
     * true.
     */
    private final boolean bCallerTune;

    public SongRVListAdapter(Context context, EntitySongList entitySongList, ArrayList<AudioCls> audio, DownloadManager downloadManager,
                             ItemControlListener itemControlListener, boolean bCallerTune) {
        // The conversion is static because it must run before super, where this is not yet usable.
        super(context, toFavouriteListEnt(entitySongList), audio, downloadManager, itemControlListener);
        this.entitySongList = entitySongList;
        this.bCallerTune = bCallerTune;
    }

    /**
     * Copies ids and flags one to one. Download, ringtone and favourite are forced on whatever the
     * entity says. The screen layout, list id, Exit_From_Here and Typeface_Required stay at 0 or
     * false.
     */
    private static FavouriteListEnt toFavouriteListEnt(EntitySongList songList) {
        FavouriteListEnt ent = new FavouriteListEnt();
        ent.res_layout_favourite_list_item = songList.item_song_list;
        ent.res_id_txtvwSongTitle = songList.songs_tv_title;
        ent.res_id_txtvwSongArtist = songList.songs_tv_artist;
        ent.res_id_imgvwSongDownload = songList.songs_iv_download;
        ent.res_id_imgvwDownloadCancel = songList.songs_iv_download_cancel;
        ent.res_id_imgvwSongPlayPause = songList.songs_iv_play_pause;
        ent.res_id_progBarDownload = songList.songs_pb_download;
        ent.res_id_imgvwRingtone = songList.songs_iv_ringtone;
        ent.res_id_imgvwSongFavourite = songList.songs_iv_favourite;
        ent.songs_fl_native = songList.songs_fl_native;
        ent.songs_rl_native_view = songList.songs_rl_native_view;
        ent.songs_pb_loader = songList.songs_pb_loader;
        ent.res_color_item_highlight = songList.iColorHighlight;
        ent.res_color_item_normal = songList.iColorNormal;
        ent.res_drawable_favourite_normal = songList.dFavNormal;
        ent.res_drawable_favourite_selected = songList.dFavSelected;
        ent.res_drawable_list_play = songList.res_drawable_list_play;
        ent.Item_Play_Pause_Required = songList.Item_Play_Pause_Required;
        ent.Show_Play_After_Download = songList.Show_Play_After_Download;
        ent.bShowAlbumName = songList.bShowAlbumOrArtist;
        ent.Item_Download_Required = true;
        ent.Item_Ringtone_Required = true;
        ent.Item_Favourite_Required = true;
        return ent;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The parent binds first, so the colours set below override whatever it applied to the
        // title and artist.
        super.onBindViewHolder(holder, position);
        ImageView ivCallerTune = (ImageView) holder.itemView.findViewById(entitySongList.songs_iv_callertune);
        if (entitySongList.bCallerTuneRequired && bCallerTune) {
            ivCallerTune.setVisibility(View.VISIBLE);
            ivCallerTune.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at this bind, with that song's link.
                    itemControlListener.onItemCallertuneClicked(position, alAudio.get(position).getStrSLink());
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            ivCallerTune.setVisibility(View.GONE);
        }
        // A row is highlighted only when all of these hold: a player is playing, its index is this
        // row, FAVOURITE_LIST_ID is not 1, the list and base artist ids match, and BaseActivity's
        // list is this very list object. The last check compares references, so equal songs in
        // another ArrayList do not count.
        boolean bPlayingHere = BaseActivity.mediaPlayer != null && BaseActivity.mediaPlayer.isPlaying()
                && BaseActivity.iPosition == position && AppConstants.FAVOURITE_LIST_ID != 1
                && BaseActivity.LIST_ARTIST_ID == BaseActivity.BASE_ARTIST_ID && BaseActivity.alBaseAudio == alAudio;
        // Reads the colours from entitySongList directly; they are the same values that were
        // copied into the parent's entity.
        int iColor = bPlayingHere ? entitySongList.iColorHighlight : entitySongList.iColorNormal;
        holder.txtvwSongTitle.setTextColor(iColor);
        holder.txtvwSongArtist.setTextColor(iColor);
    }
}
