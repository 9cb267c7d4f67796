/*
 * Contract for a region search result list with an emptiness check, keyword getter, clear, and
 * lists with a refresh flag; getText returns an int.
 */
package com.bm.presentation.view.doctor;

import com.bm.presentation.model.IRegionModel;

import java.util.List;

public interface SearchResultView {
    boolean isEmpty();

    int getText();

    String getKeyword();

    void clear();

    void showMessage(String message);

    void showResults(List<IRegionModel> results, boolean isRefresh);

    void hideProgress();

    void refresh();
}
