/*
 * Relays a dialog button click to CompleteInfoActivity.saveHeight, passing the captured EditText
 * together with the clicked dialog and button index. Instances are built only through create,
 * which goes through newInstance to the private constructor.
 */
package com.bm.ui.login;

import android.content.DialogInterface;
import android.widget.EditText;

final class ConfirmTextListener implements DialogInterface.OnClickListener {

    private final CompleteInfoActivity activity;

    private final EditText textField;

    private ConfirmTextListener(CompleteInfoActivity activity, EditText textField) {
        this.activity = activity;
        this.textField = textField;
    }

    public static DialogInterface.OnClickListener create(CompleteInfoActivity activity, EditText textField) {
        return newInstance(activity, textField);
    }

    private static DialogInterface.OnClickListener newInstance(CompleteInfoActivity activity, EditText textField) {
        return new ConfirmTextListener(activity, textField);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is forwarded unchanged, so saveHeight decides what each dialog button
        // means.
        activity.saveHeight(textField, dialog, which);
    }
}
