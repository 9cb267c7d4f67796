/*
 * Builds an EditUserInfoPresenter tied to an Android Context, filling the inherited userModel and
 * context fields from the stored context; updateContext replaces the context and runs initialize
 * again.
 */
package com.bm.presentation.login;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

public final class ContextBoundPresenterImpl extends EditUserInfoPresenter {
    private Context boundContext;

    /**
     * Private, so create is the only way in; initialize runs here so the inherited fields are set
     * before the instance is returned.
     */
    private ContextBoundPresenterImpl(Context boundContext) {
        this.boundContext = boundContext;
        initialize();
    }

    public static ContextBoundPresenterImpl create(Context context) {
        return new ContextBoundPresenterImpl(context);
    }

    private void initialize() {
        this.userModel = UserRepositoryBinder.create(this.boundContext);
        this.context = this.boundContext;
    }

    /**
     * initialize builds a new userModel for the new context instead of reusing the old one.
     */
    public void updateContext(Context context) {
        this.boundContext = context;
        initialize();
    }
}
