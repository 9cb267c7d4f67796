/*
 * Tests setting up a reminder end to end and AlarmNotifier's scheduling on its own. The first test
 * goes from the plan to the reminder list and then to the setup screen. It picks a time two hours
 * ahead in a TimePickerDialog and a repeat through RepeatSetupActivity's result, then saves. It
 * then checks the stored row and the scheduled alarm, fires the alarm, and opens the resulting
 * notification. The second test calls scheduleReminder directly with midnight reminders to show
 * how a past time is rolled forward or dropped. setUp uses the same 20-week due date, so reminders
 * of type 1 are listed.
 */
package com.bm.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.data.entity.UserInfo;
import com.bm.presentation.datasource.BabyPlanNotificationDbServiceImpl;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.model.impl.BabyPlanNotificationModel;
import com.bm.util.AlarmNotifier;
import com.example.beautifulmumu.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Reminders: pick one, set its time and repeat, save; the alarm fires a notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Started for each test and stopped in tearDown.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        UserInfo user = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 20 * 7);
        user.childbirthday = String.format("%tF", due);
        BmApplication.getInstance().setCurrentUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedReminderFiresAndOpens() throws Exception {
        Activity plan = Robolectric.buildActivity(BabyPlanActivity_.class, new Intent()).setup().get();
        plan.findViewById(R.id.item_middle).findViewById(R.id.expandable_item_notify).performClick();
        Activity reminders = Robolectric.buildActivity(BabyPlanNotificationActivity_.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) reminders.findViewById(R.id.mRecyclerView);
        // The type-1 reminder list is expected to hold exactly two items once loaded.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 2));
        // Layout makes the RecyclerView create child rows, without which getChildAt(0) returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.itemname)).getText().toString();
        list.getChildAt(0).performClick();
        Activity setup = Robolectric.buildActivity(NotificationSetupActivity_.class,
                shadowOf(reminders).getNextStartedActivity()).setup().get();
        assertEquals(name, ((TextView) setup.findViewById(R.id.tishi)).getText().toString());

        Calendar at = Calendar.getInstance();
        // Only the hour and minute reach the dialog below; %tR then formats them as HH:mm to match
        // the screen, the stored row and the alarm.
        at.add(Calendar.HOUR_OF_DAY, 2);
        setup.findViewById(R.id.time_setup_container).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        // The positive button applies the picked time to the setup screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String time = String.format("%tR", at);
        assertEquals(time, ((TextView) setup.findViewById(R.id.time_text)).getText().toString());

        setup.findViewById(R.id.circle_type).performClick();
        // The setup screen starts the repeat screen for a result; since the two activities are
        // built separately, the result is handed back by hand with receiveResult.
        Intent repeatIntent = shadowOf(setup).getNextStartedActivityForResult().intent;
        Activity repeat = Robolectric.buildActivity(RepeatSetupActivity_.class, repeatIntent).setup().get();
        ((ListView) repeat.findViewById(R.id.list)).performItemClick(null, 1, 1);
        // Choosing a row sets the result and finishes the repeat screen in one step.
        assertTrue(repeat.isFinishing());
        shadowOf(setup).receiveResult(repeatIntent, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        assertEquals("每天", ((TextView) setup.findViewById(R.id.my_date)).getText().toString());

        // The header's function button saves; the toast confirms it, and the row and the alarm are
        // read only after that.
        setup.findViewById(R.id.baseheader_func).performClick();
        assertTrue(TestApp.runUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        BabyPlanNotification stored = find(name);
        assertEquals(time, stored.time);
        assertEquals(1, stored.circleType);

        AlarmManager alarms = (AlarmManager) setup.getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm reads the earliest alarm without removing it, so fireAlarm and
        // cancel can still use it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(time, String.format("%tR", alarm.triggerAtTime));
        // Even a time picked two hours ahead must land in the future.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        shadowOf(alarms).fireAlarm(alarm);
        // Idling the main looper runs the receiver that the fired PendingIntent reaches, and the
        // receiver posts the notification.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications =
                (NotificationManager) setup.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().contains(name));
        Activity opened = Robolectric.buildActivity(NotificationActivity_.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals(name, ((TextView) opened.findViewById(R.id.textdetail)).getText().toString());

        // The receiver schedules the stored reminder's next alarm (a repeating one stays after firing).
        alarms.cancel(alarm.operation);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        // idleFor moves the main looper's clock two seconds on, so delayed work posted by the
        // receiver runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aPastTimeMovesOnByItsRepeatOrIsDropped() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        AlarmNotifier notifier = AlarmNotifier.getInstance(RuntimeEnvironment.getApplication());
        // Repeat type 0 at midnight is already past and does not repeat, so nothing is scheduled.
        notifier.scheduleReminder(reminder("once", 0));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // Repeat type 2 at a past midnight is moved on by a week: if today is a Tuesday, the alarm
        // is next Tuesday at 00:00.
        notifier.scheduleReminder(reminder("weekly", 2));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 7);
        assertEquals(String.format("%tF 00:00", next), String.format("%tF %<tR", alarm.triggerAtTime));
        // The interval is in milliseconds; dividing by 86,400,000 per day gives 7, and rounding
        // absorbs a one-hour clock shift, such as 6.958 days.
        assertEquals(7, Math.round(alarm.interval / 86400000.0));
    }

    /** A reminder at midnight, which is always past. */
    private static IBabyPlanNotificationModel reminder(String id, int repeatType) {
        // The id is also used as the reminder text.
        IBabyPlanNotificationModel model = new BabyPlanNotificationModel();
        model.setId(id);
        model.setReminderText(id);
        model.setTime("00:00");
        model.setRepeatType(repeatType);
        return model;
    }

    /**
     * Returns the stored type-1 reminder with the given name for the test phone, or fails with
     * that name when none matches.
     */
    private static BabyPlanNotification find(String name) throws Exception {
        for (BabyPlanNotification notification : BabyPlanNotificationDbServiceImpl
                .getInstance(RuntimeEnvironment.getApplication()).queryNotifications(TestApp.PHONE, 1)) {
            if (notification.name.equals(name)) {
                return notification;
            }
        }
        throw new AssertionError(name);
    }
}
