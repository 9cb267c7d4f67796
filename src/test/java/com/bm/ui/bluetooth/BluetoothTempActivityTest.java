package com.bm.ui.bluetooth;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.bm.TestApp;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.ui.Lists;
import com.lanbelor.btplugin.StandInDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Radio.waitForPlugin();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readingsAreShownAndCharted() throws Exception {
        BluetoothTempActivity_ activity = Robolectric.buildActivity(BluetoothTempActivity_.class).setup().get();
        Radio.appear(StandInDevices.THERMOMETER_NAME, "00:11:22:33:44:01");

        // the chart centres on the newest reading, which the text then shows
        StandInDevices.takeTemperature(36.5, 37.9);
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 2);
        assertEquals("38", activity.temperatureText.getText().toString());

        StandInDevices.takeTemperature(36.4);
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothTempActivity.TYPE_TEMP) == 3);
        assertEquals("36", activity.temperatureText.getText().toString());

        // the thermometer is kept among the user's devices
        CachedDeviceListActivity_ devices = Robolectric.buildActivity(CachedDeviceListActivity_.class).setup().get();
        Radio.waitFor(() -> Lists.size(devices) == 1);
        assertEquals(StandInDevices.THERMOMETER_NAME,
                Lists.<IBluetoothDeviceModel>item(devices, 0).getNameProperty().get());
    }
}
