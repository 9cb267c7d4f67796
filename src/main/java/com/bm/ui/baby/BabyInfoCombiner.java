/*
 * Combines six values into one result by casting each one to String and passing them, in order, to
 * the activity's checkFieldsChanged.
 */
package com.bm.ui.baby;

import rx.functions.Func6;

final class BabyInfoCombiner implements Func6 {
  private final BabyNewsActivity presenter;

  private BabyInfoCombiner(BabyNewsActivity presenter) {
    this.presenter = presenter;
  }

  public static Func6 create(BabyNewsActivity presenter) {
    return new BabyInfoCombiner(presenter);
  }

  @Override
  public Object call(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6) {
    // A non-String argument fails the cast with ClassCastException, while null passes it.
    return this.presenter.checkFieldsChanged((String) t1, (String) t2, (String) t3, (String) t4, (String) t5, (String) t6);
  }
}
