/*
 * Contract for a form screen that reports errors and notices, submits a parameter map, and holds
 * session details such as the user id, token and saved login.
 */
package com.bm.presentation.view.form;

import java.util.Map;

public interface FormView {
    void onClose();
    void onSubmit();
    void submitParams(Map<String, Object> params);
    void showError(String message);
    void showNotice(String message);
    void clearSession();
    String getUid();
    void setUserId(String id);
    void setToken(String token);
    String getText();
    void saveLogin(Boolean saveLogin, String name);
}
