/*
 * Runs one download. It does nothing if it was cancelled while queued; otherwise it reports
 * DOWNLOADING, streams the response into a part file next to the target, sends whole-percent
 * progress, and reports COMPLETE, CANCELLED or FAILED at the end. Cancelling only sets a flag,
 * which the copy loop checks after each read.
 */
package com.brabelor.dm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one link over HTTP into a file. The data goes to a ".part" file that is renamed when
 * complete, so the target file exists only once the whole download is there.
 */
public class Downloader implements Runnable {

	public enum DownloadStatus {
		DOWNLOADING, COMPLETE, CANCELLED, FAILED
	}

	/**
	 * Called on the download thread.
	 */
	interface Callback {
		void onProgress(Downloader downloader, int iProgress);

		void onStatus(Downloader downloader, DownloadStatus status);
	}

	private static final int TIMEOUT_MS = 20000;
	final String strUrl;
	final String strFilePath;
	private final Callback callback;
	private volatile boolean bCancelled = false;
	volatile boolean bStarted = false;

	Downloader(String strUrl, String strFilePath, Callback callback) {
		this.strUrl = strUrl;
		this.strFilePath = strFilePath;
		this.callback = callback;
	}

	void cancel() {
		bCancelled = true;
	}

	@Override
	public void run() {
		// A job cancelled while still queued returns without any status callback.
		if (bCancelled) {
			return;
		}
		bStarted = true;
		callback.onStatus(this, DownloadStatus.DOWNLOADING);
		File part = new File(strFilePath + ".part");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				// getContentLength gives -1 when the server sends no length, and progress then
				// stays at 0.
				long lTotal = connection.getContentLength();
				part.getParentFile().mkdirs();
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[8192];
					long lDone = 0;
					int iLastProgress = -1;
					int n;
					while ((n = in.read(buffer)) != -1) {
						if (bCancelled) {
							break;
						}
						out.write(buffer, 0, n);
						lDone += n;
						// The long product avoids int overflow on large files: 500 of 2000 bytes
						// gives 25. A callback fires only when the percentage changes.
						int iProgress = lTotal > 0 ? (int) (lDone * 100 / lTotal) : 0;
						if (iProgress != iLastProgress) {
							iLastProgress = iProgress;
							callback.onProgress(this, iProgress);
						}
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			// After a cancel the part file is removed, so no partial data stays on disk.
			if (bCancelled) {
				part.delete();
				callback.onStatus(this, DownloadStatus.CANCELLED);
			} else if (part.renameTo(new File(strFilePath))) {
				callback.onStatus(this, DownloadStatus.COMPLETE);
			} else {
				throw new IOException("Cannot write " + strFilePath);
			}
		} catch (IOException e) {
			e.printStackTrace();
			part.delete();
			// An error that comes after a cancel was requested is reported as CANCELLED, not
			// FAILED.
			callback.onStatus(this, bCancelled ? DownloadStatus.CANCELLED : DownloadStatus.FAILED);
		}
	}
}
