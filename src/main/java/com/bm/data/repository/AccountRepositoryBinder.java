/*
 * Builds an AccountRepository by hand and keeps an Android Context. The parent has no converter
 * fields, so binding assigns nothing and updateContext only replaces the stored context.
 */
package com.bm.data.repository;

import android.content.Context;

public final class AccountRepositoryBinder extends AccountRepository {
  private Context context;

  private AccountRepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static AccountRepositoryBinder create(Context context) {
    return new AccountRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepositories() {

  }

  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
