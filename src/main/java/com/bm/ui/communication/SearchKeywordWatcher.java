/*
 * Switches the search activity's button label as the keyword changes: any text gives the search
 * label and an empty field gives cancel, which SearchDoctorActivity.onClick reads to choose
 * between searching and closing.
 */
package com.bm.ui.communication;

import com.bm.ui.util.SimpleTextWatcher;
import com.example.beautifulmumu.R;

class SearchKeywordWatcher extends SimpleTextWatcher {
  final SearchDoctorActivity activity;

  SearchKeywordWatcher(final SearchDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(final CharSequence s, final int start, final int before,
      final int count) {
    if (s.length() > 0) {
      this.activity.buttonLabel.set(this.activity.getString(R.string.search));
    } else {
      this.activity.buttonLabel.set(this.activity.getString(R.string.cancel));
    }

    super.onTextChanged(s, start, before, count);
  }
}
