/*
 * Stateless shared RxJava mapper for the detail screen's rate text. It passes each emitted String
 * to HeartDetailActivity.textOrEmpty3, which gives empty text for blank input.
 */
package com.bm.ui.heart;

import rx.functions.Func1;

final class HeartStateTextMapper implements Func1 {
   private static final HeartStateTextMapper INSTANCE = new HeartStateTextMapper();

   private HeartStateTextMapper() {
   }

   public static Func1 getInstance() {
      return INSTANCE;
   }

   @Override
   public Object call(Object value) {
      return HeartDetailActivity.textOrEmpty3((String)value);
   }
}
