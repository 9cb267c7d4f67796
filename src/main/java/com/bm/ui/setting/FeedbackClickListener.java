/*
 * Forwards every click on the view it is attached to to FeedbackActivity_'s onClick, without
 * filtering or changing it.
 */
package com.bm.ui.setting;

import android.view.View;

class FeedbackClickListener
  implements View.OnClickListener
{
  final FeedbackActivity_ activity;

  FeedbackClickListener(FeedbackActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onClick(view);
  }
}
