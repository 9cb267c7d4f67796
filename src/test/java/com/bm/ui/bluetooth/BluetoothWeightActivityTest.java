/*
 * Checks the pregnancy weight screen against a local server. Scale readings from StandInDevices
 * and a typed entry are each saved, and the test reads the saved records back through the
 * repository. RxJavaHooks swaps the computation scheduler for a TestScheduler, so the screen's 20
 * s pause can be stepped one second at a time. tearDown resets the hooks so that later tests get
 * the real schedulers. savedWeights is shared with the heart and body-composition tests.
 */
package com.bm.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.app.model.WeightDto;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.ui.weight.WeightDetailNewActivity_;
import com.example.beautifulmumu.R;
import com.lanbelor.btplugin.StandInDevices;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.AppServer;

/**
 * Pregnancy weight: scale readings (a new one after the screen's pause) and a manual entry are
 * each shown and saved with their gain over the weight before pregnancy (55 kg for the test
 * account, 165 cm).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothWeightActivityTest {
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
        RxJavaHooks.reset();
    }

    @Test
    public void scaleReadingsAndManualEntryAreSavedWithTheirGain() throws Exception {
        // the clock of the screen's countdown
        TestScheduler clock = new TestScheduler();
        // Installed before the screen is built, so timers the screen creates on the computation
        // scheduler run on this clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        ActivityController<BluetoothWeightActivity_> screen = Robolectric.buildActivity(BluetoothWeightActivity_.class).setup();
        BluetoothWeightActivity_ activity = screen.get();
        Radio.idle();
        Radio.appear(StandInDevices.SCALE_NAME, "00:11:22:33:44:03");

        // the scale's readings are averaged
        StandInDevices.weigh(null, 62.0, 62.4);
        // The save is asynchronous, so the test waits on the repository and only then reads the
        // text and the record.
        Radio.waitFor(() -> savedWeights().size() == 1);
        // 62.0 and 62.4 average to 62.2.
        assertEquals("62.2", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
        WeightDto saved = savedWeights().get(0);
        // The gain is 62.2 minus the 55 kg before pregnancy, kept with two decimals: 7.20.
        assertEquals("7.20", saved.growWeight);
        // The BMI uses the 1.65 m height: 62.2 / 2.7225 is about 22.85.
        assertEquals(62.2 / (1.65 * 1.65), saved.bmi, 0.01);
        // the saved record opens in its analysis
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeightDetailNewActivity_.class.getName(), detail.getComponent().getClassName());

        // back from it, the screen takes the next weighing once its 20 s pause is over
        screen.pause().resume();
        // Pause and resume restart the countdown. 21 one-second steps pass the 20 s, and each is
        // followed by a looper run so that work the clock releases onto the main thread gets done.
        for (int second = 0; second < 21; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Radio.idle();
        }
        // The scale appears again only once the pause is over.
        Radio.appear(StandInDevices.SCALE_NAME, "00:11:22:33:44:03");
        StandInDevices.weigh(null, 59.1, 59.5, 59.3);
        Radio.waitFor(() -> savedWeights().size() == 2);
        // 59.1, 59.5 and 59.3 average to 59.3.
        assertEquals("59.3", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());

        // a weight typed in takes the same way
        activity.findViewById(R.id.icon_connect).performClick();
        // The connect icon opens an input dialog, taken as the latest dialog from ShadowDialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_content)).setText("63");
        dialog.findViewById(R.id.dialog_input_ok).performClick();
        Radio.waitFor(() -> savedWeights().size() == 3);
        // 63 minus 55 gives 8.00. The record is found by its weight, so the order of the page
        // doesn't matter.
        assertEquals("8.00", savedWeights().stream().filter(weight -> weight.weight == 63.0).findFirst().get().growWeight);
    }

    /** The user's weight records. */
    static List<WeightDto> savedWeights() {
        BmApplication app = BmApplication.getInstance();
        // Returns only the first page of 20 records; the heart and body-composition tests use it
        // too.
        return WeightRepositoryImpl.create(app).fetchWeightPage(app.getUid(), new Page(1, 20))
                .toBlocking().first().data;
    }
}
