/*
 * A single shared, stateless dialog button listener that hands each click, with its dialog and
 * button index, to UserInfoActivity.dismissNickDialog.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class DismissNickDialogListener implements DialogInterface.OnClickListener {
	private static final DismissNickDialogListener INSTANCE;

	private DismissNickDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new DismissNickDialogListener();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoActivity.dismissNickDialog(dialog, which);
	}
}
