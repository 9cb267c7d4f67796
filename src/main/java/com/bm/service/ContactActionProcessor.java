/*
 * Turns a JSON contact-change message into local side effects for the signed-in user. postAction
 * hands the text to processAction, which parses it with Gson into a ContactAction and picks the
 * removal or addition handler from its action field. Each handler shows a system notification
 * naming the other user, then posts a ContactSynchronizeEvent on the default EventBus.
 * ContactSyncService.onEvent receives that event and re-fetches the friend list. Removal also
 * deletes the local IM conversation with that user.
 */
package com.bm.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.entity.im.ContactAction;
import com.bm.data.entity.im.ContactActionUserExtra;
import com.example.beautifulmumu.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class ContactActionProcessor {
	private static final String TAG = "ContactActionProcessor";
	/**
	 * Created eagerly when the class loads; the private constructor keeps this the sole instance.
	 */
	private static ContactActionProcessor instance = new ContactActionProcessor();
	private static final int NOTIFICATION_ID = 1131811;
	private static final String ACTION_CONTACT = "com.bm.contact.action";

	private ContactActionProcessor() {

	}

	public static ContactActionProcessor getInstance() {
		return instance;
	}

	/**
	 * 后台处理联系人动作
	 */
	public void postAction(String source) {
		CommonUtils.runSilently(() -> processAction(source));
	}

	private void processAction(String source) {
		ContactAction action = new Gson().fromJson(source, ContactAction.class);
		// Only the exact strings "del" and "add" do anything; any other action value is ignored.
		if ("del".equals(action.action)) {// 删除好友
			handleFriendRemoved(action.extra);
		}

		if ("add".equals(action.action)) {// 好友添加变更
			handleFriendAdded(action.extra);
		}
	}




	/**
	 * 处理删除好友关系的消息
	 */
	private void handleFriendRemoved(ContactActionUserExtra userExtra) {
		// The notification and the conversation deletion each get their own runSilently call, and
		// the sync event is posted after both.
		Debugger.printLevel(TAG, "处理解除好友关系消息-------------", Log.ERROR);
		//发送通知
		CommonUtils.runSilently(() -> showRemovedNotification(userExtra));
		//删除会话
		CommonUtils.runSilently(() -> deleteConversation(userExtra));
		//重新同步联系人
		EventBus.getDefault().post(new ContactSynchronizeEvent());
	}

	void showRemovedNotification(ContactActionUserExtra userExtra) {
		showNotification("解除好友关系", "最美妈咪",
				String.format("你已被 %s 解除好友关系", userExtra.name));
	}

	static void deleteConversation(ContactActionUserExtra userExtra) {
		IYWConversationService service = ((YWIMKit) CommonUtils
				.cast(YWAPI.getIMKitInstance())).getConversationService();
		// Looks the conversation up by the removed user's uid; a null result means no local
		// conversation exists, so nothing is deleted.
		YWConversation conv = service.getConversationByUserId(userExtra.uid,
				"YOUR_IM_APP_KEY");
		if (conv != null) {
			service.deleteConversation(conv);
		}
	}

	/**
	 * 发送通知
	 */
	private void showNotification(String ticker, String title,
								  String content) {
		BmApplication app = BmApplication.getInstance();
		NotificationManagerCompat notificationManager = NotificationManagerCompat
				.from(app);
		// NOTIFICATION_ID is both the PendingIntent request code and the notify id, so each new
		// contact notification replaces the previous one instead of stacking. Tapping it sends a
		// broadcast with ACTION_CONTACT.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(app,
				NOTIFICATION_ID, new Intent(ACTION_CONTACT),
				PendingIntent.FLAG_UPDATE_CURRENT);

		// Sound and lights use the system defaults, and vibration is not requested. Auto-cancel
		// removes the notification once it is tapped.
		Notification notification = new NotificationCompat.Builder(app)
				.setSmallIcon(R.drawable.icon_notification)
				.setTicker(ticker)
				.setDefaults(
						Notification.DEFAULT_SOUND
								| Notification.DEFAULT_LIGHTS)
				.setAutoCancel(true).setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent).setContentTitle(title)
				.setContentText(content).build();
		notificationManager.notify(NOTIFICATION_ID, notification);
		Debugger.print(NOTIFICATION_ID + "消息已经发送");
	}

	/**
	 * 处理"好友"添加关系的变更
	 */
	private void handleFriendAdded(ContactActionUserExtra userExtra) {
		Debugger.printLevel(TAG, "处理建立好友关系消息-------------", Log.ERROR);
		//发送通知
		CommonUtils.runSilently(() -> showAddedNotification(userExtra));
		//获取联系人信息
		EventBus.getDefault().post(new ContactSynchronizeEvent());
	}

	void showAddedNotification(ContactActionUserExtra userExtra) {
		showNotification("建立好友关系", "最美妈咪",
				String.format("你已和 %s 建立好友关系", userExtra.name));
	}
}
