/*
 * Replacement for the PRDownloader library (see PRDownloader): how a transfer ends.
 */
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
