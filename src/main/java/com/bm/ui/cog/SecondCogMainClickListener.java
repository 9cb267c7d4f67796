/*
 * Passes each click to the activity's findRootView, which handles the back button only.
 */
package com.bm.ui.cog;

import android.view.View;

class SecondCogMainClickListener implements View.OnClickListener {
  /**
   * Target activity, set once in the constructor.
   */
  final CogMainActivity_ bindingActivity;

  SecondCogMainClickListener(CogMainActivity_ activity) {
    bindingActivity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    bindingActivity.findRootView(view);
  }
}
