/*
 * Stateless Action0 shared through getInstance; each call runs the static
 * SetupActivity.startCallbackTest.
 */
package com.bm.ui.setting;

import rx.functions.Action0;

final class SetupSyncAction
  implements Action0
{
  private static final SetupSyncAction INSTANCE = new SetupSyncAction();

  private SetupSyncAction()
  {
  }

  public static Action0 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call()
  {
    SetupActivity.startCallbackTest();
  }
}
