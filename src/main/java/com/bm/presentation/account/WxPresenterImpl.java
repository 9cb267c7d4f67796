/*
 * Builds a WeChatPresenter by hand from an Android Context: the constructor and setContext both
 * store the context, then rebuild the inherited userRepository and context fields from it.
 */
package com.bm.presentation.account;

import android.content.Context;

import com.bm.data.repository.ContextBoundRepository;

public final class WxPresenterImpl extends WeChatPresenter {
    private Context rootContext;

    private WxPresenterImpl(Context context) {
        this.rootContext = context;
        // Must follow the assignment above, since initRepository reads rootContext.
        initRepository();
    }

    public static WxPresenterImpl create(Context context) {
        return new WxPresenterImpl(context);
    }

    private void initRepository() {
        userRepository = ContextBoundRepository.create(rootContext);
        this.context = rootContext;
    }

    public void setContext(Context context) {
        this.rootContext = context;
        initRepository();
    }
}
