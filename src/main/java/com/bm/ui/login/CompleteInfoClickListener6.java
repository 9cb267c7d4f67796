/*
 * Forwards each click, together with the clicked view, to findRootView on the
 * CompleteInfoActivity_ given to the constructor, and holds no other state.
 */
package com.bm.ui.login;

import android.view.View;

/**
 * 完善个人信息界面
 *
 */
class CompleteInfoClickListener6 implements View.OnClickListener {
    final CompleteInfoActivity_ activity;

    CompleteInfoClickListener6(CompleteInfoActivity_ completeInfoActivity_) {
        this.activity = completeInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
