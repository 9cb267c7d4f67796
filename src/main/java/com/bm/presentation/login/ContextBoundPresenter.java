/*
 * Builds a WxBindPresenter tied to an Android Context, filling the inherited repository and
 * context fields from the stored context; updateContext swaps the context and binds again.
 */
package com.bm.presentation.login;

import android.content.Context;

import com.bm.data.repository.UserRepositoryBinder;

public final class ContextBoundPresenter extends WxBindPresenter {
    private Context boundContext;

    /**
     * Private, so create is the only way in; binding runs here so the inherited fields are set
     * before the instance is returned.
     */
    private ContextBoundPresenter(Context boundContext) {
        this.boundContext = boundContext;
        bindWechat();
    }

    public static ContextBoundPresenter create(Context context) {
        return new ContextBoundPresenter(context);
    }

    private void bindWechat() {
        this.repository = UserRepositoryBinder.create(this.boundContext);
        this.context = this.boundContext;
    }

    /**
     * Binding again builds a fresh repository for the new context rather than keeping the old one.
     */
    public void updateContext(Context context) {
        this.boundContext = context;
        bindWechat();
    }
}
