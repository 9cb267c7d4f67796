/*
 * Shared stateless error callback: casts the value to Throwable and prints its stack trace; any
 * other type throws ClassCastException.
 */
package com.bm.ui.setting;

import rx.functions.Action1;

final class PrintErrorAction
  implements Action1
{
  private static final PrintErrorAction INSTANCE = new PrintErrorAction();

  private PrintErrorAction()
  {
  }

  public static Action1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void call(Object paramObject)
  {
    ((Throwable)paramObject).printStackTrace();
  }
}
