/*
 * Downloads one entry's url into a temporary file beside its destination on a background-priority
 * thread, resuming an earlier partial file when its saved timestamp still matches the remote one.
 * Each stage is reported through DownloadCallback: onStarted, onConnected, throttled onProgress,
 * then onStateChanged with a code, and isCancelled is polled after every chunk. On success the
 * temporary file is renamed onto the destination and the timestamp and etag side files are
 * removed; otherwise they are kept for a later run.
 */
package com.meldatra.babyfood.service;

import android.content.Context;
import android.os.Process;

import com.meldatra.babyfood.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DownloadThread extends Thread {
    private static final int IO_BUFFER_SIZE = 4 * 1024; // 4k

    /**
     * Codes passed to onStateChanged at the end of run, which DownloadEntry.setResultState turns
     * into entry states.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCELED = 2;
    public static final int RESULT_FAILED = 8;

    public interface DownloadCallback {
        void onStateChanged(int downloadId, int state);
        void onProgress(int downloadId, long downloadedSize, long totalSize);

        boolean isCancelled(int downloadId);

        void onStarted(int downloadId);
        void onConnected(int downloadId);
    }

    /**
     * Shared by all instances; each constructor call takes the next id, starting at 1.
     */
    private static int nextId = 1;

    private final int id;
    private final Context context;
    private final DownloadEntry entry;
    private final DownloadCallback callback;

    public DownloadThread(Context context, DownloadEntry entry,
            DownloadCallback callback) {
        this.id = nextId++;
        this.context = context;
        this.entry = entry;
        this.callback = callback;
    }

    public final int getTaskId() {
        return id;
    }

    @Override
    public final void run() {
        super.run();

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Without a callback there is nowhere to report, so nothing is downloaded.
        if (null == callback) {
            return;
        }
        callback.onStarted(entry.downloadId);

        File dst = new File(entry.path);

        File folder = dst.getParentFile();
        // The destination's directory is created before any network work; if that fails the run
        // ends with RESULT_FAILED.
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                callback.onStateChanged(entry.downloadId, RESULT_FAILED);
                return;
            }
        }

        URL url = null;
        try {
            url = new URL(entry.url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onStateChanged(entry.downloadId, 6); // invalid url
            return;
        }

        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
        } catch (IOException ex) {
            ex.printStackTrace();
            callback.onStateChanged(entry.downloadId, 7); // cannot open connection
            return;
        }

        long downloadedSize = 0;
        // Fallback total for responses without a content length, so progress still has a non-zero
        // divisor.
        long totalSize = 1024 * 1024; // default to 1M

        long remoteLastModified = FileUtils.getLastModified(context, entry.url);
        String dstTempPath = entry.getTempPath();
        File dstTemp = new File(dstTempPath);
        boolean needResume = false;
        // A leftover temp file is reused only when the timestamp saved in the .time file equals
        // the current remote last-modified value; a missing or different timestamp discards the
        // partial data.
        if (dstTemp.exists()) {
            // check the timestamp of the resume file
            long lastModifiedTime = -1;
            {
                Long lastModified = (Long) FileUtils.readObject(entry
                        .getTimePath());
                if (lastModified != null) {
                    lastModifiedTime = lastModified;
                }
            }

            if (-1 != lastModifiedTime
                    && lastModifiedTime == remoteLastModified) {
                needResume = true;
            } else {
                needResume = false;
                // delete the exist temp file
                dstTemp.delete();
            }
        }

        if (needResume) {
            // continue the last download
            downloadedSize = dstTemp.length();
        }

        // save the new last modified timestamp
        FileUtils.writeObject(entry.getTimePath(), remoteLastModified);

        // save the etag
        FileUtils.writeObject(entry.getUniquePath(), entry.etag);

        // request only the remaining part of the existing file
        if (needResume && downloadedSize > 0) {
            // The range asks for bytes from the kept length onward, e.g. "bytes=300000-" after
            // 300000 bytes were kept.
            urlConnection.setRequestProperty("User-Agent", "NetFox");
            urlConnection.setRequestProperty("RANGE", "bytes="
                    + downloadedSize + "-");
        }

        InputStream in = null;
        RandomAccessFile out = null;

        urlConnection.setRequestProperty("Keep-Alive", "300");
        urlConnection.setRequestProperty("Connection", "keep-alive");
        urlConnection.setConnectTimeout(20000); // connection timeout
        urlConnection.setReadTimeout(20000); // read content timeout
        try {
            urlConnection.connect();
        } catch (final Exception x) {
            callback.onStateChanged(entry.downloadId, 4); // connection failed
            return;
        }
        callback.onConnected(entry.downloadId);

        int result = RESULT_SUCCESS;

        try {
            in = urlConnection.getInputStream();
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                // The server ignored the range and sends the whole file: write it from the start.
                downloadedSize = 0;
            }
            // Opening in rw mode keeps existing bytes, and the seek places new data right after
            // the kept prefix.
            out = new RandomAccessFile(dstTemp, "rw");
            out.seek(downloadedSize);

            // Content length counts only the bytes still to come, so the resumed prefix is added:
            // 300000 kept plus 700000 sent gives 1000000.
            int length = urlConnection.getContentLength();
            if (length > 0) {
                totalSize = downloadedSize + length;
            }

            byte[] bytes = new byte[IO_BUFFER_SIZE];
            int count;
            long lastProgressSendTime = System.currentTimeMillis();
            while (true) {
                count = in.read(bytes);
                if (count > 0) {
                    out.write(bytes, 0, count);
                    downloadedSize += count;

                    // update progress
                    final long currentTime = System
                            .currentTimeMillis();
                    // Progress goes out at most about once a second; the call after the loop
                    // reports the bytes this throttle skipped.
                    if (currentTime - lastProgressSendTime > 1000) {
                        callback.onProgress(entry.downloadId,
                                downloadedSize, totalSize);
                        lastProgressSendTime = currentTime;
                    }

                    // Checked after each written chunk, so at most one more 4 KiB buffer is
                    // written after a cancel request; the partial file and side files stay in
                    // place.
                    if (callback.isCancelled(entry.downloadId)) {
                        // cancel
                        result = RESULT_CANCELED;
                        break;
                    }
                } else {
                    // complete
                    break;
                }
            }
            // final update
            callback.onProgress(entry.downloadId, downloadedSize,
                    totalSize);
        } catch (IOException e) {
            e.printStackTrace();
            result = RESULT_FAILED;
        }

        // Streams and the connection are released whether the transfer finished, was canceled or
        // failed, before the file is synced.
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (urlConnection != null) {
            urlConnection.disconnect();
        }

        FileUtils.syncFile(dstTempPath);

        // Only a complete download replaces the destination and drops the side files; canceled or
        // failed runs leave them for resuming.
        if (result == RESULT_SUCCESS) {
            dstTemp.renameTo(dst);
            new File(entry.getUniquePath()).delete();
            new File(entry.getTimePath()).delete();
        }

        callback.onStateChanged(entry.downloadId, result);
    }
}
