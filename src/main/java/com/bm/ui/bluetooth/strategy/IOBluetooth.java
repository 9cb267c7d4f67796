/*
 * Reading comes in three shapes, into a caller's buffer with an int result, one byte, or a whole
 * array; writing pairs write with flush, and the input and output sides close separately.
 */
package com.bm.ui.bluetooth.strategy;


/**
 * Byte input and output with a connected device.
 * In the form the AIDL tool gives; the plug-in runs in the app's process, so a Stub is handed
 * over as it is.
 */
public interface IOBluetooth extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements IOBluetooth {
        private static final String DESCRIPTOR = "com.bm.ui.bluetooth.strategy.IOBluetooth";

        public Stub() {
            // Registered so queryLocalInterface yields this object for the descriptor.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    int read(byte[] buffer) throws android.os.RemoteException;

    byte readSingle() throws android.os.RemoteException;

    byte[] readAll() throws android.os.RemoteException;

    void write(byte[] buffer) throws android.os.RemoteException;

    void flush() throws android.os.RemoteException;

    void closeInputStream() throws android.os.RemoteException;

    void closeOutputStream() throws android.os.RemoteException;
}
