/*
 * Forwards toast messages to the attached SelectableNotifier view. initView reads the view's text
 * through the view field and discards it, while showMessage passes the text and length straight to
 * showToast.
 */
package com.bm.presentation.paging;

import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.selectable.SelectableNotifier;

import org.androidannotations.annotations.EBean;

@EBean
public class MessagePresenter extends BasePresenter {
    @Override
    protected void onViewSet(Object view) {
        initView((SelectableNotifier)view);
    }

    protected void initView(SelectableNotifier view) {
        ((SelectableNotifier) this.view).getText();
    }

    public void showMessage(String msg, int length) {
        ((SelectableNotifier) view).showToast(msg, length);
    }
}
