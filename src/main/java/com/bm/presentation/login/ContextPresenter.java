/*
 * LoginPresenter subclass tied to an Android Context. Both the constructor and updateContext go
 * through doLogin, which rebuilds the inherited loginService from UserRepositoryBinder.create with
 * the current context and copies that context into the inherited context field, so the two change
 * together.
 */
package com.bm.presentation.login;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

public final class ContextPresenter extends LoginPresenter {
  private Context boundContext;

  private ContextPresenter(Context context) {
    boundContext = context;

    doLogin();
  }

  public static ContextPresenter create(Context context) {
    return new ContextPresenter(context);
  }

  private void doLogin() {
    loginService = UserRepositoryBinder.create(boundContext);
    context = boundContext;
  }

  public void updateContext(Context context) {
    this.boundContext = context;
    doLogin();
  }
}
