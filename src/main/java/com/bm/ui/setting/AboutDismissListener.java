package com.bm.ui.setting;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance is reused. Clicks go to AboutActivity.invokeDismissDialog.
 */
final class AboutDismissListener implements DialogInterface.OnClickListener {
	private static final AboutDismissListener INSTANCE;

	private AboutDismissListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new AboutDismissListener();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AboutActivity.invokeDismissDialog(dialog, which);
	}
}
