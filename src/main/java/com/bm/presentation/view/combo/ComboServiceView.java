/*
 * Contract for a combo-service screen taking service lists with a clearRemaining flag,
 * position-indexed service updates and an int count.
 */
package com.bm.presentation.view.combo;

import com.bm.presentation.model.IComboServiceModel;

import java.util.List;

public interface ComboServiceView {
    void showServices(List<IComboServiceModel> services, boolean clearRemaining);

    void getText();

    void updateService(int position, IComboServiceModel service);

    int getCount();

    void refresh();
}
