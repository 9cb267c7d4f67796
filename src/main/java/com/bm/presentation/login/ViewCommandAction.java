/*
 * Action0 bound to one UserProfileView that calls refreshUser when fired, letting a stream hook
 * trigger a profile refresh without a lambda.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.UserProfileView;

import rx.functions.Action0;

final class ViewCommandAction implements Action0 {
  private final UserProfileView view;

  private ViewCommandAction(UserProfileView view) {
    this.view = view;
  }

  public static Action0 create(UserProfileView view) {
    return new ViewCommandAction(view);
  }

  private static Action0 createAction(UserProfileView view) {
    return new ViewCommandAction(view);
  }

  @Override
  public void call() {
    view.refreshUser();
  }
}
