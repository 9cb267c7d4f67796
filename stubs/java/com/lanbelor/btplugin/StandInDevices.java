// Stand-in for the Bluetooth devices (scale, thermometer, fetal-heart Doppler) and the data strategies of their driver plug-in (not rebuilt): hands the readings its user gives it to the app's listeners.
package com.lanbelor.btplugin;

import android.os.RemoteException;

import com.bm.ui.bluetooth.IStrategyProvider;
import com.bm.ui.bluetooth.bean.DataProcessType;
import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.FhrData;
import com.bm.ui.bluetooth.bean.FhrRecord;
import com.bm.ui.bluetooth.bean.TempData;
import com.bm.ui.bluetooth.bean.UserData;
import com.bm.ui.bluetooth.bean.WtData;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnStrategyFinishListener;
import com.bm.ui.bluetooth.strategy.IDataStrategy;
import com.bm.ui.bluetooth.strategy.IOBluetooth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The three devices, each seen by the phone under its name below (classic Bluetooth, pin 1234).
 * What a device measures is given here: weigh, takeTemperature and listenToHeart each queue one
 * batch of readings, which the device's strategy passes to the app once the app has connected;
 * endSession ends a device's session (the scale and the thermometer end theirs after a batch).
 */
public final class StandInDevices {
    public static final String SCALE_NAME = "BM-Scale";
    public static final String THERMOMETER_NAME = "BM-Thermometer";
    public static final String DOPPLER_NAME = "BM-Doppler";
    /** Samples per second of the Doppler's sound (8-bit mono PCM). */
    private static final int SOUND_RATE = 4000;
    private static final Object END = new Object();
    private static final Map<DeviceType, BlockingQueue<Object>> QUEUES =
            new EnumMap<DeviceType, BlockingQueue<Object>>(DeviceType.class);

    static {
        for (DeviceType type : DeviceType.values()) {
            QUEUES.put(type, new LinkedBlockingQueue<Object>());
        }
    }

    private StandInDevices() {
    }

    /** One weighing: the readings in kg, and the body composition of scales that measure it. */
    public static void weigh(Map<String, Integer> composition, double... kilograms) {
        List<WtData> batch = new ArrayList<WtData>();
        for (double kilogram : kilograms) {
            batch.add(new WtData(kilogram, composition));
        }
        QUEUES.get(DeviceType.WT).add(batch);
    }

    /** Readings in °C, one a second. */
    public static void takeTemperature(double... celsius) {
        List<TempData> batch = new ArrayList<TempData>();
        for (double value : celsius) {
            batch.add(new TempData(value));
        }
        QUEUES.get(DeviceType.TEMP).add(batch);
    }

    /** Heart rates in bpm, one a second, with the beats' sound. */
    public static void listenToHeart(int... rates) {
        Date start = new Date();
        FhrData data = new FhrData(start, new Date(start.getTime() + rates.length * 1000L),
                new ArrayList<FhrRecord>());
        for (int rate : rates) {
            data.addData(new FhrRecord(rate, new byte[0], beats(rate)));
        }
        QUEUES.get(DeviceType.FHR).add(new ArrayList<FhrData>(Arrays.asList(data)));
    }

    public static void endSession(DeviceType type) {
        QUEUES.get(type).add(END);
    }

    /** One second of sound: a short click at each beat, silence between. */
    private static byte[] beats(int rate) {
        byte[] sound = new byte[SOUND_RATE];
        Arrays.fill(sound, (byte) 128);
        int spacing = rate > 0 ? SOUND_RATE * 60 / rate : SOUND_RATE;
        for (int beat = 0; beat < SOUND_RATE; beat += spacing) {
            for (int i = beat; i < Math.min(beat + 40, SOUND_RATE); i++) {
                sound[i] = (byte) 230;
            }
        }
        return sound;
    }

    private static DeviceBean bean(DeviceType type, String name, DataProcessType dataType) {
        DeviceBean bean = new DeviceBean();
        bean.deviceType = type;
        bean.namePattern = name;
        bean.strategy = type.name();
        bean.dataType = dataType;
        return bean;
    }

    /** The plug-in's service: the devices it drives and a strategy for each. */
    static final class Provider extends IStrategyProvider.Stub {
        @Override
        public List<DeviceBean> getSupportedDevices() {
            return new ArrayList<DeviceBean>(Arrays.asList(
                    bean(DeviceType.WT, SCALE_NAME, DataProcessType.ONCE),
                    bean(DeviceType.TEMP, THERMOMETER_NAME, DataProcessType.REALTIME),
                    bean(DeviceType.FHR, DOPPLER_NAME, DataProcessType.REALTIME)));
        }

        @Override
        public IDataStrategy getStrategy(String name) {
            DeviceType type = DeviceType.valueOf(name);
            return new Strategy(type, type == DeviceType.WT);
        }
    }

    /**
     * Passes each queued batch to the listener until the session ends, the app cancels, or (for a
     * device that measures once) after the first batch.
     */
    static final class Strategy extends IDataStrategy.Stub {
        private final DeviceType type;
        private final boolean once;
        private volatile boolean cancelled;
        private OnDataProcessedListener listener;
        private OnStrategyFinishListener finishListener;

        Strategy(DeviceType type, boolean once) {
            this.type = type;
            this.once = once;
        }

        @Override
        public void setUserData(UserData userData) {
        }

        @Override
        public void setOnDataProcessedListener(OnDataProcessedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setOnStrategyFinishListener(OnStrategyFinishListener listener) {
            this.finishListener = listener;
        }

        @Override
        public void setIOBluetooth(IOBluetooth io) {
        }

        @Override
        public void process() throws RemoteException {
            BlockingQueue<Object> queue = QUEUES.get(type);
            while (!cancelled) {
                Object batch;
                try {
                    batch = queue.poll(100, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    return;
                }
                if (batch == END) {
                    break;
                }
                if (batch != null && listener != null) {
                    listener.onDataProcessed((List) batch);
                    if (once) {
                        break;
                    }
                }
            }
            if (finishListener != null) {
                finishListener.onStrategyFinish();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void onCharacteristicChanged() {
        }

        @Override
        public void onDeviceDisconnected() {
            cancelled = true;
        }
    }
}
