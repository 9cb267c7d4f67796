/*
 * Plays audio URLs through one shared MediaPlayer whose state lives in static fields, so every
 * caller of getInstance drives the same player. playUrl resets the player and starts asynchronous
 * preparation. The prepared callback saves the current music-stream volume, raises it to the
 * maximum and starts playback. The completion and error callbacks restore the saved volume, notify
 * the listener and reset the player. onDestroy releases the player and clears the init flag, so
 * the next getInstance builds a fresh one.
 */
package com.bm.ui.util.player.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bm.callback.PlaybackListener;
import com.bm.common.Debugger;
import com.bm.ui.util.player.IPlayer;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton: the constructor is private, and getInstance must be called before any instance
 * method, because it creates mPlayer and the AudioManager.
 */
public class DefaultAudioPlayer implements IPlayer {
    static PlaybackListener listener;
    /**
     * Music-stream volume captured in onPrepared; it is written back only while volumeRaised is
     * true.
     */
    static int oldVolume;
    static MediaPlayer mPlayer;
    private static Context mContext;
    static AudioManager audioManager;
    private static boolean inited = false;
    /**
     * Guards restoreVolume so the saved volume is applied once per raise. A second completion,
     * error or destroy then leaves the volume alone.
     */
    private static boolean volumeRaised = false;
    private static DefaultAudioPlayer instance = new DefaultAudioPlayer();
    /**
     * Accepted extensions, leading dot included. canPlay matches by exact, case-sensitive
     * equality.
     */
    private final static List<String> supplied = new ArrayList<String>();

    static {
        supplied.add(".3gp");
        supplied.add(".mp4");
        supplied.add(".amr");
    }

    private DefaultAudioPlayer() {
    }

    /**
     * Keeps the most recent context. The AudioManager is fetched only on the first call, and the
     * MediaPlayer is built again only after onDestroy has cleared inited.
     */
    public static DefaultAudioPlayer getInstance(Context context) {
        mContext = context;
        if (audioManager == null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (!inited) {
            initMediaPlayer();
            inited = true;
        }
        return instance;
    }

    @Override
    public boolean isPlaying() {
        // Delegates to the MediaPlayer, so it needs getInstance to have run; a preparing clip
        // still reports false.
        return mPlayer.isPlaying();
    }

    @Override
    public void setOnPlayComplatedListener(PlaybackListener onPlayComplatedListener) {
        DefaultAudioPlayer.listener = onPlayComplatedListener;
    }

    /**
     * Wires the three callbacks that carry the play cycle: prepare raises the volume and starts,
     * and completion or error undoes the volume and resets.
     */
    private static void initMediaPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                restoreVolume();
                if (listener != null) {
                    listener.onPlayComplated();
                }
                arg0.reset();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onPlayComplated();
                }
                restoreVolume();
                mp.reset();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, which would notify the listener a second time.
                return true;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // 开始播放
                Debugger.print("准备完毕，开始播放！");
                // Read before raising, so restoreVolume can put back exactly this level.
                oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // 最大音量
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
                volumeRaised = true;
                mPlayer.start();
            }
        });
    }

    private static void restoreVolume() {
        if (volumeRaised) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, AudioManager.FLAG_PLAY_SOUND);
            volumeRaised = false;
        }
    }

    @Override
    public void playUrl(String url) {
        // The player is always reset here, since a previous clip may still be preparing. After a
        // completion or an error, the callbacks above have already reset it.
        if (isPlaying()) {
            // reset below fires no completion callback, so a clip cut off mid-play restores its
            // raised volume here instead.
            restoreVolume();
        }
        mPlayer.reset();
        try {
            Debugger.print("setDataSource");
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
            Debugger.print("prepareAsync");
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setDataSource or prepareAsync still reports completion, so callers waiting
            // for the end of playback are released.
            onError();
        }
    }

    private void onError() {
        if (listener != null) {
            listener.onPlayComplated();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Volume is restored first, so a failure in stop or release cannot leave the stream at
            // maximum.
            restoreVolume();
            tryStop();
            if (mPlayer != null) {
                mPlayer.release();
                // Clearing the flag makes the next getInstance create a new MediaPlayer instead of
                // using the released one.
                inited = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPlayComplated();
            }
            mPlayer.reset();
        }
    }

    private void tryStop() {
        try {
            // Exceptions are swallowed, for example stop on a player that is idle or was just
            // reset, so release still runs.
            mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean canPlay(String url) {
        String extension = Util2.getFileExtension(url);
        // Works on the string returned by Util2.getFileExtension; for example ".mp4" matches,
        // while ".MP4" does not.
        return supplied.contains(extension);
    }
}
