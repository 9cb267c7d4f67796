/*
 * A single shared mapper that casts each value to String and returns the activity's static
 * formatWeight of it.
 */
package com.bm.ui.baby;

import rx.functions.Func1;

final class ValidateBabyFunc implements Func1 {
  private static final ValidateBabyFunc instance = new ValidateBabyFunc();

  private ValidateBabyFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return BabyNewsActivity.formatWeight((String) obj);
  }
}
