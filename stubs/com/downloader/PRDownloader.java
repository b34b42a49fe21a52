/*
 * Replacement for the PRDownloader library, which no registry here serves: it really downloads a
 * URL into a file over HTTP on a background thread, and reports on the main thread.
 */
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PRDownloader {

    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the transfer with this id, removes its partial file and reports onCancel. */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
