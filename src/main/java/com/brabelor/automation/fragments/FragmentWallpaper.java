/*
 * Shows one home item's wallpapers, from BaseActivity.alHomeItems at the POSITION argument, in a
 * two-column grid whose cells are bound by bind. Each cell reads its link's status from
 * BaseActivity's download manager to show either the download button or the progress spinner and
 * blur overlay, and a thumbnail tap sends the whole list and the tapped index to PhotoActivity.
 * Registered as the activity's download listener, it keeps the shared progress map current and
 * rebinds the grid when a download's status changes. initFragment must run first, as every layout
 * and view id is read from the static entity.
 */
package com.brabelor.automation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.PhotoActivity;
import com.brabelor.automation.entities.classes.EntityWallpaper;
import com.brabelor.automation.entities.network.WallpapersCls;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The Wallpapers home item: a grid of thumbnails, each downloadable, and a tap opens PhotoActivity
 * from that wallpaper.
 */
public class FragmentWallpaper extends Fragment implements DownloadListener {
    public static EntityWallpaper entityWallpaper;
    private BaseActivity activity;
    private ArrayList<WallpapersCls> alWallpapers = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    public static void initFragment(EntityWallpaper entity) {
        entityWallpaper = entity;
    }

    @Override
    public void onAttach(Activity at) {
        super.onAttach(at);
        // Requires a BaseActivity host; attaching makes this fragment the activity's single
        // download listener.
        activity = (BaseActivity) at;
        activity.setDownloadListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(entityWallpaper.fragment_wallpaper, container, false);
        alWallpapers = BaseActivity.alHomeItems.get(getArguments().getInt(AppConstants.POSITION)).getAlWallpaper();
        RecyclerView rvWallpapers = (RecyclerView) v.findViewById(entityWallpaper.wallpaper_rv_list);
        rvWallpapers.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; all
                // binding goes through bind with the item view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(entityWallpaper.item_wallpaper, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                bind(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return alWallpapers.size();
            }
        };
        rvWallpapers.setAdapter(adapter);
        activity.hideAdView(false);
        return v;
    }

    private void bind(View itemView, final int position) {
        final String strLink = alWallpapers.get(position).getStrLink();
        ImageView ivThumb = (ImageView) itemView.findViewById(entityWallpaper.wallpaper_iv_thumb);
        // The current drawable is the placeholder, so a reused cell keeps its previous image until
        // the new one loads.
        Picasso.with(activity).load(alWallpapers.get(position).getStrThumb()).placeholder(ivThumb.getDrawable()).into(ivThumb);
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PhotoActivity.class);
                // PhotoActivity gets the full list with the start index, e.g. tapping the third
                // cell passes position 2.
                intent.putParcelableArrayListExtra(AppConstants.WALLPAPER_LIST, alWallpapers);
                intent.putExtra(AppConstants.POSITION, position);
                startActivity(intent);
            }
        });
        DownloadManager.Status status = BaseActivity.downloadManager.getStatus(strLink);
        // IN_QUEUE and IN_PROGRESS both count as running; then the spinner and blur show,
        // otherwise they are GONE and take no space.
        boolean bRunning = status == DownloadManager.Status.IN_PROGRESS || status == DownloadManager.Status.IN_QUEUE;
        itemView.findViewById(entityWallpaper.wallpaper_dp_progress).setVisibility(bRunning ? View.VISIBLE : View.GONE);
        itemView.findViewById(entityWallpaper.wallpaper_v_blur).setVisibility(bRunning ? View.VISIBLE : View.GONE);
        View ivDownload = itemView.findViewById(entityWallpaper.wallpaper_iv_download);
        // The download button shows only for INCOMPLETE, so it hides while running and after
        // completion.
        ivDownload.setVisibility(status == DownloadManager.Status.INCOMPLETE ? View.VISIBLE : View.GONE);
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reclaims the activity's one listener slot, which another fragment may hold,
                // before the download starts.
                activity.setDownloadListener(FragmentWallpaper.this);
                activity.startItemDownloading(position, strLink);
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onItemDownloadProgressChanged(String strUrl, int iProgress) {
        // Only records progress: bind reads none, so there is nothing to redraw.
        BaseActivity.progressMapBase.put(strUrl, iProgress);
    }

    @Override
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strUrl, String strFilePath) {
        // Any status but DOWNLOADING clears the entry, and the whole grid is rebound, since only
        // the URL is known.
        if (status != Downloader.DownloadStatus.DOWNLOADING) {
            BaseActivity.progressMapBase.remove(strUrl);
        }
        adapter.notifyDataSetChanged();
    }
}
