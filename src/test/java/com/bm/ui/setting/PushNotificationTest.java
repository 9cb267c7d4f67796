/*
 * Checks that push delivery follows the push switch on the notification settings screen. The test
 * first waits for the app's launch to enable the push SDK, then checks the switch's default, the
 * labels and the layout. It then feeds messages through PushService.deliverMessage. It counts the
 * notifications posted while push is on, off and on again.
 */
package com.bm.ui.setting;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.example.beautifulmumu.R;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.PushConfig;
import cn.jpush.android.service.PushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Push: the app starts the push service; the settings switch, labelled apart from the others with its status line under it, stops and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushedMessagesShowOnlyWhilePushIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // In the stubbed SDK, JPushInterface.init is the only shown code that sets sdkEnabled, so
        // this waits for the app's start-up to have called it.
        assertTrue(TestApp.runUntil(() -> PushConfig.sdkEnabled));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Activity settings = Robolectric.buildActivity(SetupNotificationActivity_.class, new Intent()).setup().get();
        CheckBox push = (CheckBox) settings.findViewById(R.id.push_notification_chkbox);
        // Push starts switched on.
        assertTrue(push.isChecked());
        // The push switch reads apart from the other two.
        assertEquals(3, new HashSet<>(Arrays.asList(text(settings, R.id.notification_chkbox), text(settings, R.id.push_notification_chkbox),
                text(settings, R.id.new_message_notification_chkbox))).size());
        // each status line stands right under the switch it tells of
        int[][] tips = {{R.id.notification_chkbox, R.id.tip}, {R.id.push_notification_chkbox, R.id.push_tip},
                {R.id.new_message_notification_chkbox, R.id.message_tip}};
        // Each pair is a switch and its status line. Equal bottom and top means no gap or other
        // view lies between them.
        for (int[] tip : tips) {
            assertEquals(settings.findViewById(tip[0]).getBottom(), settings.findViewById(tip[1]).getTop());
        }
        // deliverMessage's boolean is asserted, because it reports whether the message was
        // accepted while push is on.
        assertTrue(PushService.deliverMessage(app, "最美妈咪", "本周产检提醒"));
        // The notification is posted through the main looper, so the looper is idled before the
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("本周产检提醒", shadowOf(shown).getContentText().toString());

        // One click turns push off, and the application's flag must follow at once.
        push.performClick();
        assertFalse(BmApplication.getInstance().isPushNotificationEnabled());
        // While push is off, the message is refused, so it never reaches the notification manager.
        assertFalse(PushService.deliverMessage(app, "最美妈咪", "不会显示"));
        push.performClick();
        assertTrue(PushService.deliverMessage(app, "最美妈咪", "再次开启"));
        shadowOf(Looper.getMainLooper()).idle();
        // The count is two, the first message and the one after resuming, which shows the refused
        // message added nothing.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }
}
