/*
 * ThrowingSupplier that holds a string key and, on call, returns
 * BmApplication.parseStartDate(key). Parsing is deferred until call, and any Throwable from it
 * propagates.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class ParseCurrentDateSupplier implements ThrowingSupplier {
   private final String key;

   private ParseCurrentDateSupplier(String key) {
      this.key = key;
   }

   /**
    * Only captures the key, and no parsing happens here.
    */
   public static ThrowingSupplier create(String key) {
      return new ParseCurrentDateSupplier(key);
   }

   private static ThrowingSupplier createPrivate(String key) {
      return new ParseCurrentDateSupplier(key);
   }

   @Override
   public Object call() throws Throwable {
      return BmApplication.parseStartDate(this.key);
   }
}
