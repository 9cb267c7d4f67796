/*
 * Minimal view contract for showing or hiding a loading indicator and showing an empty state.
 */
package com.bm.presentation.view.common;

public interface CommonView {
    void getText();
    void showEmpty();
    void hideLoading();
    void showLoading();
}
