/*
 * Dialog button listener that passes the EditText captured at construction, with the clicked
 * dialog and button index, to userInfoActivity.saveWeight. The EditText itself is passed rather
 * than its text, so its contents are whatever they are when the button is pressed. wrap and
 * wrapCopy each return a new instance.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveWeightClickListener implements DialogInterface.OnClickListener {
	private final UserInfoActivity userInfoActivity;

	private final EditText text;

	private SaveWeightClickListener(UserInfoActivity userInfoActivity, EditText text) {
		this.userInfoActivity = userInfoActivity;
		this.text = text;
	}

	private static DialogInterface.OnClickListener wrapCopy(UserInfoActivity userInfoActivity,
			EditText text) {
		return new SaveWeightClickListener(userInfoActivity, text);
	}

	public static DialogInterface.OnClickListener wrap(UserInfoActivity userInfoActivity,
			EditText text) {
		return new SaveWeightClickListener(userInfoActivity, text);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		userInfoActivity.saveWeight(text, dialog, which);
	}
}
