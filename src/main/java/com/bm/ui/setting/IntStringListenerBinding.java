package com.bm.ui.setting;

import com.bm.net.im.wx.ErrorCallback;

/**
 * Adapts an ErrorCallback to FeedbackLauncher's static error handler, forwarding the launcher with
 * the error code and message unchanged.
 */
final class IntStringListenerBinding implements ErrorCallback
{
  private final FeedbackLauncher launcher;

  private IntStringListenerBinding(FeedbackLauncher launcher)
  {
    this.launcher = launcher;
  }

  public static ErrorCallback wrap(FeedbackLauncher launcher)
  {
    return new IntStringListenerBinding(launcher);
  }

  @Override
  public void handleError(int code, String message)
  {
    FeedbackLauncher.handleFeedbackError(this.launcher, code, message);
  }
}
