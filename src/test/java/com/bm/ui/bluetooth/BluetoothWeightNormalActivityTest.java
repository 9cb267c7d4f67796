/*
 * Checks the postpartum body-composition screen. A scale reading with a composition map fills the
 * eight gauges, is saved, and is listed in a gauge's history. A gauge pointer draws its progress
 * as a share of its max. Setup is the same as in the temperature test: server, mounted storage,
 * sign-in and the Bluetooth plugin.
 */
package com.bm.ui.bluetooth;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;

import com.bm.TestApp;
import com.bm.app.model.WeightDto;
import com.dalneto.ui.components.ProgressImage;
import com.lanbelor.btplugin.StandInDevices;
import com.example.beautifulmumu.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Postpartum body composition: one reading of a body-composition scale fills the eight gauges,
 * each judged against the range of the user's age (36, 165 cm), and is saved; a gauge opens its
 * history, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothWeightNormalActivityTest {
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
    public void oneReadingFillsTheEightGaugesAndIsSaved() throws Exception {
        BluetoothWeightNormalActivity_ activity =
                Robolectric.buildActivity(BluetoothWeightNormalActivity_.class).setup().get();
        // Idles before the scale appears, so the screen's startup work has run first.
        Radio.idle();
        Radio.appear(StandInDevices.SCALE_NAME, "00:11:22:33:44:04");

        Map<String, Integer> composition = new HashMap<String, Integer>();
        composition.put("calorie", 1300);
        composition.put("fat", 250);
        composition.put("visceralfat", 5);
        composition.put("muscle", 400);
        composition.put("water", 550);
        composition.put("bone", 22);
        // The weight gauge is awaited at 60.0, which is neither raw weight, so it is waited for
        // rather than read at once.
        StandInDevices.weigh(composition, 59.8, 60.2);
        Radio.waitFor(() -> "60.0".equals(text(activity.weightDisplays.get(0), R.id.value)));

        // Only the gauge at index 3 is judged high; the other seven are normal for this user's
        // range.
        String[] states = {"正常", "正常", "正常", "偏高", "正常", "正常", "正常", "正常"};
        // BMI 22.0 is 60 / 1.65², which is 22.04. Fat 250, muscle 400 and water 550 show as 25.0,
        // 40.0 and 55.0, and bone 22 shows as 2.2. Calorie 1300 shows as 1300.0, and visceral fat
        // 5 shows without a decimal.
        String[] values = {"60.0", "22.0", "1300.0", "25.0", "5", "40.0", "55.0", "2.2"};
        for (int i = 0; i < 8; i++) {
            assertEquals("gauge " + i, states[i], text(activity.weightDisplays.get(i), R.id.state));
            assertEquals("gauge " + i, values[i], text(activity.weightDisplays.get(i), R.id.value));
        }

        // the reading is saved with its composition
        Radio.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first saved weight from BluetoothWeightActivityTest.savedWeights holds the calorie
        // value as bmr and bone as 2.2.
        WeightDto saved = BluetoothWeightActivityTest.savedWeights().get(0);
        assertEquals(1300.0, saved.bmr, 0.01);
        assertEquals(2.2, saved.bone, 0.01);

        // the BMI gauge opens the BMI history, which lists it
        activity.weightDisplays.get(1).performClick();
        // Clicking a gauge only starts an intent; the history activity is then built from that
        // intent.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeightAnalysisListActivity_.class.getName(), history.getComponent().getClassName());
        assertEquals("BMI", history.getStringExtra("title"));
        WeightAnalysisListActivity_ list = Robolectric.buildActivity(WeightAnalysisListActivity_.class, history).setup().get();
        // The history holds exactly the one reading just saved.
        Radio.waitFor(() -> list.getCount() == 1);
    }

    @Test
    public void aGaugePointerGivenAMaxDrawsItsProgressAsAShareOfIt() {
        BluetoothWeightNormalActivity_ activity =
                Robolectric.buildActivity(BluetoothWeightNormalActivity_.class).setup().get();
        Radio.idle();
        ProgressImage pointer = (ProgressImage) activity.weightDisplays.get(0).findViewById(R.id.pointer);
        pointer.setMax(100);
        pointer.setProgress(50);

        Canvas canvas = new Canvas();
        pointer.draw(canvas);
        // With max 100 and progress 50, the first drawn arc sweeps half of 360 degrees, which is
        // 180.
        assertEquals(180f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
    }
}
