/*
 * Click listener that forwards each view click, unchanged, to the onClick of the
 * VipCategoryActivity_ it was built with.
 */
package com.bm.ui.vip;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final VipCategoryActivity_ activity;

    CategoryClickListener(VipCategoryActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void onClick(View v) {
        activity.onClick(v);
    }
}
