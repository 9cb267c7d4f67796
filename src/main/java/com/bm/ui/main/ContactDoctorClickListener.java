/*
 * Dialog button callback that remembers one contact model and its list position. On click it hands
 * both, together with the dialog and the pressed button, to the owning fragment's
 * deleteContactConfirmed. Instances are made only through create, which goes through newInstance
 * to the private constructor.
 */
package com.bm.ui.main;

import android.content.DialogInterface;

import com.bm.presentation.model.IContactDoctorModel;

final class ContactDoctorClickListener implements DialogInterface.OnClickListener {
    private final ContactFragment owner;
    private final IContactDoctorModel model;
    private final int position;

    private ContactDoctorClickListener(ContactFragment contactActivity, IContactDoctorModel contactDoctorModel, int i) {
        owner = contactActivity;
        model = contactDoctorModel;
        position = i;
    }

    public static DialogInterface.OnClickListener create(ContactFragment contactActivity, IContactDoctorModel contactDoctorModel, int i) {
        return newInstance(contactActivity, contactDoctorModel, i);
    }

    private static DialogInterface.OnClickListener newInstance(ContactFragment contactActivity, IContactDoctorModel contactDoctorModel, int i) {
        return new ContactDoctorClickListener(contactActivity, contactDoctorModel, i);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // position is the list index captured at creation; i is the button code the dialog
        // reports.
        owner.deleteContactConfirmed(model, position, dialogInterface, i);
    }
}
