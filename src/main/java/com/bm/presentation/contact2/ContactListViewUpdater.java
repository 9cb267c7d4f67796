/*
 * Action1 bound to one ContactListPresenter: it receives each list emitted by loadContacts, casts
 * it to List and forwards it to the presenter's showContacts.
 */
package com.bm.presentation.contact2;

import java.util.List;

import rx.functions.Action1;

final class ContactListViewUpdater implements Action1 {
    private final ContactListPresenter presenter;

    private ContactListViewUpdater(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactListPresenter presenter) {
        return new ContactListViewUpdater(presenter);
    }

    @Override
    public void call(Object v) {
        presenter.showContacts((List) v);
    }
}
