package com.bm.ui.setting;

import com.bm.net.im.wx.SuccessCallback;

/**
 * Adapts a SuccessCallback to the launcher's onFeedbackSuccess, passing the
 * callback arguments through.
 */
final class ArrayListenerBinding implements SuccessCallback
{
  private final FeedbackLauncher launcher;

  private ArrayListenerBinding(FeedbackLauncher launcher)
  {
    this.launcher = launcher;
  }

  public static SuccessCallback wrap(FeedbackLauncher launcher)
  {
    return new ArrayListenerBinding(launcher);
  }

  @Override
  public void handleSuccess(Object[] args)
  {
    this.launcher.onFeedbackSuccess(args);
  }
}
