/*
 * Binder-shaped like the other plug-in callbacks: the abstract Stub supplies the Binder side, and
 * a subclass supplies onStrategyFinish.
 */
package com.bm.ui.bluetooth.linsteners;


/**
 * Told when a strategy has finished with its device.
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is.
 */
public interface OnStrategyFinishListener extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements OnStrategyFinishListener {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.linsteners.OnStrategyFinishListener";

        public Stub() {
            // With this registration, queryLocalInterface on the descriptor gives back this same
            // object, not a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    void onStrategyFinish() throws android.os.RemoteException;
}
