/*
 * Stateless shared RxJava mapper. It passes each emitted UniResult to
 * HeartBaseActivity.isResultPresent and emits its result; any other value type fails the cast.
 */
package com.bm.ui.heart;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class HeartUniResultMapper implements Func1 {
   private static final HeartUniResultMapper INSTANCE = new HeartUniResultMapper();

   private HeartUniResultMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.isResultPresent((UniResult)value);
   }
}
