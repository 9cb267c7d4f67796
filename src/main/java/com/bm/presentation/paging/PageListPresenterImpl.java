/*
 * Builds a PageListPresenter from an Android Context without injection. The constructor and
 * setContext both run initDependencies, which creates a context-bound repository and a product
 * converter and stores the context in the inherited field. Changing the context therefore replaces
 * both dependencies.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.repository.ContextRepository;
import com.bm.presentation.model.mapper.ProductConverterFactory;

public final class PageListPresenterImpl extends PageListPresenter {

    private Context beanContext;

    private PageListPresenterImpl(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }

    public static PageListPresenterImpl create(Context context) {
        return new PageListPresenterImpl(context);
    }

    private void initDependencies() {
        pageRepository = ContextRepository.create(beanContext);
        pageModel = ProductConverterFactory.create(beanContext);
        context = beanContext;
    }

    public void setContext(Context beanContext) {
        this.beanContext = beanContext;

        initDependencies();
    }
}
