/*
 * Bridges the upload body's per-file progress callback to the app's ProgressListener. It forwards
 * each report, with the counters it was built with, to PregnancyTestDataSource.reportProgress. One
 * instance is made per file: the uploaded and total counters are shared by all instances of one
 * upload, while currentBytes belongs to this file alone.
 */
package com.bm.data.datasource.pregnancy;

import com.app.net.FileRequestBody;
import com.bm.callback.ProgressListener;

import java.util.concurrent.atomic.AtomicLong;

final class UploadProgressListener implements FileRequestBody.ProgressListener {

    /**
     * Only the first element is notified; an empty or null array turns every report into a no-op.
     */
    private final ProgressListener[] listeners;
    private final AtomicLong uploadedBytes;
    private final AtomicLong currentBytes;
    private final AtomicLong totalSize;

    private UploadProgressListener(ProgressListener[] listeners, AtomicLong uploadedBytes, AtomicLong currentBytes, AtomicLong totalSize) {
        this.listeners = listeners;
        this.uploadedBytes = uploadedBytes;
        this.currentBytes = currentBytes;
        this.totalSize = totalSize;
    }

    public static FileRequestBody.ProgressListener create(ProgressListener[] listeners, AtomicLong uploadedBytes, AtomicLong currentBytes, AtomicLong totalSize) {
        return createInternal(listeners, uploadedBytes, currentBytes, totalSize);
    }

    private static FileRequestBody.ProgressListener createInternal(ProgressListener[] listeners, AtomicLong uploadedBytes, AtomicLong currentBytes, AtomicLong totalSize) {
        return new UploadProgressListener(listeners, uploadedBytes, currentBytes, totalSize);
    }

    @Override
    public void onProgress(long bytesRead, long contentLength) {
        PregnancyTestDataSource.reportProgress(listeners, uploadedBytes, currentBytes, totalSize, bytesRead, contentLength);
    }
}
