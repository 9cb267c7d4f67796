/*
 * Shared listener with no state: each click goes to the static SetupActivity.onClearCancelled with
 * the dialog and which button, so no activity is kept alive.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class SetupDialogNoopListener
  implements DialogInterface.OnClickListener
{
  private static final SetupDialogNoopListener INSTANCE = new SetupDialogNoopListener();

  private SetupDialogNoopListener()
  {
  }

  public static DialogInterface.OnClickListener getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SetupActivity.onClearCancelled(paramDialogInterface, paramInt);
  }
}
