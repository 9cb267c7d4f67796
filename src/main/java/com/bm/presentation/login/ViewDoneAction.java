/*
 * Action0 bound to one SettingsView that calls checkUpdate when invoked; requestCode makes the
 * same view call through a method reference in doOnSubscribe.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.SettingsView;

import rx.functions.Action0;

final class ViewDoneAction implements Action0 {
  private final SettingsView view;

  private ViewDoneAction(SettingsView view) {
    this.view = view;
  }

  public static Action0 create(SettingsView view) {
    return new ViewDoneAction(view);
  }

  private static Action0 createAction(SettingsView view) {
    return new ViewDoneAction(view);
  }

  @Override
  public void call() {
    view.checkUpdate();
  }
}
