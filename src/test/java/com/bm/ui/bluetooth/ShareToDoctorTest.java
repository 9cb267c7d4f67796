/*
 * Checks the share action of the temperature screen. The share icon opens a list dialog, its
 * second item starts the chat activity, and the intent's SendImageMsg extra must name a screenshot
 * file that exists. No radio setup is done, so the screen is shared with no device connected.
 */
package com.bm.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.mobileim.kit.ChattingActivity;
import com.bm.TestApp;
import com.example.beautifulmumu.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** Share: a measuring screen's screenshot goes to the online doctor's chat. */
@RunWith(RobolectricTestRunner.class)
public class ShareToDoctorTest {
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
    public void screenshotIsSentToTheOnlineDoctor() {
        BluetoothTempActivity_ activity = Robolectric.buildActivity(BluetoothTempActivity_.class).setup().get();
        activity.findViewById(R.id.icon_share).performClick();
        // Item 1 is the dialog's second entry; the latest dialog is cast to AlertDialog so its
        // items can be clicked.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // isFile shows that the screenshot was written before the chat started.
        assertTrue(new File(chat.getStringExtra("SendImageMsg")).isFile());
    }
}
