/*
 * Action0 bound to one SetupActivity that calls hideClearProgress when run; SetupRefreshAction is
 * its counterpart that shows the progress. create returns a new instance on every call.
 */
package com.bm.ui.setting;

import rx.functions.Action0;

final class SetupLoadAction
  implements Action0
{
  private final SetupActivity setupActivity;

  private SetupLoadAction(SetupActivity paramSetupActivity)
  {
    this.setupActivity = paramSetupActivity;
  }

  public static Action0 create(SetupActivity paramSetupActivity)
  {
    return new SetupLoadAction(paramSetupActivity);
  }

  private static Action0 createCopy(SetupActivity paramSetupActivity)
  {
    return new SetupLoadAction(paramSetupActivity);
  }

  @Override
  public void call()
  {
    this.setupActivity.hideClearProgress();
  }
}
