/*
 * Sets up a UserListPresenter by hand from an Android Context. It creates userRepository with
 * DefaultDoctorRepository from that Context and stores the Context in the inherited context field.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;

public final class ContextUserListPresenter extends UserListPresenter {
    private Context boundContext;

    private ContextUserListPresenter(Context context) {
        boundContext = context;
        initialize();
    }

    public static ContextUserListPresenter create(Context context) {
        return new ContextUserListPresenter(context);
    }

    private void initialize() {
        userRepository = DefaultDoctorRepository.create(boundContext);
        context = boundContext;
    }

    public void setContext(Context context) {
        // Each call rebuilds userRepository from the new Context, so later requests use it.
        boundContext = context;
        initialize();
    }
}
