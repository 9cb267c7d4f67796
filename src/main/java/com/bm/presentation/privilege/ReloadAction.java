/*
 * Success subscriber for loadPrivileges. It keeps the reload flag given at subscribe time and
 * passes it, with each emitted list, to showPrivileges and on to the view's showList.
 */
package com.bm.presentation.privilege;

import java.util.List;

import rx.functions.Action1;

final class ReloadAction implements Action1<List<Object>> {
    private final PrivilegePresenter presenter;
    private final boolean reload;

    private ReloadAction(PrivilegePresenter presenter, boolean reload) {
        this.presenter = presenter;
        this.reload = reload;
    }

    public static Action1 create(PrivilegePresenter presenter, boolean reload) {
        return new ReloadAction(presenter, reload);
    }

    private static Action1 createInstance(PrivilegePresenter presenter, boolean reload) {
        return new ReloadAction(presenter, reload);
    }

    @Override
    public void call(List<Object> items) {
        this.presenter.showPrivileges(this.reload, items);
    }
}
