/*
 * Notification settings screen with three checkboxes: general, push and new-message notifications.
 * Each one starts from its own flag on the app object and writes that flag back when toggled.
 * onCheckedChanged tells the three apart by view id and updates the matching status label. The
 * push checkbox also resumes or stops the JPush service, so that flag and the push SDK stay in
 * step.
 */
package com.bm.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_setup_notification)
public class SetupNotificationActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	@ViewById(R.id.notification_chkbox)
	protected CheckBox notificationCheckBox;

	@ViewById(R.id.push_notification_chkbox)
	protected CheckBox pushCheckBox;

	@ViewById(R.id.new_message_notification_chkbox)
	protected CheckBox newMessageCheckBox;

	@ViewById
	protected TextView pushStatus;
	@ViewById
	protected TextView notificationStatus;
	@ViewById
	protected TextView newMessageStatus;

	public static void start(Context c) {
		c.startActivity(new Intent(c, SetupNotificationActivity_.class));
	}

	@AfterViews
	protected void getText() {
		header.setHeaderTitle(R.string.setup_notification);
		header.setBackOnClickLinstener(this);
		header.showBackButton();

		// All three listeners are attached before the stored flags are applied, so a stored true
		// runs through onCheckedChanged and sets its status label.
		notificationCheckBox.setOnCheckedChangeListener(this);
		pushCheckBox.setOnCheckedChangeListener(this);
		newMessageCheckBox.setOnCheckedChangeListener(this);

		boolean isNotification = getApp().isNotificationEnabled();
		boolean isPush = getApp().isPushNotificationEnabled();
		boolean isNewMessage = getApp().isNewMessageNotificationEnabled();

		notificationCheckBox.setChecked(isNotification);
		pushCheckBox.setChecked(isPush);
		newMessageCheckBox.setChecked(isNewMessage);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;

		}
	}

	/**
	 * One listener serves all three checkboxes. The case is chosen by the checkbox's view id; an
	 * id not listed here changes nothing.
	 */
	@Override
	public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		switch (checkbox.getId()) {
		case R.id.notification_chkbox:
			getApp().setNotificationEnabled(isChecked);
			if (isChecked) {
				notificationStatus.setText(R.string.open);
			} else {
				notificationStatus.setText(R.string.close);
			}
			break;
		case R.id.push_notification_chkbox:
			getApp().setPushNotificationEnabled(isChecked);
			if (isChecked) {
				pushStatus.setText(R.string.open);
				// Besides saving the flag, the push checkbox starts and stops JPush delivery for
				// the whole application context, not only for this screen.
				cn.jpush.android.api.JPushInterface.resumePush(getApplicationContext());
			} else {
				pushStatus.setText(R.string.close);
				cn.jpush.android.api.JPushInterface.stopPush(getApplicationContext());
			}
			break;
		case R.id.new_message_notification_chkbox:
			getApp().setNewMessageNotificationEnabled(isChecked);
			if (isChecked) {
				newMessageStatus.setText(R.string.open);
			} else {
				newMessageStatus.setText(R.string.close);
			}
			break;
		}

	}

	@Override
	public String getPageName() {
		return "提醒设置";
	}
}
