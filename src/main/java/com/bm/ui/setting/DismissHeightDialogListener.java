/*
 * A single shared, stateless dialog button listener that hands each click, with its dialog and
 * button index, to UserInfoActivity.dismissHeightDialog.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class DismissHeightDialogListener implements DialogInterface.OnClickListener {
	private static final DismissHeightDialogListener INSTANCE;

	private DismissHeightDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new DismissHeightDialogListener();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoActivity.dismissHeightDialog(dialog, which);
	}
}
