/*
 * Stateless shared RxJava mapper. It passes each emitted List to HeartBaseActivity.firstItem and
 * emits the result; a non-List value fails the cast.
 */
package com.bm.ui.heart;

import java.util.List;

import rx.functions.Func1;

final class HeartListTimeMapper implements Func1 {
   private static final HeartListTimeMapper INSTANCE = new HeartListTimeMapper();

   private HeartListTimeMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.firstItem((List)value);
   }
}
