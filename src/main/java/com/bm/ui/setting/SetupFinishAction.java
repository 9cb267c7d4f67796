/*
 * Stateless Action0 shared through getInstance; each call runs the static
 * SetupActivity.startVerifyTest.
 */
package com.bm.ui.setting;

import rx.functions.Action0;

final class SetupFinishAction
  implements Action0
{
  private static final SetupFinishAction INSTANCE = new SetupFinishAction();

  private SetupFinishAction()
  {
  }

  public static Action0 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call()
  {
    SetupActivity.startVerifyTest();
  }
}
