/*
 * Forwards each file body's progress event, together with the shared counters of the upload, to
 * BabyNewsWebDataSource.reportProgress, which reports the running total to the caller's listener.
 */
package com.bm.data.datasource.web.babynews;

import com.bm.callback.ProgressListener;
import com.app.net.FileRequestBody;

import java.util.concurrent.atomic.AtomicLong;

final class BabyProgressListener implements FileRequestBody.ProgressListener {
    private final ProgressListener[] listeners;
    /**
     * uploaded and total are shared across the files of one upload, while previous is this file's
     * own last reported count, used to turn its totals into deltas.
     */
    private final AtomicLong uploaded;
    private final AtomicLong previous;
    private final AtomicLong total;

    private BabyProgressListener(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total) {
        this.listeners = listeners;
        this.uploaded = uploaded;
        this.previous = previous;
        this.total = total;
    }

    public static FileRequestBody.ProgressListener of(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total) {
        return new BabyProgressListener(listeners, uploaded, previous, total);
    }

    @Override
    public void onProgress(long written, long contentLength) {
        BabyNewsWebDataSource.reportProgress(listeners, uploaded, previous, total, written, contentLength);
    }
}
