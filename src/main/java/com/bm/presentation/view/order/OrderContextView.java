package com.bm.presentation.view.order;

import android.content.Context;

public interface OrderContextView {
    void finishView();
    void reloadView();
    /**
     * getText returns a Context here, not a String as in most other views.
     */
    Context getText();
    String getUserId();
    String getToken();
    String getSource();
    String onSubmit();
}
