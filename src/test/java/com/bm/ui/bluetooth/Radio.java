/*
 * Helpers that the Bluetooth tests call to drive the simulated radio. switchOn readies the adapter
 * and the device manager before each test, appear makes a named, paired device answer a scan, and
 * waitFor and idle run the main looper. Tests call switchOn and then waitForPlugin in setUp, and
 * call idle before appear when a screen has just started.
 */
package com.bm.ui.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.bluetooth.connection.ConnectThread;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.osgi.framework.InvalidSyntaxException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The radio side of the stand-in devices in tests: Bluetooth on, and a device (already paired)
 * that the phone's scan finds under its name.
 */
final class Radio {
    private Radio() {
    }

    /**
     * Order matters. The manager's app field is set first, then the permissions and the adapter.
     * Only after that is any old session stopped and its ConnectThreads awaited, so no thread from
     * an earlier test is running when this test's screen starts.
     */
    static void switchOn() throws Exception {
        // the device manager keeps the application it met first; each test has a new one
        Field app = com.bm.ui.bluetooth.device.BluetoothManager.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, BmApplication.getInstance());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a session that an earlier test left open ends now, so its finish reaches no screen of this test
        com.bm.ui.bluetooth.device.BluetoothManager.getInstance(RuntimeEnvironment.getApplication()).stop();
        // Scans every thread of the process and waits until none of them is a ConnectThread.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof ConnectThread));
        idle();
    }

    /** The device answers the scan running now. */
    static void appear(String name, String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // Name and bond state are set on the shadow, so the app sees a paired device with this
        // name.
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // Robolectric gives every connection of the process one socket, closed by the app when a
        // session ends; as on a phone, this connection gets a new one
        ShadowBluetoothDevice.reset();
        // Sent as an ACTION_FOUND broadcast, the way a scan reports a device; the looper run after
        // it lets receivers handle it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    /** Runs the main looper, giving the app's threads real time, until the condition holds (see TestApp.runUntil). */
    static void waitFor(BooleanSupplier condition) {
        // runUntil returns false on timeout, and the AssertionError makes the test fail at this
        // wait.
        if (!TestApp.runUntil(condition)) {
            throw new AssertionError("timed out");
        }
    }

    static void idle() {
        // Runs 50 ms of simulated main-looper time, doing the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The Bluetooth plug-in that the app installs at its start has offered its service. */
    static void waitForPlugin() throws Exception {
        waitFor(() -> {
            BmApplication app = BmApplication.getInstance();
            try {
                // The bundle context is null until the app has one, and getAllServiceReferences
                // returns null while no service matches the filter.
                return app.bundleContext != null && app.bundleContext.getAllServiceReferences(
                        null, "(serviceName=strategyProvider)") != null;
            } catch (InvalidSyntaxException e) {
                // The filter is a constant, so this only reports a malformed filter, as an
                // unchecked exception the lambda may throw.
                throw new IllegalStateException(e);
            }
        });
    }
}
