/*
 * Shared stateless Func1 that casts its input to a retrofit Call and returns what
 * SetupActivity.executeCall yields for it.
 */
package com.bm.ui.setting;

import retrofit.Call;

import rx.functions.Func1;

final class CallExecuteFunc
  implements Func1
{
  private static final CallExecuteFunc INSTANCE = new CallExecuteFunc();

  private CallExecuteFunc()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    return SetupActivity.executeCall((Call)paramObject);
  }
}
