/*
 * Dialog button listener bound to one SetupActivity: a click passes the dialog and the button
 * constant to onClearConfirmed. Each create call makes a fresh instance, which keeps the activity
 * referenced for as long as the dialog holds the listener.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class SetupDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private final SetupActivity setupActivity;

  private SetupDialogCancelListener(SetupActivity paramSetupActivity)
  {
    this.setupActivity = paramSetupActivity;
  }

  public static DialogInterface.OnClickListener create(SetupActivity paramSetupActivity)
  {
    return new SetupDialogCancelListener(paramSetupActivity);
  }

  private static DialogInterface.OnClickListener createCopy(SetupActivity paramSetupActivity)
  {
    return new SetupDialogCancelListener(paramSetupActivity);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.setupActivity.onClearConfirmed(paramDialogInterface, paramInt);
  }
}
