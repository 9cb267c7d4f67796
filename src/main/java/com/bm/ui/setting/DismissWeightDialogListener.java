/*
 * A single shared, stateless dialog button listener that hands each click, with its dialog and
 * button index, to UserInfoActivity.dismissWeightDialog.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class DismissWeightDialogListener implements DialogInterface.OnClickListener {
	private static final DismissWeightDialogListener INSTANCE;

	private DismissWeightDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new DismissWeightDialogListener();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoActivity.dismissWeightDialog(dialog, which);
	}
}
