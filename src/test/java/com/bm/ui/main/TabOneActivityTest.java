/*
 * Seeds one weight record and one heart-rate record for the signed-in user through the app's
 * repositories. It then opens the health tab and checks the figures derived from them, that the
 * latest weight lies below the header, and which Bluetooth screen each entry opens. External
 * storage is reported as mounted before the sign-in. The repository saves are blocked on, so the
 * records exist before the tab loads.
 */
package com.bm.ui.main;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.app.model.HeartRateDto;
import com.bm.app.model.WeightDto;
import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.ui.bluetooth.BluetoothHeartActivity_;
import com.bm.ui.bluetooth.BluetoothShowActivity_;
import com.bm.ui.bluetooth.BluetoothTempActivity_;
import com.bm.ui.bluetooth.BluetoothWeightActivity_;
import com.bm.ui.bluetooth.BluetoothWeightNormalActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** Health tab: the latest weight (with its gain and BMI) below the header, heart rate, and the way to each device. */
@RunWith(RobolectricTestRunner.class)
public class TabOneActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheLatestMeasurementsAndOpensEachDevice() throws Exception {
        BmApplication app = BmApplication.getInstance();
        WeightDto weight = new WeightDto();
        weight.id = "w1";
        // The record is keyed to the signed-in user's uid, so the sign-in in setUp must come
        // first; heart.owner below follows the same rule.
        weight.name = app.getUid();
        weight.date = "2026-12-01 08:00:00";
        weight.weight = 62.2;
        // toBlocking().first() waits for the save's first emission, so the record is stored before
        // the tab reads it.
        WeightRepositoryImpl.create(app).saveWeightModel(weight).toBlocking().first();
        HeartRateDto heart = new HeartRateDto();
        heart.id = "h1";
        heart.owner = app.getUid();
        heart.hrRate = "140";
        heart.hrDate = "2026-12-02";
        heart.flag = 1;
        HeartRateRepositoryBinder.create(app).saveHeartRate(heart).toBlocking().first();

        TabOneActivity_ tab = Robolectric.buildActivity(TabOneActivity_.class).setup().get();
        // the weight and the heart rate load apart
        assertTrue(TestApp.runUntil(() -> !"0.0kg".equals(text(tab, R.id.lastWeight)) && !"0bpm".equals(text(tab, R.id.averageHeart))));
        assertEquals("62.2kg", text(tab, R.id.lastWeight));
        // 55 kg before pregnancy, 165 cm
        assertEquals("7.2kg", text(tab, R.id.growWeight));
        // BMI is 62.2 / 1.65² = 62.2 / 2.7225 ≈ 22.846, shown with one decimal as 22.8. The gain
        // above is 62.2 − 55 = 7.2.
        assertEquals("22.8kg/m²", text(tab, R.id.averageBmi));
        assertEquals("140bpm", text(tab, R.id.averageHeart));
        // the see-through header lies over the layout's top band, and the latest weight shows below it
        int[] header = new int[2], weightLine = new int[2];
        tab.header.getLocationOnScreen(header);
        tab.findViewById(R.id.lastWeight).getLocationOnScreen(weightLine);
        // Index 1 of getLocationOnScreen is y, so the weight line's top must be at or below the
        // header's bottom edge.
        assertTrue(weightLine[1] >= header[1] + tab.header.getHeight());

        // Each entry pairs with the screen at the same index, so both arrays must keep the same
        // length and order.
        int[] entries = {R.id.layout_go_heart, R.id.layout_go_weight, R.id.layout_go_bmi, R.id.layout_go_temp, R.id.look_devices};
        Class<?>[] screens = {BluetoothHeartActivity_.class, BluetoothWeightActivity_.class,
                BluetoothWeightNormalActivity_.class, BluetoothTempActivity_.class, BluetoothShowActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            // getNextStartedActivity drains each intent, so every check sees only the start caused
            // by its own click.
            assertEquals(screens[i].getName(),
                    shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
