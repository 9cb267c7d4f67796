/*
 * Stub is a Binder whose asBinder returns itself, so the object is its own Binder; the list is
 * raw, so a receiver checks each element's type before use.
 */
package com.bm.ui.bluetooth.linsteners;

import java.util.List;

/**
 * Gets each batch of readings a strategy has decoded (FhrData, WtData or TempData).
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is.
 */
public interface OnDataProcessedListener extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements OnDataProcessedListener {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.linsteners.OnDataProcessedListener";

        public Stub() {
            // Registers under the descriptor so queryLocalInterface returns this object itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    void onDataProcessed(List processedDataList) throws android.os.RemoteException;
}
