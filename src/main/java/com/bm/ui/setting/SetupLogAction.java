/*
 * Shared stateless Action1 that passes each received value unchanged to the static
 * SetupActivity.logResult.
 */
package com.bm.ui.setting;

import rx.functions.Action1;

final class SetupLogAction
  implements Action1
{
  private static final SetupLogAction INSTANCE = new SetupLogAction();

  private SetupLogAction()
  {
  }

  public static Action1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject)
  {
    SetupActivity.logResult(paramObject);
  }
}
