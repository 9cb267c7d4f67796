/*
 * Passes each click to the held DescriptionActivity_'s findRootView, which finishes the screen for
 * the back button.
 */
package com.bm.ui.pay;

import android.view.View;

class DescriptionClickListener implements View.OnClickListener {
  final DescriptionActivity_ activity;
  
  DescriptionClickListener(DescriptionActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.findRootView(view);
  }
}
