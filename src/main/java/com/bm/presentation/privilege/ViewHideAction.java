/*
 * Action0 that doOnTerminate runs in loadPrivileges; it holds the view captured at subscribe time
 * and calls refresh once the stream completes or fails.
 */
package com.bm.presentation.privilege;

import com.bm.presentation.view.plan.BabyPlanView;

import rx.functions.Action0;

final class ViewHideAction implements Action0 {
    private final BabyPlanView view;

    private ViewHideAction(BabyPlanView view) {
        this.view = view;
    }

    public static Action0 create(BabyPlanView view) {
        return new ViewHideAction(view);
    }

    private static Action0 createInstance(BabyPlanView view) {
        return new ViewHideAction(view);
    }

    @Override
    public void call() {
        this.view.refresh();
    }
}
