/*
 * Reports two Strings at once through onPair, first then second.
 */
package com.bm.net.callback;

/**
 * 一对文本的回调，如下载完成时的（文件路径，地址）。
 */
public interface StringPairCallback {
    void onPair(String first, String second);
}
