/*
 * Handles the reminder alarm broadcast. It shows a notification for the reminder model carried in
 * the intent, then looks in the local database for a row with the same id and phone. If that row
 * exists, it schedules the next reminder two seconds later on the static handler. The inner
 * runnable only holds the model and notifier until that delayed post runs.
 */
package com.bm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.bm.common.Debugger;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.util.AlarmNotifier;

import java.util.List;

/**
 * 闹钟提醒广播
 */
public class AlarmReceiver extends BroadcastReceiver {

	private static final String TAG = "AlarmReceiver";
	/**
	 * 保存推送消息的Intent Key
	 */
	public static final String EXTRA_DATA = "data";
	/**
	 * Intent ACTION
	 */
	public static final String ACTION_NOTIFICATION = "com.example.beautifulmumu.action.notification";
	/**
	 * Created when the class initializes, so it uses the looper of the thread that first loads
	 * this class.
	 */
	public static Handler handler = new Handler();

	@Override
	public void onReceive(final Context context, final Intent intent) {
        Debugger.printLevel(TAG, "接受到关爱提醒消息", Log.INFO);
		final String action = intent.getAction();
		if (ACTION_NOTIFICATION.equals(action)) {
			// 从intent获取模型类
			IBabyPlanNotificationModel model = intent.getParcelableExtra(EXTRA_DATA);
			// 创建一个Notifier并使用它显示一个提醒通知
			AlarmNotifier.getInstance(context).showNotification(context, model);

			// Any exception from opening the database or running the query skips rescheduling. The
			// notification shown above stays.
			try {
				BeautifulMamiDbHelper entities = BeautifulMamiDbHelper.initEntities(context);
				Dao babyNotifDao = entities.getDao(BabyPlanNotification.class);

				List queryResult = babyNotifDao.query(babyNotifDao.queryBuilder().where().eq("_id", model.getId().get()).and()
						.eq("_phone", model.getPhone().get()).prepare());

				// Rescheduling goes ahead only when the query finds the reminder; a null or empty
				// result ends here.
				if(queryResult == null || queryResult.size() <= 0){
					Debugger.printLevel(TAG, "没有查找到当前接收到的提醒记录，放弃设置", Log.INFO);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			AlarmNotifier notifier = AlarmNotifier.getInstance(context);
			// After 2000 ms, scheduleReminder runs on the handler's thread with the same model.
			handler.postDelayed(new AlarmRescheduler(model, notifier), 2000);
		}
	}

	class AlarmRescheduler implements Runnable{
		private IBabyPlanNotificationModel model;
		private AlarmNotifier notifier;
		public AlarmRescheduler(IBabyPlanNotificationModel model, AlarmNotifier notifier){
			this.model = model;
			this.notifier = notifier;
		}
		@Override
		public void run() {
			notifier.scheduleReminder(model);
		}
	}

}
