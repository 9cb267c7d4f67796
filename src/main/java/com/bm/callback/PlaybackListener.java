/*
 * One no-argument call; no result or error details are passed along.
 */
package com.bm.callback;

/**
 * 音频播放结束回调。
 */
public interface PlaybackListener {
    void onPlayComplated();
}
