/*
 * Streams a local file as an OkHttp request body and reports upload progress. The constructor
 * fixes the media type and the file, and setProgressListener can be chained after it. OkHttp then
 * calls contentType, contentLength and writeTo, and writeTo copies the file into the sink in 1 KB
 * chunks, notifying the listener after each chunk.
 */
package com.app.net;

import com.bm.common.io.IoUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {
    private MediaType mediaType;
    private File file;
    private ProgressListener listener;

    public FileRequestBody(MediaType type, File file) {
        // A null type or file is rejected here, so the getters and writeTo never work from a null
        // field.
        if (type == null) {
            throw new RuntimeException("type == null");
        }
        if (file == null) {
            throw new RuntimeException("file == null");
        }
        this.mediaType = type;
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    public FileRequestBody setProgressListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() throws IOException {
        // The length is read from disk on each call, so it reflects the file at that moment;
        // File.length gives 0 for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        InputStream inputStream = null;
        try {
            long writeCount = 0;
            byte[] buffer = new byte[1024];
            int readCount;
            inputStream = new FileInputStream(file);
            while ((readCount = inputStream.read(buffer)) != -1) {
                bufferedSink.write(buffer, 0, readCount);
                // Progress is cumulative: for a 2500-byte file the listener sees 1024, 2048 and
                // then 2500, each time with a total of 2500.
                writeCount += readCount;
                if (listener != null) {
                    listener.onProgress(writeCount, contentLength());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is rethrown after it is printed, so OkHttp still fails the request.
            throw e;
        } finally {
            // This runs whether copying succeeded or threw, including when the file could not be
            // opened and the stream is still null.
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * The callback gets the bytes written so far and the total file length, on the thread that
     * runs writeTo.
     */
    public interface ProgressListener {
        void onProgress(long currentLength, long totalLength);
    }
}
