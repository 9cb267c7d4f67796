/*
 * Action0 bound to one SettingsView that calls showAbout when fired, the same call doRegister
 * makes through a method reference on termination.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.SettingsView;

import rx.functions.Action0;

final class ViewHideProgressAction implements Action0 {
  private final SettingsView view;

  private ViewHideProgressAction(SettingsView view) {
    this.view = view;
  }

  public static Action0 create(SettingsView view) {
    return new ViewHideProgressAction(view);
  }

  private static Action0 createAction(SettingsView view) {
    return new ViewHideProgressAction(view);
  }

  @Override
  public void call() {
    view.showAbout();
  }
}
