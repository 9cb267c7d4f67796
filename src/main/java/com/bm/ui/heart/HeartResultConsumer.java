/*
 * Stateless shared RxJava action. It hands each emitted UniResult to
 * HeartBaseActivity.logContacts; any other value type fails the cast.
 */
package com.bm.ui.heart;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class HeartResultConsumer implements Action1 {
   private static final HeartResultConsumer INSTANCE = new HeartResultConsumer();

   private HeartResultConsumer() {
   }

   public static Action1 getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object value) {
      HeartBaseActivity.logContacts((UniResult)value);
   }
}
