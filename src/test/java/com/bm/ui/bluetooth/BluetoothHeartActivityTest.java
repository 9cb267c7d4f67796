/*
 * Drives the fetal heart screens end to end in Robolectric against a local AppServer. Each test
 * signs in, turns on the simulated radio and waits for the Bluetooth plug-in, then has
 * StandInDevices send Doppler readings and checks the chart, the saved record and its replay. The
 * first test follows one session from the chart through the list to both detail screens. The
 * second runs a scale session first, then two Doppler sessions on one heart screen. The order in
 * setUp matters: Radio.switchOn ends any session left open by an earlier test before the plug-in
 * is awaited.
 */
package com.bm.ui.bluetooth;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.Lists;
import com.bm.app.model.HeartRateDto;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.heart.HeartDetailActivity_;
import com.bm.ui.heart.HeartListActivityNew_;
import com.example.beautifulmumu.R;
import com.lanbelor.btplugin.StandInDevices;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Fetal heart: the Doppler's readings are charted live, the session is saved as a record with
 * its sound, the record is listed and replayed.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothHeartActivityTest {
    /**
     * A new server is started for each test in setUp and stopped in tearDown.
     */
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
    public void sessionIsChartedSavedListedAndReplayed() throws Exception {
        // setup() runs create, start and resume; the controller is kept so the screen can be
        // paused at the end.
        ActivityController<BluetoothHeartActivity_> screen = Robolectric.buildActivity(BluetoothHeartActivity_.class).setup();
        BluetoothHeartActivity_ activity = screen.get();
        // Runs the main looper briefly so the screen's start-up work is done before the Doppler
        // answers the scan.
        Radio.idle();
        Radio.appear(StandInDevices.DOPPLER_NAME, "00:11:22:33:44:02");

        StandInDevices.listenToHeart(140, 142, 141);
        // Each reading adds one chart point, so waiting for 3 and then 5 points shows that both
        // batches (3 + 2) arrived.
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothHeartActivity.TYPE_HEART) == 3);
        StandInDevices.listenToHeart(138, 139);
        Radio.waitFor(() -> activity.chart.getPointCount(BluetoothHeartActivity.TYPE_HEART) == 5);
        // The duration reads five seconds once the five readings are in.
        assertEquals("00:00:05", text(activity.durationItem, R.id.content));

        StandInDevices.endSession(DeviceType.FHR);
        // Ending the FHR session makes the screen save the record; the test waits for the toast
        // shown on that save instead of polling the repository.
        Radio.waitFor(() -> "保存胎心记录成功".equals(ShadowToast.getTextOfLatestToast()));

        // the saved record, as the list shows it beside one taken without the Doppler
        HeartRateDto earlier = new HeartRateDto();
        earlier.id = "h0";
        earlier.owner = BmApplication.getInstance().getUid();
        earlier.hrRate = "136";
        earlier.hrDate = "2026-11-30";
        // Saved straight through the repository and awaited with toBlocking, so the list finds two
        // records when it loads; this record never sets a flag.
        HeartRateRepositoryBinder.create(BmApplication.getInstance()).saveHeartRate(earlier).toBlocking().first();
        HeartListActivityNew_ list = Robolectric.buildActivity(HeartListActivityNew_.class).setup().get();
        Radio.waitFor(() -> list.getCount() == 2);
        // The Doppler record is the row whose flag is 1, so the right row is picked whatever order
        // the list uses.
        IHeartRateModel record = Lists.<IHeartRateModel>item(list, 0).getFlag().get() == 1
                ? Lists.<IHeartRateModel>item(list, 0) : Lists.<IHeartRateModel>item(list, 1);
        IHeartRateModel other = record == Lists.<IHeartRateModel>item(list, 0) ? Lists.<IHeartRateModel>item(list, 1) : Lists.<IHeartRateModel>item(list, 0);
        // The wave joins all five readings of both batches with dashes, in the order they were
        // sent.
        assertEquals("140-142-141-138-139", record.getHrWave().get());
        // the average of the two segments' averages (141 and 138)
        assertEquals("139", record.getHrRate().get());
        // The record names a sound file that exists with the length asserted for five readings;
        // external storage was marked mounted in setUp.
        assertEquals(5 * 4000, new File(record.getSoundUrl().get()).length());

        // opening it replays the series
        list.onItemClick(null, 0, record);
        // onItemClick only starts an intent; Robolectric does not launch it, so the replay screen
        // is built by hand from that intent.
        Intent replay = shadowOf(list).getNextStartedActivity();
        assertEquals(BluetoothHeartDetailActivity_.class.getName(), replay.getComponent().getClassName());
        BluetoothHeartDetailActivity_ detail = Robolectric.buildActivity(BluetoothHeartDetailActivity_.class, replay).setup().get();
        Radio.idle();
        // The replay charts all five saved points.
        assertEquals(5, detail.chart.getPointCount(BluetoothHeartDetailActivity.TYPE_HEART));
        // Play steps through the series; the test waits until the heart-rate text shows 139, the
        // record's rate.
        detail.findViewById(R.id.btnPlay).performClick();
        Radio.waitFor(() -> "139".equals(text(detail, R.id.tvHeartRate)));

        // the other record opens in the plain detail
        list.onItemClick(null, 1, other);
        // A record whose flag is not 1 opens HeartDetailActivity instead of the Bluetooth replay.
        Intent plain = shadowOf(list).getNextStartedActivity();
        assertEquals(HeartDetailActivity_.class.getName(), plain.getComponent().getClassName());
        HeartDetailActivity_ page = Robolectric.buildActivity(HeartDetailActivity_.class, plain).setup().get();
        Radio.idle();
        // The plain detail shows the hand-made record's rate of 136.
        assertEquals("136", text(page, R.id.back_taixin));
        screen.pause();
    }

    /**
     * After a scale session on a screen closed since, the Doppler's session reaches a new heart
     * screen; a replay there hands back to the monitor once, even with the main thread busy as its
     * countdown ends, and the monitor takes the next session.
     */
    @Test
    public void eachSessionOfTheRunIsTaken() throws Exception {
        // The scale screen comes first; its session must be saved and the screen destroyed before
        // the heart screen opens.
        ActivityController<BluetoothWeightActivity_> scale = Robolectric.buildActivity(BluetoothWeightActivity_.class).setup();
        Radio.idle();
        Radio.appear(StandInDevices.SCALE_NAME, "00:11:22:33:44:03");
        StandInDevices.weigh(null, 58.3, 58.7);
        // Uses the weight test's repository query; one saved weight means the scale's session has
        // ended.
        Radio.waitFor(() -> BluetoothWeightActivityTest.savedWeights().size() == 1);
        // The scale screen is destroyed, not only paused, so only the heart screen is left to take
        // the Doppler's session.
        scale.pause().stop().destroy();

        ActivityController<BluetoothHeartActivity_> screen = Robolectric.buildActivity(BluetoothHeartActivity_.class).setup();
        BluetoothHeartActivity_ activity = screen.get();
        Radio.idle();
        Radio.appear(StandInDevices.DOPPLER_NAME, "00:11:22:33:44:02");
        StandInDevices.listenToHeart(140, 142);
        StandInDevices.endSession(DeviceType.FHR);
        // Waits for exactly one heart record, holding the wave of the two readings.
        Radio.waitFor(() -> savedWaves().equals(Arrays.asList("140-142")));

        // the replay ends, and the monitor's countdown ends while the main thread is busy
        activity.findViewById(R.id.btnPlay).performClick();
        // The replay hands the radio back to the monitor; the wait ends once the device manager
        // reports a connection again.
        Radio.waitFor(activity.bluetoothManager::isConnected);
        // Sleeping without running the main looper keeps the main thread busy for three seconds
        // while the app's own threads, countdown included, run on.
        Thread.sleep(3000);
        // The main looper then runs whatever was queued for it in the meantime.
        Radio.idle();
        Radio.appear(StandInDevices.DOPPLER_NAME, "00:11:22:33:44:02");
        StandInDevices.listenToHeart(138, 139);
        StandInDevices.endSession(DeviceType.FHR);
        // contains, not equals, because the list also holds the earlier 140-142 record.
        Radio.waitFor(() -> savedWaves().contains("138-139"));
        // left, the screen's countdown starts no monitor during a later test
        screen.pause();
    }

    /** The series of the user's heart records. */
    private static List<String> savedWaves() {
        BmApplication app = BmApplication.getInstance();
        // Reads only the first page of 20 records and maps each to its hrWave string; these tests
        // save at most two.
        return HeartRateRepositoryBinder.create(app).pageHeartRates(app.getUid(), new Page(1, 20))
                .toBlocking().first().data.stream().map(record -> record.hrWave).collect(Collectors.toList());
    }
}
