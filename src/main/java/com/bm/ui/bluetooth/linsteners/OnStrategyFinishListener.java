package com.bm.ui.bluetooth.linsteners;


/**
 * Told when a strategy has finished with its device.
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is and asInterface gives back the object itself.
 */
public interface OnStrategyFinishListener extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements OnStrategyFinishListener {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.linsteners.OnStrategyFinishListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnStrategyFinishListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof OnStrategyFinishListener ? (OnStrategyFinishListener) iin : null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    void onStrategyFinish() throws android.os.RemoteException;
}
