/*
 * ThrowingSupplier that defers BmApplication.getBmi until call runs. Any Throwable from getBmi
 * propagates out of call to whoever invokes the supplier.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class CalculateBmiSupplier implements ThrowingSupplier {
   private final BmApplication manager;

   private CalculateBmiSupplier(BmApplication manager) {
      this.manager = manager;
   }

   /**
    * Returns a new wrapper around the given manager, and getBmi is not evaluated here.
    */
   public static ThrowingSupplier create(BmApplication manager) {
      return new CalculateBmiSupplier(manager);
   }

   private static ThrowingSupplier createPrivate(BmApplication manager) {
      return new CalculateBmiSupplier(manager);
   }

   @Override
   public Object call() throws Throwable {
      return this.manager.getBmi();
   }
}
