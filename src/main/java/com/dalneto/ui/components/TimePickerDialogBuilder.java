/*
 * Builds an alert dialog around a custom layout holding a title, a 24-hour time picker, and cancel
 * and OK buttons. Both buttons route to onClick, which calls the stored cancel or time-set
 * listener, if any, and then dismisses the builder's dialog; the setters return the builder so
 * calls can be chained.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.beautifulmumu.R;

import org.apache.http.util.TextUtils;

/**
 * Timepicker样式的对话框
 * @see TimePickerDialog
 */
@SuppressLint("InflateParams")
public class TimePickerDialogBuilder extends BaseDialogBuilder implements View.OnClickListener {

	private TimePicker timePicker;
	private TextView titleView;
	private View dialogView;

	private DialogInterface.OnCancelListener cancelListener;
	private TimePickerDialog.OnTimeSetListener timeSetListener;

	public TimePickerDialogBuilder(final Context context) {
		super(context);
		// The layout is inflated with no parent and passed to setView in the constructor, so the
		// picker and title can be set before the dialog is built.
		dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_timepicker, null);
		setView(dialogView);
		dialogView.findViewById(R.id.dialog_tp_cancel).setOnClickListener(this);
		dialogView.findViewById(R.id.dialog_tp_ok).setOnClickListener(this);

		timePicker = (TimePicker) dialogView.findViewById(R.id.dialog_tp_timepicker);
		titleView = (TextView) dialogView.findViewById(R.id.dialog_tp_title);
		timePicker.setIs24HourView(true);
	}

	public AlertDialog.Builder setHour(final int hourOfDay) {
		timePicker.setCurrentHour(hourOfDay);
		return this;
	}

	public AlertDialog.Builder setMinute(final int minute) {
		timePicker.setCurrentMinute(minute);
		return this;
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence title) {
		// An empty title leaves the custom title view as it was, but is still passed to the
		// standard title.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		return super.setTitle(title);
	}

	@Override
	public AlertDialog.Builder setTitle(int titleId) {
		titleView.setText(titleId);
		return super.setTitle(titleId);
	}

	@Override
	public void onDialogCreated(AlertDialog dialog) {
	}

	@Override
	public void onClick(View v) {
		// Both buttons end in dismiss after their listener. The cancel listener receives the
		// dialog directly, and OK passes the picker's current hour and minute to the time-set
		// listener.
		switch (v.getId()) {
		case R.id.dialog_tp_cancel:
			if (cancelListener != null) {
				cancelListener.onCancel(dialog);
			}
			break;
		case R.id.dialog_tp_ok:
			if (timeSetListener != null) {
				timeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
			}
			break;
		}
		dialog.dismiss();
	}

	@Override
	public AlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
		cancelListener = listener;
		return super.setOnCancelListener(listener);
	}

	public AlertDialog.Builder setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
		timeSetListener = listener;
		return this;
	}
}
