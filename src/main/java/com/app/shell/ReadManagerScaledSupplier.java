/*
 * ThrowingSupplier that captures a BmApplication and a double, and on call returns
 * manager.getSavedBmiFor(amount).
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

/**
 * Unlike the other suppliers here, call declares no checked Throwable.
 */
final class ReadManagerScaledSupplier implements ThrowingSupplier {
   private final BmApplication manager;
   private final double amount;

   private ReadManagerScaledSupplier(BmApplication manager, double amount) {
      this.manager = manager;
      this.amount = amount;
   }

   /**
    * The amount is copied as a primitive at creation, so later changes by the caller do not affect
    * the lookup.
    */
   public static ThrowingSupplier create(BmApplication manager, double amount) {
      return new ReadManagerScaledSupplier(manager, amount);
   }

   private static ThrowingSupplier createPrivate(BmApplication manager, double amount) {
      return new ReadManagerScaledSupplier(manager, amount);
   }

   @Override
   public Object call() {
      return this.manager.getSavedBmiFor(this.amount);
   }
}
