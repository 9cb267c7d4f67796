/*
 * Extends ActionView with a selectable user-info list: pull-to-refresh, loading toggles and an
 * RxProperty loading flag, a selected count, and item transitions.
 */
package com.bm.presentation.view.selectable;

import android.view.View;

import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.view.ActionView;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface SelectableView extends ActionView {
    void pullToRefresh();
    void showLoading();
    void hideLoading();
    void showItems(List<IUserInfoModel> items, boolean isRefresh);
    int getSelectedCount();
    RxProperty<Boolean> getLoadingState();
    /**
     * Takes the icon view and the touched view plus an int action code.
     */
    void transitionItem(View iconView, View touchView, int action);
}
