/*
 * Stateless shared click listener that hands every dialog button click, with the dialog and the
 * button index, to Util2.dismissDialog.
 */
package com.bm.util;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
	private static final DialogClickListener INSTANCE = new DialogClickListener();

	private DialogClickListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Util2.dismissDialog(dialog, which);
	}
}
