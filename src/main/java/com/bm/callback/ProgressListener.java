/*
 * Both values are longs, so sizes beyond the int range still fit.
 */
package com.bm.callback;

/**
 * 上传进度回调：已上传字节数与总字节数。
 */
public interface ProgressListener {
    void onProgress(long uploaded, long total);
}
