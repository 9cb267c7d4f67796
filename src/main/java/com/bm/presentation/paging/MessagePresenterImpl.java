/*
 * Builds a MessagePresenter from an Android Context without injection. It has no repository or
 * mapper to create, so the constructor and setContext only copy the context into the inherited
 * field.
 */
package com.bm.presentation.paging;

import android.content.Context;

public final class MessagePresenterImpl extends MessagePresenter {

    private Context beanContext;

    private MessagePresenterImpl(Context beanContext) {
        this.beanContext = beanContext;
        initContext();
    }

    public static MessagePresenterImpl create(Context context) {
        return new MessagePresenterImpl(context);
    }

    private void initContext() {
        context = beanContext;
    }

    public void setContext(Context beanContext) {
        this.beanContext = beanContext;

        initContext();
    }
}
