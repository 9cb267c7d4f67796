/*
 * RxJava mapping step that casts its input to a List and returns
 * WeightBaseActivity.getFirstContact, the first element cast to Contact2; the list must be
 * non-empty.
 */
package com.bm.ui.weight;

import java.util.List;

import rx.functions.Func1;

final class FirstContactFunc implements Func1 {
  private static final FirstContactFunc INSTANCE =  new FirstContactFunc();

  private FirstContactFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.getFirstContact((List) p);
  }
}
