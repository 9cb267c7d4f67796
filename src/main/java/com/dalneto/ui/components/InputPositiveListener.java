/*
 * Forwards a click on the builder's positive button to the DialogInterface listener stored in the
 * builder, passing the builder's dialog and BUTTON_POSITIVE.
 */
package com.dalneto.ui.components;

import android.app.Dialog;
import android.view.View;

class InputPositiveListener implements View.OnClickListener {
	final InputDialogBuilder builder;
	
	InputPositiveListener(InputDialogBuilder builder){
		this.builder = builder;
	}
	@Override
	public void onClick(View v) {
		if(builder.positiveListener!=null){
			builder.positiveListener.onClick(builder.dialog, Dialog.BUTTON_POSITIVE);
		}
	}
}
