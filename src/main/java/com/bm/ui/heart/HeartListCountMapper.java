/*
 * Stateless shared RxJava mapper. It passes each emitted List to HeartBaseActivity.hasItems and
 * emits the result; a non-List value fails the cast.
 */
package com.bm.ui.heart;

import java.util.List;

import rx.functions.Func1;

final class HeartListCountMapper implements Func1 {
   private static final HeartListCountMapper INSTANCE = new HeartListCountMapper();

   private HeartListCountMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.hasItems((List)value);
   }
}
