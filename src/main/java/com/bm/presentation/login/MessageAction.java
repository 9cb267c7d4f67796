/*
 * Shared stateless Action1 that casts each emitted item to String and passes it to
 * RegisterPresenter.logMessage.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class MessageAction implements Action1 {

  private static final MessageAction INSTANCE = new MessageAction();

  private MessageAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object message) {
    RegisterPresenter.logMessage((String) message);
  }

}
