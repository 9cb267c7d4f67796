/*
 * Contract for a combo-service list screen that takes service lists with a clearRemaining flag and
 * a refresh call.
 */
package com.bm.presentation.view.combo;

import com.bm.presentation.model.IComboServiceModel;

import java.util.List;

public interface ComboServiceListView {
    void showServices(List<IComboServiceModel> services, boolean clearRemaining);

    void refresh();

    void getText();
}
