/*
 * Action0 bound to one SettingsView that calls clearCache when fired, matching the call doRegister
 * attaches to doOnSubscribe before the registration request starts.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.SettingsView;

import rx.functions.Action0;

final class ViewShowProgressAction implements Action0 {
  private final SettingsView view;

  private ViewShowProgressAction(SettingsView view) {
    this.view = view;
  }

  public static Action0 create(SettingsView view) {
    return new ViewShowProgressAction(view);
  }

  private static Action0 createAction(SettingsView view) {
    return new ViewShowProgressAction(view);
  }

  @Override
  public void call() {
    view.clearCache();
  }
}
