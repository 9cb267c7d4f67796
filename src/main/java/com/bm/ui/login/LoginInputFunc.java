/*
 * RxJava four-argument function that turns four strings into one Boolean by delegating to
 * CompleteInfoActivity.allNotEmpty. It holds no state, so getInstance always hands out the same
 * shared instance.
 */
package com.bm.ui.login;


import rx.functions.Func4;

/**
 * 完善个人信息界面
 *
 */
final class LoginInputFunc implements Func4<String, String, String, String, Boolean> {
    private static final LoginInputFunc INSTANCE = new LoginInputFunc();

    private LoginInputFunc() {
    }

    public static Func4 getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(String tag, String nickname, String weight, String height) {
        return CompleteInfoActivity.allNotEmpty(tag, nickname, weight, height);
    }
}
