package com.brabelor.automation.listeners;

import com.brabelor.dm.Downloader;

/**
 * Receives download progress and status changes on the main thread; BaseActivity holds one.
 */
public interface DownloadListener {
    /**
     * iProgress is stored per URL and shown on that URL's progress bar.
     */
    public void onItemDownloadProgressChanged(String strUrl, int iProgress);

    /**
     * Any status other than DOWNLOADING means the download has ended for that URL.
     */
    public void onDownloadStatusChanged(Downloader.DownloadStatus status, String strUrl, String strFilePath);
}
