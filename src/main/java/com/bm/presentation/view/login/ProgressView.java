/*
 * Two calls only; nothing here tracks whether the indicator is showing.
 */
package com.bm.presentation.view.login;

/**
 * A screen that shows a progress indicator while a request runs.
 */
public interface ProgressView {
    void showProgress();
    void hideProgress();
}
