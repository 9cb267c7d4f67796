package com.bm.ui.setting;

import com.bm.net.im.wx.SuccessCallback;

/**
 * Adapts a SuccessCallback to FeedbackLauncher's static success handler, passing the launcher and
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
    FeedbackLauncher.handleFeedbackSuccess(this.launcher, args);
  }
}
