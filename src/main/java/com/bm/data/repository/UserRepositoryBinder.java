/*
 * Constructs a UserRepository by hand and stores a Context. The parent has no converters, so
 * binding assigns nothing and updateContext only replaces the context.
 */
package com.bm.data.repository;

import android.content.Context;

public final class UserRepositoryBinder extends UserRepository {
  private Context context;

  private UserRepositoryBinder(Context context) {
    this.context = context;
    bindRepository();
  }

  public static UserRepositoryBinder create(Context context) {
    return new UserRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepository() {
  }

  public void updateContext(Context context) {
    this.context = context;
    bindRepository();
  }
}
