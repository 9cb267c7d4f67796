/*
 * Receives the date chosen in a date picker and forwards the Calendar array, the picker, and the
 * year, month and day to the activity's static setPickedDate.
 */
package com.bm.ui.baby;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final Calendar[] calendars;

  private BirthDateSetListener(Calendar[] calendars) {
    this.calendars = calendars;
  }

  public static DatePickerDialog.OnDateSetListener create(Calendar[] calendars) {
    return new BirthDateSetListener(calendars);
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    // The month is zero-based, as Android's picker reports it; for example, 0 means January.
    BabyNewsActivity.setPickedDate(this.calendars, datePicker, year, month, dayOfMonth);
  }
}
