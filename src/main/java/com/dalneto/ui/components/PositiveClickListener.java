/*
 * Forwards a view click to the builder's positive listener, if set, passing the builder's dialog
 * and BUTTON_POSITIVE as the button.
 */
package com.dalneto.ui.components;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

	final RadioDialogBuilder dialog;

	PositiveClickListener(RadioDialogBuilder dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.positiveListener != null) {
			dialog.positiveListener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE);
		}
	}
}
