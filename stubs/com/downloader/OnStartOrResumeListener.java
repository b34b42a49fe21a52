/*
 * Replacement for the PRDownloader library (see PRDownloader): a transfer's listener.
 */
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
