/*
 * Builds a ComboSubItemPresenter by hand from a Context, setting the repository, the sub-item
 * mapper and the inherited context field that would otherwise be injected.
 */
package com.bm.presentation.combo;

import android.content.Context;

import com.bm.data.repository.RepositoryBinder;
import com.bm.presentation.model.mapper.ComboSubitemMapperWithContext;

public final class ComboSubItemPresenterWithContext extends ComboSubItemPresenter {
    private Context beanContext;

    private ComboSubItemPresenterWithContext(Context beanContext) {
        super();
        this.beanContext = beanContext;
        // Must follow the assignment above, since the dependencies are created from beanContext;
        // setContext reruns it to replace all three together.
        initDependencies();
    }

    public static ComboSubItemPresenterWithContext create(Context beanContext) {
        return new ComboSubItemPresenterWithContext(beanContext);
    }

    /**
     * init dependencies for injected fields
     */
    private void initDependencies() {
        repository = RepositoryBinder.create(beanContext);
        subItemModel = ComboSubitemMapperWithContext.create(beanContext);
        context = beanContext;
    }

    public void setContext(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }
}
