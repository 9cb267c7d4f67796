package com.bm.ui.setting;

import com.bm.net.im.wx.ErrorCallback;

/**
 * Adapts an ErrorCallback to the launcher's onFeedbackError, forwarding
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
    this.launcher.onFeedbackError(code, message);
  }
}
