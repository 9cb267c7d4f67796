/*
 * Completes a birth timestamp. The chosen hour and minute are written into a shared Calendar,
 * which is then formatted, printed to standard output and stored as the model's birthday.
 */
package com.bm.ui.baby;

import com.bm.util.DateUtils;
import com.bm.util.TimePickerCallback;

import java.util.Calendar;

class BirthTimeSetListener extends TimePickerCallback {

	final BabyNewsActivity presenter;
	final Calendar calendar;

	BirthTimeSetListener(BabyNewsActivity presenter, Calendar calendar) {
		this.presenter = presenter;
		this.calendar = calendar;
	}

	@Override
	public void onTimeSelected(int hourOfDay, int minute) {
		// Only the hour and minute change. The date fields already in the calendar are kept and
		// end up in the formatted value.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		String formattedTime = DateUtils.formatDateTime(calendar.getTime());
		System.out.println("宝宝出生完整时间：" + formattedTime);
		presenter.model.setBirthday(formattedTime);
	}
}
