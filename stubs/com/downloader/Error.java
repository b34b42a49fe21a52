/*
 * Replacement for the PRDownloader library (see PRDownloader): why a transfer failed, as the
 * server's answer to an HTTP error status, or the failed connection.
 */
package com.downloader;

public class Error {

    private final String serverErrorMessage;

    Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
