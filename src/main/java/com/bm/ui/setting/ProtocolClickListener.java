/*
 * Forwards every click on the view it is attached to to ProtocolActivity_'s onClick, with no
 * filtering.
 */
package com.bm.ui.setting;

import android.view.View;

class ProtocolClickListener
  implements View.OnClickListener
{
  final ProtocolActivity_ activity;

  ProtocolClickListener(ProtocolActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onClick(view);
  }
}
