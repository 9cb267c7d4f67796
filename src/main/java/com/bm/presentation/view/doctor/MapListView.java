/*
 * Contract for a list whose rows are string-keyed maps of arbitrary values.
 */
package com.bm.presentation.view.doctor;

import java.util.List;
import java.util.Map;

public interface MapListView {
    void showItems(List<Map<String, Object>> items);

    String getText();

    void clear();

    void refresh();
}
