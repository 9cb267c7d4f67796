/*
 * One shared instance serves every caller; call treats its argument as a Throwable and prints its
 * stack trace to standard error.
 */
package com.bm.ui.setting;

import rx.functions.Action1;

final class PrintStackTraceAction
  implements Action1
{
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction()
  {
  }

  public static Action1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object object)
  {
    ((Throwable)object).printStackTrace();
  }
}
