/*
 * Shared Func1 that unwraps a retrofit Response into body(); because it is a raw Func1, the cast
 * is only checked at runtime.
 */
package com.bm.ui.setting;

import retrofit.Response;

import rx.functions.Func1;

final class ResponseBodyMapper
  implements Func1
{
  private static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

  private ResponseBodyMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    return ((Response)paramObject).body();
  }
}
