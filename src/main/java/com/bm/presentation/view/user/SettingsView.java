package com.bm.presentation.view.user;

/**
 * getText returns String here but boolean in UserProfileView, so one class cannot implement both.
 */
public interface SettingsView {
    void setEmail(String email);
    String getEmail();
    boolean onSubmit();
    void updatePassword(String oldPassword, String newPassword);
    void showLanguagePicker();
    String getLanguage();
    String getCacheSize();
    void clearCache();
    String getVersion();
    void checkUpdate();
    void showAbout();
    void showPrivacy();
    void logout();
    String getText();
}
