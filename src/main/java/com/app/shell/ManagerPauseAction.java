/*
 * RxJava Action0 that closes the captured BmApplication's database via closeDatabase each time
 * call is invoked. It keeps a reference to the manager passed to create.
 */
package com.app.shell;

import rx.functions.Action0;

final class ManagerPauseAction implements Action0 {
   private final BmApplication manager;

   private ManagerPauseAction(BmApplication manager) {
      this.manager = manager;
   }

   public static Action0 create(BmApplication manager) {
      return new ManagerPauseAction(manager);
   }

   private static Action0 createPrivate(BmApplication manager) {
      return new ManagerPauseAction(manager);
   }

   @Override
   public void call() {
      this.manager.closeDatabase();
   }
}
