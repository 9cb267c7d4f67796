/*
 * ThrowingSupplier that holds a string key and, on call, returns BmApplication.parseEndDate(key).
 * The parse is deferred until call, and any Throwable from it propagates.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ParseReferenceDateSupplier implements ThrowingSupplier {
   private final String key;

   private ParseReferenceDateSupplier(String key) {
      this.key = key;
   }

   /**
    * Only stores the key, so invalid input surfaces when call runs.
    */
   public static ThrowingSupplier create(String key) {
      return new ParseReferenceDateSupplier(key);
   }

   private static ThrowingSupplier createPrivate(String key) {
      return new ParseReferenceDateSupplier(key);
   }

   @Override
   public Object call() throws Throwable {
      return BmApplication.parseEndDate(this.key);
   }
}
