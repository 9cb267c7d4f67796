/*
 * Stateless shared RxJava mapper. It passes each emitted UniResult to HeartBaseActivity.hasResult
 * and emits whatever that returns; any other value type fails the cast.
 */
package com.bm.ui.heart;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class HeartUniResultStatusMapper implements Func1 {
   private static final HeartUniResultStatusMapper INSTANCE = new HeartUniResultStatusMapper();

   private HeartUniResultStatusMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.hasResult((UniResult)value);
   }
}
