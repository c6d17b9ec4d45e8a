/*
 * Queues each link as a Downloader on one background thread, so downloads run one after another.
 * The downloads map holds only links that are queued or running; an entry leaves it when it is
 * cancelled or when its Downloader reports an end status. Callbacks arrive on the download thread
 * and are posted to the main looper before they reach the listener. Progress from a Downloader
 * that is no longer in the map is dropped.
 */
package com.brabelor.dm;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brabelor.automation.listeners.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads links one at a time into the app's music folder. The download list holds the links
 * queued or in progress; progress and status changes reach the listener on the main thread.
 */
public class DownloadManager implements Downloader.Callback {

	public enum Status {
		COMPLETE, INCOMPLETE, IN_QUEUE, IN_PROGRESS
	}

	private final File downloadDir;
	private final LinkedHashMap<String, Downloader> downloads = new LinkedHashMap<>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private DownloadListener downloadListener;

	public DownloadManager(Context context) {
		// getExternalFilesDir gives null when external storage is not available, and the Music
		// folder under the files directory is used instead.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
		downloadDir = dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_MUSIC);
	}

	public void setDownloadListener(DownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	/**
	 * A link already queued or in progress is not added again.
	 */
	public synchronized void startDownload(String strUrl) {
		if (downloads.containsKey(strUrl)) {
			return;
		}
		Downloader downloader = new Downloader(strUrl, getFilePath(strUrl), this);
		downloads.put(strUrl, downloader);
		executor.execute(downloader);
	}

	public synchronized Status getStatus(String strUrl) {
		Downloader downloader = downloads.get(strUrl);
		if (downloader != null) {
			// bStarted turns true only once run begins, which tells a waiting job apart from a
			// running one.
			return downloader.bStarted ? Status.IN_PROGRESS : Status.IN_QUEUE;
		}
		// When no job is in the map, a file at the target path means the download is done, because
		// the Downloader writes there only by renaming a finished part file.
		return new File(getFilePath(strUrl)).exists() ? Status.COMPLETE : Status.INCOMPLETE;
	}

	/**
	 * Stops a queued or running download; a finished file stays.
	 */
	public synchronized void cancelDownload(String strUrl) {
		Downloader downloader = downloads.remove(strUrl);
		if (downloader != null) {
			downloader.cancel();
		}
	}

	public String getFilePath(String strUrl) {
		// A link ending in /music/song.mp3 is saved as song.mp3. A link with no path segment uses
		// the decimal hash code of the whole link as its name.
		String strName = Uri.parse(strUrl).getLastPathSegment();
		return new File(downloadDir, strName != null ? strName : String.valueOf(strUrl.hashCode())).getPath();
	}

	public synchronized ArrayList<String> getDownloadList() {
		return new ArrayList<>(downloads.keySet());
	}

	@Override
	public void onProgress(final Downloader downloader, final int iProgress) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (downloadListener != null && isCurrent(downloader)) {
					downloadListener.onItemDownloadProgressChanged(downloader.strUrl, iProgress);
				}
			}
		});
	}

	@Override
	public void onStatus(final Downloader downloader, final Downloader.DownloadStatus status) {
		if (status != Downloader.DownloadStatus.DOWNLOADING) {
			synchronized (this) {
				// The identity check keeps the old Downloader's end status from removing a newer
				// Downloader for the same link that was started after a cancel.
				if (downloads.get(downloader.strUrl) == downloader) {
					downloads.remove(downloader.strUrl);
				}
			}
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (downloadListener != null) {
					downloadListener.onDownloadStatusChanged(status, downloader.strUrl, downloader.strFilePath);
				}
			}
		});
	}

	private synchronized boolean isCurrent(Downloader downloader) {
		return downloads.get(downloader.strUrl) == downloader;
	}
}
