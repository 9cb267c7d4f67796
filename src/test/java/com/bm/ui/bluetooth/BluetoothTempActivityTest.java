/*
 * Checks the temperature screen with the Bluetooth radio on and the plugin ready. Thermometer
 * readings from StandInDevices reach the text and the chart. A slow drag scrolls the chart back to
 * an earlier reading. A pairing request from another device gets no PIN while the thermometer
 * pairs. Setup starts the server, mounts external storage, signs in and waits for the plugin
 * before any activity is built, and every reading is awaited through Radio.waitFor.
 */
package com.bm.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.bm.TestApp;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.ui.bluetooth.connection.ClassicDeviceService;
import com.bm.ui.Lists;
import com.lanbelor.jchartlib.JChart;
import com.lanbelor.btplugin.StandInDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** Temperature: the thermometer's readings reach the screen's text and chart. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTempActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        Radio.switchOn();
        // The plugin must be ready before a test builds the activity and makes devices appear.
        Radio.waitForPlugin();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readingsAreShownAndCharted() throws Exception {
        BluetoothTempActivity_ activity = Robolectric.buildActivity(BluetoothTempActivity_.class).setup().get();
        // Makes the thermometer visible to the radio at this address; every reading below comes
        // through it.
        Radio.appear(StandInDevices.THERMOMETER_NAME, "00:11:22:33:44:01");

        // the chart centres on the newest reading, which the text then shows
        StandInDevices.takeTemperature(36.5, 37.9);
        // Two readings give two chart points. The text then shows 38, which is 37.9 rounded,
        // because the chart centres on the newest reading.
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 2);
        assertEquals("38", activity.temperatureText.getText().toString());

        StandInDevices.takeTemperature(36.4);
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 3);
        // 36.4 shows as 36 and 37.9 showed as 38, so the text rounds to whole degrees rather than
        // truncating.
        assertEquals("36", activity.temperatureText.getText().toString());

        // the thermometer is kept among the user's devices
        CachedDeviceListActivity_ devices = Robolectric.buildActivity(CachedDeviceListActivity_.class).setup().get();
        // The device list is a separate screen built after the readings, and it must hold exactly
        // one device.
        Radio.waitFor(() -> Lists.size(devices) == 1);
        assertEquals(StandInDevices.THERMOMETER_NAME,
                Lists.<IBluetoothDeviceModel>item(devices, 0).getNameProperty().get());
    }

    @Test
    public void aSlowDragScrollsTheChart() throws Exception {
        BluetoothTempActivity_ activity = Robolectric.buildActivity(BluetoothTempActivity_.class).setup().get();
        Radio.appear(StandInDevices.THERMOMETER_NAME, "00:11:22:33:44:01");
        StandInDevices.takeTemperature(36.5, 37.9, 36.4);
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 3);
        assertEquals("36", activity.temperatureText.getText().toString());

        // a finger moving right a few pixels at a time brings the earlier reading to the middle
        JChart chart = activity.chart;
        // The chart is measured, laid out at 1080 by 320 and drawn once before any touch, as it
        // would be on a shown screen.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 320);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 320, Bitmap.Config.ARGB_8888)));
        touch(chart, MotionEvent.ACTION_DOWN, 100);
        // Moves 4 pixels per event from x 104 to at most 300, which is 50 moves. It stops once the
        // text reads 38, the reading before the newest, so the result comes from many small moves
        // and not one jump.
        for (int x = 104; x <= 300 && !"38".equals(activity.temperatureText.getText().toString()); x += 4) {
            touch(chart, MotionEvent.ACTION_MOVE, x);
        }
        assertEquals("38", activity.temperatureText.getText().toString());
    }

    @Test
    public void whilePairingAnotherDevicesRequestGetsNoPin() throws Exception {
        BluetoothTempActivity_ activity = Robolectric.buildActivity(BluetoothTempActivity_.class).setup().get();
        // the thermometer, not yet paired, answers the scan
        BluetoothDevice thermometer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:01");
        shadowOf(thermometer).setName(StandInDevices.THERMOMETER_NAME);
        shadowOf(thermometer).setBondState(BluetoothDevice.BOND_NONE);
        ShadowBluetoothDevice.reset();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, thermometer));
        // Once the found broadcast is handled, the screen sets a PIN on the thermometer, which
        // shows it has started pairing with it.
        Radio.waitFor(() -> shadowOf(thermometer).getPin() != null);

        // a phone nearby asks to pair while the thermometer pairs: the thermometer's pin is not its
        BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:09");
        shadowOf(phone).setBondState(BluetoothDevice.BOND_BONDED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ClassicDeviceService.PAIRING_REQUEST_ACTION)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, phone));
        // Radio.idle lets the phone's pairing broadcast be handled before the check. A null PIN
        // means the screen answered only the device it is pairing.
        Radio.idle();
        assertNull(shadowOf(phone).getPin());

        // the thermometer's bond, once made, still brings its readings
        shadowOf(thermometer).setBondState(BluetoothDevice.BOND_BONDED);
        StandInDevices.takeTemperature(36.5);
        // Marking the bond as made must not stop readings: one reading gives one chart point.
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 1);
    }

    private static void touch(View view, int action, float x) {
        // Each event has down time and event time 0 and sits at y 100. It is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
