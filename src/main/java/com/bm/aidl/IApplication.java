/*
 * A Binder-style interface for reading and changing host state: token and key, user info, several
 * numeric values, on/off switches, a user check and a record call. Every method declares
 * RemoteException, as Binder interfaces do. Stub attaches itself under DESCRIPTOR and returns
 * itself from asBinder, so a local interface lookup on it gives the same object back. An
 * implementation extends Stub and must supply every method.
 */
package com.bm.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bm.data.entity.UserInfo;

/**
 * The host's interface for plug-ins: the signed-in user, the settings and the measures they read.
 * Plug-ins run in the app's process and get it from the plug-in framework's service registry.
 */
public interface IApplication extends IInterface {
    String getToken() throws RemoteException;

    void setToken(String value) throws RemoteException;

    String getKey() throws RemoteException;

    void setKey(String value) throws RemoteException;

    String getChannel() throws RemoteException;

    String getNickname() throws RemoteException;

    UserInfo getUserInfo() throws RemoteException;

    void setUserInfo(UserInfo info) throws RemoteException;

    double getRate() throws RemoteException;

    double computeRate(double value) throws RemoteException;

    double getScore() throws RemoteException;

    double getBalance() throws RemoteException;

    long getTimestamp() throws RemoteException;

    long getOffset() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void setEnabled(boolean value) throws RemoteException;

    boolean isSound() throws RemoteException;

    void setSound(boolean value) throws RemoteException;

    boolean isVibrate() throws RemoteException;

    void setVibrate(boolean value) throws RemoteException;

    boolean isAutoLogin() throws RemoteException;

    void setAutoLogin(boolean value) throws RemoteException;

    boolean isOnline() throws RemoteException;

    boolean isVip() throws RemoteException;

    int getLevel() throws RemoteException;

    int checkUser(UserInfo info) throws RemoteException;

    void saveRecord(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue,
                    String stringValue) throws RemoteException;

    /**
     * Subclasses must let this constructor run, because the attachInterface call is what registers
     * the object under the descriptor.
     */
    abstract class Stub extends Binder implements IApplication {
        /**
         * The descriptor equals the interface's fully qualified name, which is the key that local
         * interface lookup compares.
         */
        private static final String DESCRIPTOR = "com.bm.aidl.IApplication";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
