/*
 * Stateless Action0 shared through getInstance; each call runs the static
 * SetupActivity.endVerifyTest.
 */
package com.bm.ui.setting;

import rx.functions.Action0;

final class SetupResetAction
  implements Action0
{
  private static final SetupResetAction INSTANCE = new SetupResetAction();

  private SetupResetAction()
  {
  }

  public static Action0 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call()
  {
    SetupActivity.endVerifyTest();
  }
}
