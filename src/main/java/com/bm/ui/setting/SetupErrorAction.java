/*
 * Rx error callback tied to one SetupActivity: the received value is cast to Throwable and handed
 * to onClearError. create builds a new instance per activity, because the target is an instance
 * method.
 */
package com.bm.ui.setting;

import rx.functions.Action1;

final class SetupErrorAction
  implements Action1
{
  private final SetupActivity setupActivity;

  private SetupErrorAction(SetupActivity paramSetupActivity)
  {
    this.setupActivity = paramSetupActivity;
  }

  public static Action1 create(SetupActivity paramSetupActivity)
  {
    return new SetupErrorAction(paramSetupActivity);
  }

  private static Action1 createCopy(SetupActivity paramSetupActivity)
  {
    return new SetupErrorAction(paramSetupActivity);
  }

  @Override
  public void call(Object paramObject)
  {
    this.setupActivity.onClearError((Throwable)paramObject);
  }
}
