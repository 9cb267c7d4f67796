/*
 * Zip function for loadPrivileges. It receives the price-config result and then the
 * privilege-category result and returns the presenter's buildItems list, so this order must match
 * the order of the observables passed to zip.
 */
package com.bm.presentation.privilege;

import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ConfigInfo;
import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func2;

final class ResultCombiner implements Func2<UniResult<ConfigInfo>, UniResult<CategoryInfo>, List<Object>> {
    private final PrivilegePresenter presenter;

    private ResultCombiner(PrivilegePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func2 create(PrivilegePresenter presenter) {
        return new ResultCombiner(presenter);
    }

    private static Func2 createInstance(PrivilegePresenter presenter) {
        return new ResultCombiner(presenter);
    }

    @Override
    public List<Object> call(UniResult<ConfigInfo> detailResult, UniResult<CategoryInfo> groupResult) {
        return this.presenter.buildItems(detailResult, groupResult);
    }
}
