/*
 * Forwards a view click to the builder's negative listener, if set, passing the builder's dialog
 * and BUTTON_NEGATIVE as the button.
 */
package com.dalneto.ui.components;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

	final RadioDialogBuilder dialog;

	NegativeClickListener(RadioDialogBuilder dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.negativeListener != null) {
			dialog.negativeListener.onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE);
		}
	}
}
