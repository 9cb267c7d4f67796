/*
 * Covers the prenatal check screens against a local server with a signed-in user. The list loads
 * 13 checks, and the second one, at week 16, gets a record with a photo through the detail screen.
 * A fresh list then shows that record. The detail screen must leave the EventBus when destroyed
 * without finishing. In both tests the list's item click starts the detail, and that intent is
 * built into a new activity.
 */
package com.bm.ui.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.bm.TestApp;
import com.bm.ui.Lists;
import com.bm.presentation.model.ICheckItemModel;
import com.example.beautifulmumu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.AppServer;

/**
 * Prenatal checks: the schedule is listed by week; a check's record is saved with its photo,
 * uploaded to the server, and the list then shows it recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRecordTest {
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
    public void checkIsRecordedWithItsPhoto() throws Exception {
        CheckRecordActivity_ list = Robolectric.buildActivity(CheckRecordActivity_.class).setup().get();
        // The schedule must load exactly 13 items. The second starts with no detail JSON, meaning
        // it has no record yet.
        assertTrue(TestApp.runUntil(() -> Lists.size(list) == 13));
        ICheckItemModel second = Lists.<ICheckItemModel>item(list, 1);
        assertEquals(16, (int) second.getWeekCount().get());
        assertEquals(null, second.getDetailJson().get());

        // The click handler is called directly with a null parent and position 1; the started
        // intent is then read from the shadow.
        list.onItemClick(null, 1, second);
        Intent open = shadowOf(list).getNextStartedActivity();
        CheckDetailActivity_ detail = Robolectric.buildActivity(CheckDetailActivity_.class, open).setup().get();
        // The file name is what the saved record is later checked for.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b-scan.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        }
        // addContact is given the photo's path. The 100 ms idle then lets the detail take it in
        // before save is clicked.
        detail.addContact(photo.getPath());
        idle();
        detail.findViewById(R.id.baseheader_func).performClick();
        // the save (the photo's upload, then the record) ends before the list is opened again
        assertTrue(TestApp.runUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // A new list screen is built, so the record is read back from a fresh load and not from
        // the first screen's state.
        CheckRecordActivity_ again = Robolectric.buildActivity(CheckRecordActivity_.class).setup().get();
        assertTrue(TestApp.runUntil(() -> Lists.size(again) == 13
                && (Lists.<ICheckItemModel>item(again, 1)).getDetailJson().get() != null));
        String record = (Lists.<ICheckItemModel>item(again, 1)).getDetailJson().get();
        // The record only has to name the photo file.
        assertEquals(true, record.contains("b-scan.jpg"));
    }

    @Test
    public void aDetailDestroyedWithoutFinishingLeavesTheBus() {
        CheckRecordActivity_ list = Robolectric.buildActivity(CheckRecordActivity_.class).setup().get();
        assertTrue(TestApp.runUntil(() -> Lists.size(list) == 13));
        list.onItemClick(null, 1, Lists.<ICheckItemModel>item(list, 1));
        ActivityController<CheckDetailActivity_> detail =
                Robolectric.buildActivity(CheckDetailActivity_.class, shadowOf(list).getNextStartedActivity()).setup();
        // The detail registers on the default EventBus during setup and must unregister on destroy
        // even without finish.
        assertTrue(EventBus.getDefault().isRegistered(detail.get()));
        detail.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(detail.get()));
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs whatever was posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
