/*
 * Replacement for the PRDownloader library (see PRDownloader): what download() answers.
 */
package com.downloader;

import java.io.File;

public class DownloadRequestBuilder {

    private final String url;
    private final File file;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, file);
    }
}
