/*
 * A process-wide singleton holding one DeviceCache, which keeps the list of DeviceProxy objects as
 * a single JSON string in a private preferences file. Every read parses the whole list again.
 * Every change reads the list, edits it and writes all of it back. The cache methods are
 * synchronized, so within one DeviceCache two of these read-modify-write steps cannot interleave.
 */
package com.app.shell;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the app's device cache: the Bluetooth devices the user has connected, kept in the
 * preferences across starts.
 */
public class MyServicesLoadMoreRunnable {
    private static final MyServicesLoadMoreRunnable INSTANCE = new MyServicesLoadMoreRunnable();

    private final DeviceCache deviceCache = new DeviceCache();

    public static MyServicesLoadMoreRunnable getInstance() {
        return INSTANCE;
    }

    public DeviceCache getDeviceCache() {
        return deviceCache;
    }

    /**
     * Devices are told apart by their address.
     */
    public static class DeviceCache {
        private static final String PREFS_NAME = "device_cache";
        private static final String KEY_DEVICES = "devices";

        /**
         * Returns a new, mutable, empty list when nothing is stored or the JSON parses to null, so
         * callers may add to the result.
         */
        public synchronized List<DeviceProxy> getCachedDevices() {
            String json = prefs().getString(KEY_DEVICES, null);
            List<DeviceProxy> devices = null;
            if (json != null) {
                devices = new Gson().fromJson(json, new TypeToken<List<DeviceProxy>>() {
                }.getType());
            }
            return devices != null ? devices : new ArrayList<DeviceProxy>();
        }

        /**
         * A device already cached under the same address is replaced.
         */
        public synchronized void saveDevice(DeviceProxy device) {
            // Removing before adding makes a re-saved device appear once, at the end of the list,
            // with its new fields.
            List<DeviceProxy> devices = getCachedDevices();
            remove(devices, device);
            devices.add(device);
            store(devices);
        }

        public synchronized void deleteDevice(DeviceProxy device) {
            List<DeviceProxy> devices = getCachedDevices();
            remove(devices, device);
            store(devices);
        }

        private static void remove(List<DeviceProxy> devices, DeviceProxy device) {
            Iterator<DeviceProxy> iterator = devices.iterator();
            while (iterator.hasNext()) {
                DeviceProxy cached = iterator.next();
                // A cached entry whose addr is null is never removed by this loop; for the other
                // entries, same() decides whether they match.
                if (cached.addr != null && cached.same(device)) {
                    iterator.remove();
                }
            }
        }

        private static void store(List<DeviceProxy> devices) {
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the new value for the next read.
            prefs().edit().putString(KEY_DEVICES, new Gson().toJson(devices)).apply();
        }

        private static SharedPreferences prefs() {
            return BmApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
