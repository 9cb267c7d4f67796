/*
 * Binding action that passes a TextView and a string to CompleteInfoActivity.setWeightText. It is
 * stateless, so getInstance always returns the same object.
 */
package com.bm.ui.login;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;


/**
 * 完善个人信息界面
 *
 */
final class ShowTextAction implements Rx.Action<TextView, String> {
    private static final ShowTextAction INSTANCE = new ShowTextAction();

    private ShowTextAction() {}

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(TextView textView, String self) {
        CompleteInfoActivity.setWeightText(textView, self);
    }
}
