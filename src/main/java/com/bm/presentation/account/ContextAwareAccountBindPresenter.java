/*
 * An AccountBindPresenter created through create(context). Construction and updateContext both
 * rerun initDependencies, which swaps userRepository for a ContextBoundRepository built on that
 * context and sets the inherited context field.
 */
package com.bm.presentation.account;

import android.content.Context;

import com.bm.data.repository.ContextBoundRepository;

public final class ContextAwareAccountBindPresenter extends AccountBindPresenter {
    private Context boundContext;

    private ContextAwareAccountBindPresenter(Context boundContext) {
        this.boundContext = boundContext;
        initDependencies();
    }

    public static ContextAwareAccountBindPresenter create(Context context) {
        return new ContextAwareAccountBindPresenter(context);
    }

    /**
     * Must run after boundContext is assigned, since both fields it sets come from it.
     */
    private void initDependencies() {
        userRepository = ContextBoundRepository.create(boundContext);
        context = boundContext;
    }

    public void updateContext(Context boundContext) {
        this.boundContext = boundContext;
        initDependencies();
    }
}
