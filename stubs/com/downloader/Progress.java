/*
 * Replacement for the PRDownloader library (see PRDownloader): the bytes written so far, and the
 * response's length (-1 where the server gives none).
 */
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
