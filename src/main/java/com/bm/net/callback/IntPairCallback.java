/*
 * Reports two ints at once through onPair, first then second.
 */
package com.bm.net.callback;

/**
 * 一对整数的回调，如下载进度（已下载，总数）。
 */
public interface IntPairCallback {
    void onPair(int first, int second);
}
