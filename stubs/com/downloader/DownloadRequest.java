/*
 * Replacement for the PRDownloader library (see PRDownloader): one transfer and its listeners.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger IDS = new AtomicInteger();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Transfers here are never paused, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        // The listener is dropped here; PRDownloader's request keeps it and calls it when
        // PRDownloader.pause stops the transfer.
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the transfer on its own thread and answers its id, for PRDownloader.cancel. */
    public int start(OnDownloadListener listener) {
        // Ids here come from a counter, so every start gets a new one; PRDownloader derives the id
        // from the url, folder and file name.
        int id = IDS.incrementAndGet();
        PRDownloader.RUNNING.put(id, this);
        new Thread(() -> {
            try {
                transfer(listener);
            } catch (IOException e) {
                report(() -> listener.onError(new Error(e.toString())));
            } finally {
                PRDownloader.RUNNING.remove(id);
                if (cancelled) {
                    file.delete();
                }
            }
        }, "download-" + id).start();
        return id;
    }

    private void transfer(OnDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (onStartOrResumeListener != null) {
            report(onStartOrResumeListener::onStartOrResume);
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            String message = read(connection.getErrorStream());
            report(() -> listener.onError(new Error(message)));
            return;
        }
        long total = connection.getContentLengthLong();
        file.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                Progress progress = new Progress(done, total);
                if (onProgressListener != null) {
                    report(() -> onProgressListener.onProgress(progress));
                }
            }
        }
        report(listener::onDownloadComplete);
    }

    /** The transfer's thread stops at its next read; what it wrote goes now. */
    void cancel() {
        cancelled = true;
        file.delete();
        main.post(() -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
    }

    /** Runs on the main thread, unless the transfer has been cancelled by then. */
    private void report(Runnable event) {
        main.post(() -> {
            if (!cancelled) {
                event.run();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream body = in) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            body.transferTo(text);
            return text.toString(StandardCharsets.UTF_8);
        }
    }
}
