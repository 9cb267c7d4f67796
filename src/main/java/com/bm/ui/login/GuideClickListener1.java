/*
 * Forwards each click and its view to findRootView on the GuideActivity_ given to the constructor.
 */
package com.bm.ui.login;

import android.view.View;

/**
 * 引导页
 *
 */
class GuideClickListener1 implements View.OnClickListener {
    final GuideActivity_ activity;

    GuideClickListener1(GuideActivity_ guideActivity_) {
        this.activity = guideActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
