/*
 * View contract for the user profile. The caller sets user info, token, avatar URL and nickname,
 * and reads the phone, password, bound state and stored user result. The view can also refresh the
 * user or clear the session.
 */
package com.bm.presentation.view.user;

import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

public interface UserProfileView extends BaseView{
    void setUserInfo(UserInfo user);
    void setToken(String token);
    void setAvatarUrl(String imgUrl);
    String getPassword();
    void showPhoto(String path);
    void setNickname(String userNickName);
    String getPhone();
    /**
     * Returns boolean here, so a class cannot implement this together with an interface whose
     * getText has an incompatible return type.
     */
    boolean getText();
    boolean isBound();
    void refreshUser();
    void clearSession();
    UniResultSingleData<UserInfo> getUserResult();
    String getToken();
}
