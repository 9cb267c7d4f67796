/*
 * Wraps the saving of a list of contacts to the local database as a ThrowingSupplier;
 * scheduleSaveContacts creates one for each converted result it is asked to store.
 */
package com.bm.data.datasource.contact2;

import java.util.List;

import com.bm.common.function.ThrowingSupplier;

final class DeleteContactListAction implements ThrowingSupplier {
    private final ContactWebDataSource dataSource;
    private final List contacts;

    private DeleteContactListAction(ContactWebDataSource dataSource, List contacts) {
        this.dataSource = dataSource;
        this.contacts = contacts;
    }

    public static ThrowingSupplier create(ContactWebDataSource dataSource, List contacts) {
        return DeleteContactListAction.createInternal(dataSource, contacts);
    }

    private static ThrowingSupplier createInternal(ContactWebDataSource dataSource, List contacts) {
        return new DeleteContactListAction(dataSource, contacts);
    }

    @Override
    public Object call() {
        // Calls saveContactsToDb through the static bridge, which returns the saveAll result and
        // rethrows any failure unchanged.
        return ContactWebDataSource.callSaveContactsToDb(this.dataSource, this.contacts);
    }
}
