/*
 * RxJava filter predicate returning WeightBaseActivity.hasItems for the given List: true only when
 * it is non-null and holds at least one element.
 */
package com.bm.ui.weight;

import java.util.List;

import rx.functions.Func1;

final class HasItemsFunc implements Func1 {
  private static final HasItemsFunc INSTANCE =  new HasItemsFunc();

  private HasItemsFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.hasItems((List) p);
  }
}
