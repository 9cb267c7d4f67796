/*
 * Defers a call to the activity's isModelChanged with six strings captured at creation. Nothing
 * runs until call() is invoked, and then the result comes back as an Object.
 */
package com.bm.ui.baby;

import com.bm.common.function.ThrowingSupplier;

final class BabyInfoBuilder implements ThrowingSupplier {
  private final BabyNewsActivity activity;
  /**
   * The six values reach isModelChanged in the same order in which they were given to create.
   */
  private final String value1;
  private final String value2;
  private final String value3;
  private final String value4;
  private final String value5;
  private final String value6;

  private BabyInfoBuilder(BabyNewsActivity babyNewsActivity, String value1, String value2, String value3, String value4, String value5, String value6) {
    this.activity = babyNewsActivity;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  public static ThrowingSupplier create(BabyNewsActivity babyNewsActivity, String value1, String value2, String value3, String value4, String value5, String value6) {
    return new BabyInfoBuilder(babyNewsActivity, value1, value2, value3, value4, value5, value6);
  }

  @Override
  public Object call() {
    // Whatever isModelChanged returns is passed back unchanged, and a primitive result is boxed.
    // Because this override declares no checked exceptions, only unchecked ones can escape.
    return this.activity.isModelChanged(this.value1, this.value2, this.value3, this.value4, this.value5, this.value6);
  }
}
