/*
 * Stateless shared RxJava mapper for the detail screen's date text. It passes each emitted String
 * to HeartDetailActivity.textOrEmpty2; a non-String value fails the cast.
 */
package com.bm.ui.heart;

import rx.functions.Func1;

final class HeartDateTextMapper implements Func1 {
   private static final HeartDateTextMapper INSTANCE = new HeartDateTextMapper();

   private HeartDateTextMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartDetailActivity.textOrEmpty2((String)value);
   }
}
