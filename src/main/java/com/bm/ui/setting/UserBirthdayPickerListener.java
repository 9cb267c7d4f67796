/*
 * Takes a date picked for the user's birthday and formats it. When the result differs from
 * previousValue, it is checked with Util2.isValidBirthDate: a valid date is written to
 * userInfoActivity.properties.userBirthday and an invalid one only shows a toast.
 */
package com.bm.ui.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bm.common.Debugger;
import com.bm.util.DateUtils;
import com.bm.util.Util2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class UserBirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
	boolean handled;

	final UserInfoActivity userInfoActivity;
	final String previousValue;

	UserBirthdayPickerListener(UserInfoActivity userInfoActivity, String previousValue) {
		this.userInfoActivity = userInfoActivity;
		this.previousValue = previousValue;
		handled = false;
	}

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (handled) {
            return;
        }

        // Set before validation, so even a rejected date uses up this listener, and later picks on
        // it are ignored.
        handled = true;

        Calendar c = Calendar.getInstance(Locale.getDefault());
        // Starting from the current time keeps today's clock fields; only the year, the zero-based
        // month (2 is March) and the day are replaced.
        c.setTime(new Date(System.currentTimeMillis()));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        String now = DateUtils.formatDate(c.getTime());
        Debugger.print("old:" + previousValue + "  now:" + now);
        if(previousValue == null||!previousValue.equals(now)){
            if(!Util2.isValidBirthDate(c.getTime())){
                userInfoActivity.showToast("无效的生日");
            }else{
            	userInfoActivity.properties.userBirthday.set(now);
            }
        }
    }

}
