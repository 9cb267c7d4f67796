/*
 * Stateless shared RxJava mapper. It passes each emitted List to HeartBaseActivity.firstContact
 * and emits the result; a non-List value fails the cast.
 */
package com.bm.ui.heart;

import java.util.List;

import rx.functions.Func1;

final class HeartListMapper implements Func1 {
   private static final HeartListMapper INSTANCE = new HeartListMapper();

   private HeartListMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.firstContact((List)value);
   }
}
