/*
 * Forwards every tap on a contact doctor row to that row's ContactDoctorViewHolder.onItemClick,
 * which works out the tapped item.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

 final
class ContactItemClickListener implements View.OnClickListener {
    private final ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder;

    private ContactItemClickListener(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static View.OnClickListener create(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder){
        return wrap(holder);
    }

    private static View.OnClickListener wrap(ContactDoctorRecyclerAdapter.ContactDoctorViewHolder holder) {
        return new ContactItemClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        this.holder.onItemClick(v);
    }
}
