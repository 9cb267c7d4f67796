/*
 * Turns a date picked in a DatePickerDialog into a formatted string and stores it in the
 * activity's childbirthProperty. The first onDateSet call flips dateSet, so later callbacks on the
 * same listener instance change nothing.
 */
package com.bm.ui.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bm.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 完善个人信息界面的日期选择
 *
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CompleteInfoActivity activity2;
    /**
     * Starts false in the constructor and is never reset here, so one listener instance writes at
     * most one date.
     */
    boolean dateSet;

    BirthdayDateSetListener(CompleteInfoActivity completeInfoActivity) {
        activity2 = completeInfoActivity;
        this.dateSet = false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the first callback is handled
        if (!this.dateSet) {
            this.dateSet = true;
            Locale locale = Locale.getDefault();
            Calendar c = Calendar.getInstance(locale);
            // Seeding with the current time keeps the present hour, minute and second, and only
            // year, month and day are replaced before formatting.
            c.setTime(new Date(System.currentTimeMillis()));
            c.set(Calendar.YEAR, year);
            // monthOfYear comes zero-based from the picker, which matches Calendar.MONTH, so it is
            // passed through unchanged.
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            this.activity2.childbirthProperty.set(DateUtils.formatDate(c.getTime()));
        }
    }
}
