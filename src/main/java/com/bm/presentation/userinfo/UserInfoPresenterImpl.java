/*
 * Hand-built UserInfoPresenter that takes an Android Context, assigns the repository from
 * AccountRepositoryBinder.create, and sets the base context itself, in place of annotation
 * injection.
 */
package com.bm.presentation.userinfo;

import android.content.Context;

import com.bm.data.repository.AccountRepositoryBinder;

public final class UserInfoPresenterImpl extends UserInfoPresenter {
    private Context boundContext;

    private UserInfoPresenterImpl(Context context) {
        boundContext = context;
        initDependencies();
    }

    public static UserInfoPresenterImpl create(Context context) {
        return new UserInfoPresenterImpl(context);
    }

    private void initDependencies() {

        super.userRepository = AccountRepositoryBinder.create(boundContext);
        super.context = boundContext;
    }

    /**
     * Rebuilds the repository for the new Context as well, so requests started after this call use
     * it.
     */
    public void updateContext(Context context) {
        boundContext = context;
        initDependencies();
    }
}
