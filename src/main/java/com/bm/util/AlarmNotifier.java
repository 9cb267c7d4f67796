/*
 * Schedules, cancels and shows reminder notifications for baby-plan entries. scheduleReminder puts
 * the entry's hour and minute onto today's date. If that time has already passed, it moves the
 * time forward by the repeat interval, or drops a non-repeating entry, and then registers with
 * AlarmManager a broadcast PendingIntent aimed at AlarmReceiver. cancelReminder rebuilds a
 * matching PendingIntent to remove the alarm, and showNotification posts a notification that opens
 * NotificationActivity_. Every PendingIntent and the notification id use a hash of the entry id,
 * which ties scheduling, cancelling and display to the same entry.
 */
package com.bm.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.receiver.AlarmReceiver;
import com.bm.ui.notification.NotificationActivity_;
import com.example.beautifulmumu.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 提醒管理器
 */
public class AlarmNotifier {

	/**
	 * Replaced on every getInstance call, so scheduleReminder and cancelReminder use whichever
	 * context was passed last.
	 */
	private static Context context;
	
	private static final String TAG = "AlarmNotificationUtil";
	/**
	 * One Calendar shared by all calls; scheduleReminder resets it with setTime before each use.
	 */
	private static Calendar calendar = Calendar.getInstance(Locale.getDefault());
	private static final AlarmNotifier INSTANCE = new AlarmNotifier();
	
	private AlarmNotifier(){
	
	}

	public static AlarmNotifier getInstance(Context context) {
		AlarmNotifier.context = context;
		return	INSTANCE;
	}

	/**
	 * 设置提醒
	 */
	public void scheduleReminder(IBabyPlanNotificationModel model) {
		String time = model.getTime().get();
		int repeatType = model.getRepeatType().get();

		long now = System.currentTimeMillis();
		// Only the hour and minute are replaced, so the seconds and milliseconds stay those of
		// now: at 10:30:15, a time of "09:00" gives today at 09:00:15, which is not after now.
		calendar.setTime(new Date(now));

		Calendar t = Calendar.getInstance(Locale.getDefault());
		t.setTime(DateUtils.parseHourMinute(time));

		calendar.set(Calendar.HOUR_OF_DAY,t.get(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE,t.get(Calendar.MINUTE));

		long triggerTime = calendar.getTimeInMillis();
		Debugger.print("根据现在时间构造之后的时间："+DateUtils.formatDateTime(calendar.getTime()));
		Debugger.print("mCalendar:"+calendar.getTimeInMillis()+" now:"+now);
		Debugger.print("比较:"+(calendar.getTimeInMillis()<=now));

		// In that example, a daily repeat (1) moves the alarm to tomorrow at 09:00:15, and a
		// non-repeating entry (0) sets no alarm.
		if (triggerTime <= now) {// 说明已经过去了
			if (repeatType == 0) {// 说明不重复，此时直接忽略提醒
				return;
			}
			advanceCalendar(calendar, repeatType);
		}

		long nextTrigger = calendar.getTimeInMillis();
		Debugger.print("加上循环之后的时间："+DateUtils.formatDateTime(calendar.getTime()));
        
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		// With the same request code, action and receiver, getBroadcast returns the existing
		// PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras, so rescheduling an entry
		// replaces its earlier alarm.
		int id = Util2.stringHash(model.getId().get());
		PendingIntent intent = PendingIntent.getBroadcast(context, id, buildIntent(model),
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The gap is zero whenever the calendar was not advanced, so a time still ahead today sets
		// a one-shot alarm even for a repeating entry. After an advance, the gap equals the added
		// interval: 86,400,000 ms for daily, or the length of the current month for monthly. A
		// past time with a repeat type outside 1–4 gets gap 0 and a past trigger time, which
		// AlarmManager fires at once.
		long gap = nextTrigger - triggerTime;
		Debugger.print("设置的时间闹钟：" + model.getReminderText().get() + "/" + DateUtils.formatDateTime(calendar.getTime())+"/"+gap);
		if (gap == 0l) {
			manager.set(AlarmManager.RTC_WAKEUP, nextTrigger, intent);// 仅执行一次
		} else {
			manager.setRepeating(AlarmManager.RTC_WAKEUP, nextTrigger, gap, intent);
		}
	}

	private Intent buildIntent(IBabyPlanNotificationModel model) {
		Intent intent = new Intent("com.example.beautifulmumu.action.notification");
		intent.setClass(context, AlarmReceiver.class);
		intent.putExtra("data", model);
		return intent;
	}


	/**
	 * Works on a clone so the caller's object keeps its name. PendingIntent matching compares
	 * action, receiver class and request code, not extras.
	 */
	private void cancelCloned(BabyPlanNotification notification){
		try {			
			Debugger.print("开始取消提醒");
			BabyPlanNotification baby = (BabyPlanNotification) notification.clone();			
			baby.setName("fdlfjdlsjfkdsklkd");
			cancelReminder(baby);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Carries the entity, where buildIntent carries the model; the action and receiver class are
	 * the same.
	 */
	private Intent buildNotificationIntent(BabyPlanNotification babyPlanNotification) {
		Intent intent = new Intent("com.example.beautifulmumu.action.notification");
		intent.setClass(context, AlarmReceiver.class);
		intent.putExtra("data", babyPlanNotification);
		return intent;
	}
	public void cancelReminder(BabyPlanNotification babyPlanNotification) {

		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		// Must use the same hash, action and receiver class as scheduleReminder, so the
		// PendingIntent matches and cancel removes that alarm.
		int notificationId = Util2.stringHash(babyPlanNotification.getId());
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, buildNotificationIntent(babyPlanNotification),
				PendingIntent.FLAG_UPDATE_CURRENT);
		manager.cancel(contentIntent);

		Debugger.printLevel(TAG, "取消提醒：" + Util2.toJson2(babyPlanNotification), Log.INFO);
	}
	
	/**
	 * Adds one interval, and only for types 1–4; any other value leaves the calendar unchanged.
	 * Adding a month to Jan 31 gives the last day of February, because Calendar clamps the day.
	 */
	private void advanceCalendar(Calendar mCalendar, int repeatType) {
		Debugger.print("repeatType:" + repeatType);
		switch (repeatType) {
		case 1:
			mCalendar.add(Calendar.DATE, 1);// 时间+1天
			break;
		case 2:
			mCalendar.add(Calendar.DATE, 7);// 时间+1周(按照7天计算)
			break;
		case 3:
			mCalendar.add(Calendar.DATE, 14);// 时间+2周
			break;
		case 4:
			mCalendar.add(Calendar.MONTH, 1);// 时间+1月(按照1个月情况)
			break;
		}
	}
	

	/**
	 * Uses the context passed in here, not the stored one. The hashed id serves as both the
	 * notification id and the request code, so a new reminder for the same entry replaces the
	 * shown one, and auto-cancel removes it when tapped.
	 */
	public void showNotification(Context context, IBabyPlanNotificationModel model) {
		NotificationManagerCompat manager = NotificationManagerCompat.from(context);
		
		int id = Util2.stringHash(model.getId().get());
		Intent intent = new Intent(context, NotificationActivity_.class);
		intent.putExtra("data", model);
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		manager.notify(id, new NotificationCompat.Builder(context).setSmallIcon(R.drawable.icon_notification)
				.setTicker("新消息")
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setAutoCancel(true)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(contentIntent)
				.setContentTitle("最美妈咪")
				.setContentText("亲爱的妈咪，您有新的提醒消息。\n\"" + model.getReminderText().get() + "\"").build());
		Debugger.print(id+"消息已经发送");
	}
}
