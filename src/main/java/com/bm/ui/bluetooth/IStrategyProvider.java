package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.strategy.IDataStrategy;

import java.util.List;

/**
 * The Bluetooth plug-in's entry: the device models it handles and their data strategies by name.
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is and asInterface gives back the object itself.
 */
public interface IStrategyProvider extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements IStrategyProvider {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.IStrategyProvider";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IStrategyProvider asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IStrategyProvider ? (IStrategyProvider) iin : null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    List<DeviceBean> getSupportedDevices() throws android.os.RemoteException;

    IDataStrategy getStrategy(String name) throws android.os.RemoteException;
}
