/*
 * View contract for the login form, exposing username, password and captcha fields, a login call,
 * a submit hook and a route to registration.
 */
package com.bm.presentation.view.user;

public interface LoginView {
    String getText();
    void goToRegister();
    void login(String username, String captcha);
    void setUsername(String username);
    String getCaptcha();
    String getPassword();
    void setPassword(String password);
    void onSubmit();
}
