/*
 * Forwards long presses on a contact doctor row to the holder's onItemLongClick and returns its
 * result unchanged.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

 final
class ContactItemLongClickListener implements View.OnLongClickListener {
    private final ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder;

    private ContactItemLongClickListener(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnLongClickListener create(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder){
        return wrap(holder);
    }

    private static View.OnLongClickListener wrap(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder) {
        return new ContactItemLongClickListener(holder);
    }

    @Override
    public boolean onLongClick(View v) {
        // Android treats true as consuming the long press; the holder returns false when no
        // long-click listener is set.
        return this.holder.onItemLongClick(v);
    }
}
