/*
 * View contract for reading, setting and displaying a nickname string.
 */
package com.bm.presentation.view.nickname;

public interface NicknameView {
    String getNickname();
    void showNickname(String nickname);
    void setNickname(String nickname);
}
