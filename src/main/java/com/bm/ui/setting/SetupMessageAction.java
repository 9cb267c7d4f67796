/*
 * Action1 bound to one SetupActivity: each value is cast to String and passed to onClearSuccess,
 * so a non-String value throws ClassCastException. create returns a new instance per activity.
 */
package com.bm.ui.setting;

import rx.functions.Action1;

final class SetupMessageAction
  implements Action1
{
  private final SetupActivity setupActivity;

  private SetupMessageAction(SetupActivity paramSetupActivity)
  {
    this.setupActivity = paramSetupActivity;
  }

  public static Action1 create(SetupActivity paramSetupActivity)
  {
    return new SetupMessageAction(paramSetupActivity);
  }

  private static Action1 createCopy(SetupActivity paramSetupActivity)
  {
    return new SetupMessageAction(paramSetupActivity);
  }

  @Override
  public void call(Object paramObject)
  {
    this.setupActivity.onClearSuccess((String)paramObject);
  }
}
