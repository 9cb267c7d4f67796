/*
 * Forwards each check change of the agreement checkbox to RegisterActivity's private
 * onAgreementChanged through a static bridge, so the agreementChecked property follows the
 * checkbox; create returns a new instance holding the activity.
 */
package com.bm.ui.login;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterActivity activity;

    private AgreementCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }

    private static CompoundButton.OnCheckedChangeListener createDefault(RegisterActivity activity) {
        return new AgreementCheckListener(activity);
    }

    public static CompoundButton.OnCheckedChangeListener create(RegisterActivity activity) {
        return new AgreementCheckListener(activity);
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        RegisterActivity.callOnAgreementChanged(activity, button, isChecked);
    }
}
