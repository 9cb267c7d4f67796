/*
 * Builds a PhoneRegisterPresenter by hand from a Context. The repository field is normally filled
 * by the @Bean annotation, so here the constructor and setContext bind the Context, create the
 * repository through UserRepositoryBinder and set the inherited context field.
 */
package com.bm.presentation.login;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

public final class ContextRegisterPresenter extends PhoneRegisterPresenter {

    private Context boundContext;

    private ContextRegisterPresenter(Context context) {
        this.boundContext = context;
        isVerifyCodeValid();
    }

    public static ContextRegisterPresenter create(Context context) {
        return new ContextRegisterPresenter(context);
    }

    /**
     * Called again by setContext, so the repository always matches the latest Context.
     */
    private void isVerifyCodeValid() {
        this.repository = UserRepositoryBinder.create(boundContext);
        this.context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        this.isVerifyCodeValid();
    }
}
