/*
 * Takes the date chosen in a child-birthday picker, formats it, and writes it to
 * userInfoActivity.properties.childbirthday only when it differs from previousValue or
 * previousValue is null.
 */
package com.bm.ui.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bm.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class ChildbirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
	boolean handled;

	final UserInfoActivity userInfoActivity;
	final String previousValue;

	ChildbirthdayPickerListener(UserInfoActivity userInfoActivity, String previousValue) {
		this.userInfoActivity = userInfoActivity;
		this.previousValue = previousValue;
		handled = false;
	}

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // A second call on the same listener is ignored, so one picker sets the value at most
        // once.
        if (handled) {
            return;
        }

        handled = true;

        Calendar c = Calendar.getInstance(Locale.getDefault());
        c.setTime(new Date(System.currentTimeMillis()));
        c.set(Calendar.YEAR, year);
        // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2 and is set
        // unchanged.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        String now = DateUtils.formatDate(c.getTime());
        if(previousValue == null||!previousValue.equals(now)){
        	userInfoActivity.properties.childbirthday.set(now);
        }
    }

}
