/*
 * Method signatures only: the screen gives back the phone, the password and two codes, reports
 * errors and progress, stores values by key and moves on with goToNextStep.
 */
package com.bm.presentation.view.user;

/**
 * The password-retrieve screen as PhoneRegisterPresenter drives it: it reads the inputs, sends a
 * code and sets the new password.
 */
public interface PhoneRegisterView {
    String getPhone();
    String getPassword();
    String getVerifyCode();
    String getImageCode();
    boolean canSendCode();
    void showError(String message);
    String getErrorMessage();
    void saveValue(String key, String value);
    void goToNextStep();
    void showProgress();
    void hideProgress();
    void resetButtons();
    void showLoading();
    void hideLoading();
}
