/*
 * Stateless shared RxJava mapper for the detail screen's name text. It passes each emitted String
 * to HeartDetailActivity.textOrEmpty, which gives empty text for blank input.
 */
package com.bm.ui.heart;

import rx.functions.Func1;

final class HeartTimeTextMapper implements Func1 {
   private static final HeartTimeTextMapper INSTANCE = new HeartTimeTextMapper();

   private HeartTimeTextMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartDetailActivity.textOrEmpty((String)value);
   }
}
