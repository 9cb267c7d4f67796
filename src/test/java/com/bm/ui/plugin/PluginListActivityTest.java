/*
 * Waits for BmApplication's OSGi framework to install and start the Bluetooth plug-in bundle,
 * found by its Bundle-Name header. It checks the bundle's version and that a service with
 * serviceName strategyProvider is registered. It then finds the same plug-in in PluginListActivity
 * and taps it to reinstall it. The reinstall is detected by a later lastModified time and the
 * bundle being ACTIVE again. External storage is reported as mounted before sign-in.
 */
package com.bm.ui.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.Lists;
import com.bm.callback.ProfileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/**
 * Plug-ins: the app starts the plug-in framework and installs its Bluetooth plug-in, which the
 * plug-in list shows and installs again from the cloud when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginListActivityTest {
    /**
     * Matched against both the bundle's Bundle-Name header and the list item's title.
     */
    private static final String BLUETOOTH_PLUGIN = "蓝牙数据处理策略";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // External storage is reported as mounted for the whole test, set before sign-in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bluetoothPluginIsInstalledListedAndReinstalled() throws Exception {
        // bluetoothPlugin is null until the framework has a bundle context and the bundle is
        // installed, and ACTIVE means it has also started.
        assertTrue(TestApp.runUntil(() -> bluetoothPlugin() != null && bluetoothPlugin().getState() == Bundle.ACTIVE));
        assertEquals("1.7.0", bluetoothPlugin().getVersion().toString());
        // A null class name matches any service; getAllServiceReferences returns null when the
        // filter matches nothing, so non-null means the service is registered.
        assertNotNull(BmApplication.getInstance().bundleContext
                .getAllServiceReferences(null, "(serviceName=strategyProvider)"));

        PluginListActivity_ list = Robolectric.buildActivity(PluginListActivity_.class).setup().get();
        assertTrue(TestApp.runUntil(() -> Lists.size(list) > 0));
        ProfileViewModel plugin = null;
        // The whole list is scanned and the last item with the title wins; the test fails if none
        // matches.
        for (int i = 0; i < Lists.size(list); i++) {
            ProfileViewModel item = Lists.<ProfileViewModel>item(list, i);
            if (BLUETOOTH_PLUGIN.equals(item.getTitle().get())) {
                plugin = item;
            }
        }
        assertNotNull(plugin);

        long before = bluetoothPlugin().getLastModified();
        // The item is passed directly, so the null view and the position 0 are not what selects
        // the plug-in.
        list.onItemClick(null, 0, plugin);
        // A reinstall shows as a later lastModified time, and the bundle must be running again
        // afterwards.
        assertTrue(TestApp.runUntil(() -> bluetoothPlugin().getLastModified() > before && bluetoothPlugin().getState() == Bundle.ACTIVE));
    }

    /**
     * Returns null while the framework has not started or the bundle is absent, so runUntil can
     * poll it safely.
     */
    private static Bundle bluetoothPlugin() {
        BmApplication app = BmApplication.getInstance();
        if (app.bundleContext == null) {
            return null;
        }
        for (Bundle bundle : app.bundleContext.getBundles()) {
            if (BLUETOOTH_PLUGIN.equals(bundle.getHeaders().get("Bundle-Name"))) {
                return bundle;
            }
        }
        return null;
    }
}
