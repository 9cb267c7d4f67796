/*
 * Shared stateless Func1 that casts its input to a retrofit Response and returns its body();
 * non-Response input throws ClassCastException.
 */
package com.bm.ui.setting;

import retrofit.Response;

import rx.functions.Func1;

final class ResponseBodyFunc
  implements Func1
{
  private static final ResponseBodyFunc INSTANCE = new ResponseBodyFunc();

  private ResponseBodyFunc()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object object)
  {
    return ((Response)object).body();
  }
}
