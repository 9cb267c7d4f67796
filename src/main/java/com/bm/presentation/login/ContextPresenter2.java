/*
 * Builds a RegisterPresenter by hand from a Context instead of through annotation injection. The
 * constructor and setContext both store the Context and then rebuild the inherited userModel and
 * context fields from it.
 */
package com.bm.presentation.login;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

public final class ContextPresenter2 extends RegisterPresenter {

    private Context boundContext;

    private ContextPresenter2(Context context) {
        this.boundContext = context;
        isVerifyCodeValid();
    }

    public static ContextPresenter2 create(Context context) {
        return new ContextPresenter2(context);
    }

    /**
     * Creates a fresh repository with UserRepositoryBinder on every call, so a new Context never
     * keeps using a repository bound to the old one.
     */
    private void isVerifyCodeValid() {
        this.userModel = UserRepositoryBinder.create(boundContext);
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        this.isVerifyCodeValid();
    }
}
