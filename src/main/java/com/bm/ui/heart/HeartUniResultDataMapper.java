/*
 * Stateless shared RxJava mapper. It passes each emitted UniResult to
 * HeartBaseActivity.getResultList and emits whatever that returns; any other value type fails the
 * cast.
 */
package com.bm.ui.heart;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class HeartUniResultDataMapper implements Func1 {
   private static final HeartUniResultDataMapper INSTANCE = new HeartUniResultDataMapper();

   private HeartUniResultDataMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.getResultList((UniResult)value);
   }
}
