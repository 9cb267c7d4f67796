/*
 * Contract of a device strategy: the caller hands it user data, the two listeners and the
 * IOBluetooth through setters, then calls process. The bytes move through the IOBluetooth; decoded
 * readings leave through OnDataProcessedListener and the end is reported through
 * OnStrategyFinishListener.
 */
package com.bm.ui.bluetooth.strategy;

import com.bm.ui.bluetooth.bean.UserData;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnStrategyFinishListener;

/**
 * Reads a device's data through an IOBluetooth and hands the readings on to its listener.
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is.
 */
public interface IDataStrategy extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements IDataStrategy {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.strategy.IDataStrategy";

        public Stub() {
            // queryLocalInterface on this descriptor then yields the object itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    void setUserData(UserData userData) throws android.os.RemoteException;

    void setOnDataProcessedListener(OnDataProcessedListener listener) throws android.os.RemoteException;

    void setOnStrategyFinishListener(OnStrategyFinishListener listener) throws android.os.RemoteException;

    void setIOBluetooth(IOBluetooth io) throws android.os.RemoteException;

    /** Runs until the device's data ends or cancel is called. */
    void process() throws android.os.RemoteException;

    void cancel() throws android.os.RemoteException;

    /**
     * This and onDeviceDisconnected carry no arguments, so they only tell the strategy that an
     * event happened.
     */
    void onCharacteristicChanged() throws android.os.RemoteException;

    void onDeviceDisconnected() throws android.os.RemoteException;
}
