/*
 * A background thread reads the sound file a chunk at a time, hands each chunk to WavPlayer and
 * posts the matching chart index to the main thread. play and stop are synchronized and play stops
 * any earlier playback first, so at most one player thread runs. The state subject holds 1 from
 * the start of playback until stop or the natural end sets it back to 0, and isConnected reads it.
 */
package com.bm.ui.bluetooth.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.util.player.impl.WavPlayer;
import com.bm.util.Util2;

import java.io.File;
import java.io.FileInputStream;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Plays the sound of a fetal-heart record (raw 8-bit mono PCM, as the Doppler sends it) and moves
 * the chart along with it: the int callbacks get the index of the point being heard, the void
 * callbacks the end of the playback. observeState gives 1 while a record plays, 0 otherwise.
 */
@EBean
public class BluetoothManager {
    /** Bytes played per step: a quarter second at the player's 4000 Hz. */
    private static final int CHUNK_SIZE = 1000;

    public interface IntCallback {
        void onValue(int value);
    }

    public interface VoidCallback {
        void onEvent();
    }

    /**
     * Callbacks run on the main thread through this handler, whichever thread produced the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A BehaviorSubject replays its latest value, so a new subscriber learns at once whether a
     * record plays.
     */
    private final BehaviorSubject<Integer> state = BehaviorSubject.create(0);
    private IntCallback heartRateListener, intCallback;
    private VoidCallback connectedListener, voidCallback;
    private Thread playThread;

    public static BluetoothManager getInstance(Context context) {
        // Returns a new object on every call, so listeners set on one instance don't reach
        // another.
        return new BluetoothManager();
    }

    public void setOnHeartRateListener(IntCallback listener) {
        this.heartRateListener = listener;
    }

    public void setOnConnectedListener(VoidCallback listener) {
        this.connectedListener = listener;
    }

    public void setIntCallback(IntCallback callback) {
        this.intCallback = callback;
    }

    public void setVoidCallback(VoidCallback callback) {
        this.voidCallback = callback;
    }

    public Observable<Integer> observeState() {
        return state.asObservable();
    }

    /**
     * Plays the record just measured on the live screen.
     */
    public void updateRecord(IHeartRateModel model, int pointCount) {
        play(model, pointCount);
    }

    /**
     * Plays the record's sound file from the start; pointCount is the number of points charted for
     * it. A record without sound ends at once.
     */
    public synchronized void play(IHeartRateModel model, int pointCount) {
        stop();
        String path = model.getSoundUrl().get();
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            Debugger.print("no sound for record:" + path);
            // Called on the caller's thread here, so listeners get the end before play returns.
            notifyFinished();
            return;
        }
        state.onNext(1);
        playThread = new Thread(() -> playFile(new File(path), pointCount), "FhrPlayer");
        playThread.start();
    }

    private void playFile(File file, int pointCount) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            long total = file.length();
            long played = 0;
            byte[] buffer = new byte[CHUNK_SIZE];
            int read;
            // The interrupt flag is checked before each chunk, so stop ends playback after the
            // chunk in progress; end of file ends the loop too.
            while (!Thread.currentThread().isInterrupted() && (read = in.read(buffer)) > 0) {
                WavPlayer.playSound(Util2.copyOfLength(buffer, read));
                played += read;
                // Example: 4000 bytes, pointCount 101: after the first chunk 1000*100/4000 = 25,
                // after the last 100, the final index. max keeps the index at 0 when pointCount is
                // 0.
                notifyIndex((int) (played * Math.max(pointCount - 1, 0) / total));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(in);
        }
        // An interrupted thread was stopped by stop, which already reset the state, so finish
        // listeners are told only on a natural end or after a read error.
        if (!Thread.currentThread().isInterrupted()) {
            mainHandler.post(this::notifyFinished);
        }
    }

    private void notifyIndex(int index) {
        mainHandler.post(() -> {
            if (heartRateListener != null) {
                heartRateListener.onValue(index);
            }
            if (intCallback != null) {
                intCallback.onValue(index);
            }
        });
    }

    private void notifyFinished() {
        // Runs on the main thread after a natural end, or on play's thread when there is no sound.
        state.onNext(0);
        if (connectedListener != null) {
            connectedListener.onEvent();
        }
        if (voidCallback != null) {
            voidCallback.onEvent();
        }
    }

    /**
     * True while no record plays and the Bluetooth adapter is on, so measuring may go on.
     */
    public boolean isConnected() {
        // getValue unboxes the current Integer; the adapter is looked up only once it is known to
        // exist.
        return state.getValue() == 0 && BluetoothFormatter.isSupported()
                && BluetoothFormatter.getAdapter().isEnabled();
    }

    public synchronized void stop() {
        if (playThread != null) {
            playThread.interrupt();
            // Clearing the field makes a later stop do nothing and leave the state alone.
            playThread = null;
            state.onNext(0);
        }
    }
}
