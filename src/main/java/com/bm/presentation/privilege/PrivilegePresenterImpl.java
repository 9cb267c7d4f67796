/*
 * PrivilegePresenter built by hand without annotation injection. The constructor and updateContext
 * both run initServices, which creates the repository and both mappers from the current context
 * and also sets the base class's context. Calling updateContext replaces all four with fresh
 * instances bound to the new context.
 */
package com.bm.presentation.privilege;

import android.content.Context;

import com.bm.data.repository.VipRepositoryBinder;
import com.bm.presentation.model.mapper.ItemInfoConverterFactory;
import com.bm.presentation.model.mapper.PrivilegeConverterFactory;

public final class PrivilegePresenterImpl extends PrivilegePresenter {

    private Context boundContext;

    private PrivilegePresenterImpl(Context context) {
        this.boundContext = context;
        this.initServices();
    }

    public static PrivilegePresenterImpl create(Context context) {
        return new PrivilegePresenterImpl(context);
    }

    private void initServices() {
        this.privilegeService = VipRepositoryBinder.create(this.boundContext);
        this.detailMapper = ItemInfoConverterFactory.create(this.boundContext);
        this.groupMapper = PrivilegeConverterFactory.create(this.boundContext);
        this.context = this.boundContext;
    }

    public void updateContext(Context context) {
        this.boundContext = context;
        this.initServices();
    }
}
