/*
 * A single shared mapper that casts each value to String and returns the activity's static
 * formatHeight of it.
 */
package com.bm.ui.baby;

import rx.functions.Func1;

final class ParseBabyFunc implements Func1 {
  private static final ParseBabyFunc instance = new ParseBabyFunc();

  private ParseBabyFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return BabyNewsActivity.formatHeight((String) obj);
  }
}
