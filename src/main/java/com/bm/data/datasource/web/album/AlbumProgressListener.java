/*
 * Bridges per-file upload progress from FileRequestBody to the app's ProgressListener by
 * forwarding each event, with its counters, to AlbumWebDataSource.updateProgress.
 */
package com.bm.data.datasource.web.album;

import com.bm.callback.ProgressListener;
import com.app.net.FileRequestBody;

import java.util.concurrent.atomic.AtomicLong;

final class AlbumProgressListener implements FileRequestBody.ProgressListener {
    private final ProgressListener[] listeners;
    /**
     * uploaded and total are shared by all files of one upload, while previous belongs to this
     * file alone, so each file's byte counts are turned into deltas separately.
     */
    private final AtomicLong uploaded;
    private final AtomicLong previous;
    private final AtomicLong total;

    private AlbumProgressListener(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total) {
        this.listeners = listeners;
        this.uploaded = uploaded;
        this.previous = previous;
        this.total = total;
    }

    public static FileRequestBody.ProgressListener of(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total) {
        return new AlbumProgressListener(listeners, uploaded, previous, total);
    }

    @Override
    public void onProgress(long written, long contentLength) {
        AlbumWebDataSource.updateProgress(listeners, uploaded, previous, total, written, contentLength);
    }
}
