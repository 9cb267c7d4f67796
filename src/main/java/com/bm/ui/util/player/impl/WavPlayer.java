/*
 * Streams raw 8-bit mono PCM bytes to a lazily created AudioTrack. It uses static,
 * class-synchronized methods, so writes and release never interleave.
 */
package com.bm.ui.util.player.impl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class WavPlayer {
	/**
	 * Sample rate in Hz; at 8-bit mono this is 4000 bytes per second of audio.
	 */
	private static final int FREQ = 4000;
	private static AudioTrack mAudioTrack = null;

	/**
	 * play sound
	 */
	public synchronized static void playSound(byte[] srcData) {
		if (mAudioTrack == null) {
			prepareAudioTrack();
		}
		mAudioTrack.write(srcData, 0, srcData.length);
	}

	private static void prepareAudioTrack() {
		// Three times the platform minimum: for example, a 400-byte minimum gives 1200 bytes,
		// about 0.3 s at 4000 bytes per second.
		int bufferSize = AudioTrack.getMinBufferSize(FREQ, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_8BIT) * 3;

		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, FREQ, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
		// play is started before any data is written, so written bytes are heard as soon as they
		// arrive.
		mAudioTrack.play();
	}

	/**
	 * clean up
	 */
	synchronized public static void release() {
		try {
			if (mAudioTrack != null) {
				mAudioTrack.release();
			}
			// Nulling the field lets the next playSound build a new track. Release errors are
			// ignored.
			mAudioTrack = null;
		} catch (Exception e) {
		}
	}
}
