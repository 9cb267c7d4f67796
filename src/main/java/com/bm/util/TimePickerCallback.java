/*
 * Time picker listener that forwards the chosen time to onTimeSelected unless the dialog was
 * cancelled first; subclasses supply onTimeSelected.
 */
package com.bm.util;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TimePicker;

public abstract class TimePickerCallback implements TimePickerDialog.OnTimeSetListener,
	DialogInterface.OnCancelListener {
	
	/**
	 * Never reset, so once this instance sees a cancel it ignores every later time selection.
	 */
	private boolean cancelled = false;

	@Override
	public void onCancel(DialogInterface dialog) {
		cancelled = true;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if (!cancelled) {
			onTimeSelected(hourOfDay, minute);
		}
	}

	public abstract void onTimeSelected(int hourOfDay, int minute);
}
