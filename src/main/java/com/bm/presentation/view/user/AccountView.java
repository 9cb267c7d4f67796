/*
 * View contract for binding a phone or email, unbinding by type, and reading the bound state and
 * account.
 */
package com.bm.presentation.view.user;

public interface AccountView {
    boolean isBound();
    void bindPhone(String phone);
    void bindEmail(String email);
    void showPhoto(String token);
    void unbindAccount(String type);
    String getBoundAccount();
}
