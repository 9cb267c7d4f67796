/*
 * Binds a LoginPresenter to an RxJava onError slot: each received Throwable is handed to the
 * presenter's showTokenFetchError, so each presenter needs its own instance.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {
  private final LoginPresenter presenter;

  private PresenterErrorAction(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  private static Action1 createAction(LoginPresenter presenter) {
    return new PresenterErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showTokenFetchError((Throwable) o);
  }
}
