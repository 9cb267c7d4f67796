/*
 * Builds a ComboServicePresenter2 by hand from a Context, filling the converter, the repository
 * and the inherited context field that the annotation would otherwise inject.
 */
package com.bm.presentation.combo;

import android.content.Context;

import com.bm.data.repository.RepositoryBinder;
import com.bm.presentation.model.mapper.ComboServiceConverterFactory;

public final class ComboServicePresenterWithContext extends ComboServicePresenter2 {
    private Context beanContext;

    private ComboServicePresenterWithContext(Context beanContext) {
        super();
        this.beanContext = beanContext;
        // Runs after beanContext is stored because it reads that field; setContext repeats it so
        // all three dependencies follow the new Context.
        initDependencies();
    }

    public static ComboServicePresenterWithContext create(Context beanContext) {
        return new ComboServicePresenterWithContext(beanContext);
    }

    /**
     * init dependencies for injected fields
     */
    private void initDependencies() {
        model = ComboServiceConverterFactory.create(beanContext);
        repository = RepositoryBinder.create(beanContext);
        context = beanContext;
    }

    public void setContext(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }
}
