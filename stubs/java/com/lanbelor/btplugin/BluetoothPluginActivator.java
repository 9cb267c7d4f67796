// Stand-in for the Bluetooth driver plug-in (lanbelor_bt_plugin.apk, not rebuilt): its bundle activator, which offers the strategy provider to the app.
package com.lanbelor.btplugin;

import android.os.IBinder;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Named as Bundle-Activator in the manifest of the asset lanbelor_bt_plugin.apk; registers the
 * provider as the IBinder service "(serviceName=strategyProvider)" that the app looks up.
 */
public class BluetoothPluginActivator implements BundleActivator {
    private ServiceRegistration<?> registration;

    @Override
    public void start(BundleContext context) {
        Hashtable<String, Object> properties = new Hashtable<String, Object>();
        properties.put("serviceName", "strategyProvider");
        registration = context.registerService(IBinder.class.getName(),
                new StandInDevices.Provider(), properties);
    }

    @Override
    public void stop(BundleContext context) {
        if (registration != null) {
            registration.unregister();
            registration = null;
        }
    }
}
