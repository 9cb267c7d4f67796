/*
 * Plays Speex (.spx) audio through a SpeexPlayer on a background task, and acts as that player's
 * PlaybackListener. playUrl sets a busy flag and starts ApplyTask. The task plays a cached local
 * copy when one exists, and otherwise streams the URL over HTTP. Before starting, it raises the
 * music stream to maximum. onPlayComplated is reached on failure, and from the SpeexPlayer once it
 * is registered as the listener. It restores the volume, clears the flag and forwards the event.
 */
package com.bm.ui.util.player.impl;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;

import com.bm.callback.PlaybackListener;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.presentation.Util.speex.player.SpeexPlayer;
import com.bm.ui.util.player.IPlayer;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.Util2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class SpeexAudioPlayer implements PlaybackListener, IPlayer {
	private SpeexPlayer mPlayer = null;
	/**
	 * Set in playUrl and cleared only in onPlayComplated; while it is true, later playUrl calls
	 * are ignored.
	 */
	private boolean isPlaying = false;
	/**
	 * -1 while no volume raised by setMaxVolumn waits to be restored.
	 */
	private int oldVolume = -1;// 原来音量
	private PlaybackListener onComplationListener;
	private static AudioManager audioManager;
	private static final List<String> supplied = new ArrayList<String>();
	static {
		supplied.add(".spx");
	}
	private static SpeexAudioPlayer instance = new SpeexAudioPlayer();

	private SpeexAudioPlayer() {

	}

	/**
	 * Unlike the instance fields, the AudioManager is static and is fetched once from the first
	 * context passed in.
	 */
	public static SpeexAudioPlayer getInstance(Context context) {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		return instance;
	}

	@Override
	public boolean isPlaying() {
		return isPlaying;
	}

	@Override
	public void setOnPlayComplatedListener(PlaybackListener onPlayComplatedListener) {
		this.onComplationListener = onPlayComplatedListener;
	}

	@Override
	public void playUrl(String url) {
		// Requests that arrive during playback are dropped, not queued.
		if (!isPlaying) {
			isPlaying = true;
			AsyncTaskExecutor.executeAsyncTask(new ApplyTask(), new String[]{url});
			Debugger.print("播放：" + url);
		}
	}

	@Override
	public void onDestroy() {
		// Only drops the reference; isPlaying and any raised volume are left as they are.
		mPlayer = null;
	}

	@Override
	public void onPlayComplated() {
		// Runs on every end path: normal end, HTTP failure or exception. So the volume and the
		// busy flag are always reset together.
		restoreVolumn();
		isPlaying = false;
		if (onComplationListener != null) {
			onComplationListener.onPlayComplated();
		}
	}

	// 恢复原来音量
	private void restoreVolumn() {
		try {
			// The -1 sentinel makes this a no-op when nothing was raised or the volume was already
			// restored.
			if (oldVolume != -1) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, AudioManager.FLAG_PLAY_SOUND);
				oldVolume = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 设为最大音量
	public void setMaxVolumn() {
		try {
			// Saves the current level into oldVolume, which restoreVolumn later writes back.
			oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs in doInBackground, so the HTTP request and the player setup happen off the calling
	 * thread; the first param is the URL.
	 */
	class ApplyTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				String url = params[0];
				String source = IoUtils.getCachedAudio(url);
				// An empty cache lookup means no local copy exists, so the audio is fetched from
				// the network.
				if (TextUtils.isEmpty(source)) {
					URL u = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) u.openConnection();
					Debugger.print("conn.getResponseCode()：" + conn.getResponseCode());
					// Any status other than 200 ends playback at once through onPlayComplated,
					// with no volume change.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream is = conn.getInputStream();
						mPlayer = new SpeexPlayer(is);
						mPlayer.setListener(instance);
						mPlayer.setRemote(true);
						// Passes whatever the cache lookup now returns for this url;
						// setRemote(true) marks the stream-backed mode.
						mPlayer.setSource(IoUtils.getCachedAudio(url));
						// Volume is raised only after the player is set up, just before start.
						setMaxVolumn();
						mPlayer.start();
					} else {
						onPlayComplated();
					}
				} else {
					mPlayer = new SpeexPlayer(source);
					mPlayer.setListener(instance);
					mPlayer.setRemote(false);
					setMaxVolumn();
					mPlayer.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
				onPlayComplated();
			}
			return null;
		}
	}

	@Override
	public boolean canPlay(String url) {
		String extension = Util2.getFileExtension(url);
		return supplied.contains(extension);
	}
}
