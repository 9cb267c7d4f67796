/*
 * All inputs arrive as strings, so any parsing of the due date, height and weight happens outside
 * this interface; showSavedInfo takes the same four values back for display.
 */
package com.bm.presentation.view.login;

/**
 * The profile form as EditUserInfoPresenter drives it: name, due date, height and weight, saved
 * for the signed-in user.
 */
public interface EditUserInfoView {
    String getName();
    String getDueDate();
    String getHeight();
    String getWeight();
    String getUid();
    String getDefaultMessage();
    boolean isReady();
    void showLoadDialog();
    void dismissLoadDialog();
    void showMessage(String message);
    void showSavedInfo(String name, String dueDate, String height, String weight);
}
