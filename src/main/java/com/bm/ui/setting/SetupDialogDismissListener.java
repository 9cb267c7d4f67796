/*
 * Stateless dialog listener shared through getInstance; a click calls the static
 * SetupActivity.onExitCancelled with the dialog and button, so no activity reference is held.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class SetupDialogDismissListener
  implements DialogInterface.OnClickListener
{
  private static final SetupDialogDismissListener INSTANCE = new SetupDialogDismissListener();

  private SetupDialogDismissListener()
  {
  }

  public static DialogInterface.OnClickListener getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SetupActivity.onExitCancelled(paramDialogInterface, paramInt);
  }
}
