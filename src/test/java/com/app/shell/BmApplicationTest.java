/*
 * Checks that the Application Robolectric creates from the manifest finishes onCreate, registers
 * its plug-in service, and asks for exactly five background services within a second of looper
 * time.
 */
package com.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bm.aidl.IApplication;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application that the manifest names runs its whole start. */
@RunWith(RobolectricTestRunner.class)
public class BmApplicationTest {
    @Test
    public void startRunsToItsEndAndStartsTheBackgroundServices() {
        // The cast fails with ClassCastException if the manifest names another Application class.
        BmApplication app = (BmApplication) RuntimeEnvironment.getApplication();

        // the last step of onCreate
        assertTrue(EventBus.getDefault().isRegistered(app));
        // plug-ins find the host's service in the plug-in framework
        assertNotNull(app.bundleContext.getServiceReference(IApplication.class.getName()));

        // Service starts posted to the main looper run only when the looper is idled, so the clock
        // is advanced a second before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Set<String> started = new HashSet<>();
        Intent service;
        // Drains every start request recorded so far. A service started twice counts once, and
        // comparing sets ignores the order.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            started.add(service.getComponent().getShortClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList("com.bm.service.UpdateService_",
                "com.bm.service.CommunicationService_", "com.bm.service.ContactSyncService_",
                "com.bm.service.HeartBeatService_", "com.bm.service.PlugUpdateService_")), started);
    }
}
