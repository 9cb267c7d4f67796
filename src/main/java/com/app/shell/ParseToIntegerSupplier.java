/*
 * ThrowingSupplier that defers BmApplication.parseToInteger(key) until call. A parse failure
 * propagates as a Throwable from call rather than from create.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ParseToIntegerSupplier implements ThrowingSupplier {
   private final String key;

   private ParseToIntegerSupplier(String key) {
      this.key = key;
   }

   /**
    * Captures the key without validating it.
    */
   public static ThrowingSupplier create(String key) {
      return new ParseToIntegerSupplier(key);
   }

   private static ThrowingSupplier createPrivate(String key) {
      return new ParseToIntegerSupplier(key);
   }

   @Override
   public Object call() throws Throwable {
      return BmApplication.parseToInteger(this.key);
   }
}
