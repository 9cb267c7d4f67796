/*
 * Forwards a click on the builder's negative button to the DialogInterface listener stored in the
 * builder, passing the builder's dialog and BUTTON_NEGATIVE.
 */
package com.dalneto.ui.components;

import android.app.Dialog;
import android.view.View;

class InputNegativeListener implements View.OnClickListener {
	final InputDialogBuilder builder;
	InputNegativeListener(InputDialogBuilder builder){
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		if(builder.negativeListener!=null){
			builder.negativeListener.onClick(builder.dialog, Dialog.BUTTON_NEGATIVE);
		}
	}
}
