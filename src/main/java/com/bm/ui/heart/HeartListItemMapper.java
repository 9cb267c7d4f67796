/*
 * Stateless shared RxJava mapper. It passes each emitted List to HeartBaseActivity.hasContacts and
 * emits the result; a non-List value fails the cast.
 */
package com.bm.ui.heart;

import java.util.List;

import rx.functions.Func1;

final class HeartListItemMapper implements Func1 {
   private static final HeartListItemMapper INSTANCE = new HeartListItemMapper();

   private HeartListItemMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartBaseActivity.hasContacts((List)value);
   }
}
