/*
 * Contract for a combo-package list: packages arrive as a list with a clearRemaining flag, and
 * single packages are replaced by position.
 */
package com.bm.presentation.view.combo;

import com.bm.presentation.model.IComboModel;

import java.util.List;

public interface ComboPackageView {
    void showPackages(List<IComboModel> packages, boolean clearRemaining);

    void getText();

    void updatePackage(int position, IComboModel comboModel);

    int getCount();

    void refresh();
}
