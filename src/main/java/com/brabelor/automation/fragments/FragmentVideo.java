/*
 * Lists the videos of one home item, taken from BaseActivity.alHomeItems by the POSITION argument,
 * and drives each row from BaseActivity's shared download manager and progress map. Binding reads
 * each link's download status to choose which of the download, cancel and progress views show;
 * taps start or cancel a download and rebind that row. As the activity's download listener, the
 * fragment stores progress in the shared map and redraws the whole list on progress and status
 * changes, since the callbacks carry a URL rather than a row. initFragment must run first, because
 * all layout and view ids come from the static entity.
 */
package com.brabelor.automation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.activities.VideoActivity;
import com.brabelor.automation.activities.YoutubeActivity;
import com.brabelor.automation.entities.classes.EntityVideo;
import com.brabelor.automation.entities.network.VideoCls;
import com.brabelor.automation.listeners.DownloadListener;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.dm.DownloadManager;
import com.brabelor.dm.Downloader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The Videos home item: each row plays its video, a YouTube link in YoutubeActivity and any other
 * in VideoActivity (the downloaded file once there), and downloads it with progress and cancel.
 */
public class FragmentVideo extends Fragment implements DownloadListener {
    /**
     * Static resource ids, set by initFragment; null before that.
     */
    public static EntityVideo entityVideo;
    private BaseActivity activity;
    private ArrayList<VideoCls> alVideo = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    public static void initFragment(EntityVideo entity) {
        entityVideo = entity;
    }

    @Override
    public void onAttach(Activity at) {
        super.onAttach(at);
        // The cast requires a BaseActivity host; registering here makes this fragment the
        // activity's download listener as soon as it is attached.
        activity = (BaseActivity) at;
        activity.setDownloadListener(this);
    }

    /**
     * A plain substring test: the host name may appear anywhere in the string, so any link
     * containing it is sent to YoutubeActivity.
     */
    public static boolean isYoutubeLink(String strUrl) {
        return strUrl.contains("youtube.com") || strUrl.contains("youtu.be");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(entityVideo.fragment_video, container, false);
        // Reads the home item at the index passed in the arguments; the adapter reads alVideo on
        // every bind, so the item count and positions follow that list.
        alVideo = BaseActivity.alHomeItems.get(getArguments().getInt(AppConstants.POSITION)).getAlVideo();
        RecyclerView rvVideos = (RecyclerView) v.findViewById(entityVideo.video_rv_list);
        rvVideos.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerView.Adapter<VideoHolder>() {
            @Override
            public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(entityVideo.item_video_list, parent, false));
            }

            @Override
            public void onBindViewHolder(VideoHolder holder, int position) {
                holder.bind(alVideo.get(position), position);
            }

            @Override
            public int getItemCount() {
                return alVideo.size();
            }
        };
        rvVideos.setAdapter(adapter);
        activity.hideAdView(false);
        return v;
    }

    private void play(VideoCls video) {
        String strLink = video.getStrLink();
        Intent intent;
        if (isYoutubeLink(strLink)) {
            intent = new Intent(activity, YoutubeActivity.class);
        } else {
            intent = new Intent(activity, VideoActivity.class);
            // Only non-YouTube links reach this branch; when the manager reports the link
            // COMPLETE, the local file path replaces the URL so VideoActivity plays the saved
            // copy.
            if (BaseActivity.downloadManager.getStatus(strLink) == DownloadManager.Status.COMPLETE) {
                strLink = BaseActivity.downloadManager.getFilePath(strLink);
            }
        }
        intent.putExtra(AppConstants.VIDEO_URL, strLink);
        startActivity(intent);
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb, ivPlay, ivDownload, ivCancel;
        final TextView tvTitle, tvArtist;
        final ProgressBar pbProgress;

        VideoHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(entityVideo.video_iv_thumb);
            ivPlay = (ImageView) itemView.findViewById(entityVideo.video_iv_play);
            ivDownload = (ImageView) itemView.findViewById(entityVideo.video_iv_download);
            ivCancel = (ImageView) itemView.findViewById(entityVideo.video_iv_download_cancel);
            tvTitle = (TextView) itemView.findViewById(entityVideo.video_tv_title);
            tvArtist = (TextView) itemView.findViewById(entityVideo.video_tv_artist);
            pbProgress = (ProgressBar) itemView.findViewById(entityVideo.video_pb_progress);
        }

        void bind(final VideoCls video, final int position) {
            final String strLink = video.getStrLink();
            tvTitle.setText(video.getStrTitle());
            tvArtist.setText(video.getStrArtist());
            // The current drawable serves as placeholder, so a recycled row keeps its old image
            // until the new thumbnail loads.
            Picasso.with(activity).load(video.getStrThumb()).placeholder(ivThumb.getDrawable()).into(ivThumb);
            itemView.findViewById(entityVideo.video_fl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(video);
                }
            });
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(video);
                }
            });
            DownloadManager.Status status = BaseActivity.downloadManager.getStatus(strLink);
            // Queued and running downloads both count as running, e.g. IN_QUEUE shows cancel and
            // the progress bar at the stored value, or 0 if none yet; the download button shows
            // only for INCOMPLETE, and never for YouTube links.
            boolean bRunning = status == DownloadManager.Status.IN_PROGRESS || status == DownloadManager.Status.IN_QUEUE;
            ivDownload.setVisibility(status == DownloadManager.Status.INCOMPLETE && !isYoutubeLink(strLink) ? View.VISIBLE : View.INVISIBLE);
            ivCancel.setVisibility(bRunning ? View.VISIBLE : View.INVISIBLE);
            Integer iProgress = BaseActivity.progressMapBase.get(strLink);
            pbProgress.setVisibility(bRunning ? View.VISIBLE : View.INVISIBLE);
            pbProgress.setProgress(iProgress != null ? iProgress : 0);
            ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity holds a single listener, which another fragment may have taken,
                    // so this one registers itself again before starting.
                    activity.setDownloadListener(FragmentVideo.this);
                    activity.startItemDownloading(position, strLink);
                    // Rebinds this row so its icons move to the queued state at once.
                    adapter.notifyItemChanged(position);
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress entry goes before the cancel, so the rebind below finds no
                    // stored percentage for this link.
                    BaseActivity.progressMapBase.remove(strLink);
                    BaseActivity.downloadManager.cancelDownload(strLink);
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public void onItemDownloadProgressChanged(String strUrl, int iProgress) {
        BaseActivity.progressMapBase.put(strUrl, iProgress);
        // The callback gives a URL, not a row, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strUrl, String strFilePath) {
        // Any status other than DOWNLOADING ends the download, so its stored progress is dropped.
        if (status != Downloader.DownloadStatus.DOWNLOADING) {
            BaseActivity.progressMapBase.remove(strUrl);
        }
        adapter.notifyDataSetChanged();
    }
}
