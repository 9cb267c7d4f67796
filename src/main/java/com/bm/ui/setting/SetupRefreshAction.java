/*
 * Action0 holding one SetupActivity; running it calls showClearProgress, the counterpart of
 * SetupLoadAction's hideClearProgress. create makes a new instance per call, because the target is
 * an instance method.
 */
package com.bm.ui.setting;

import rx.functions.Action0;

final class SetupRefreshAction
  implements Action0
{
  private final SetupActivity setupActivity;

  private SetupRefreshAction(SetupActivity paramSetupActivity)
  {
    this.setupActivity = paramSetupActivity;
  }

  public static Action0 create(SetupActivity paramSetupActivity)
  {
    return new SetupRefreshAction(paramSetupActivity);
  }

  private static Action0 createCopy(SetupActivity paramSetupActivity)
  {
    return new SetupRefreshAction(paramSetupActivity);
  }

  @Override
  public void call()
  {
    this.setupActivity.showClearProgress();
  }
}
