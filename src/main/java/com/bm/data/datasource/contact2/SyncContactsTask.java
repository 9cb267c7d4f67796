/*
 * A Runnable that cacheGroupContacts hands to CommonUtils.runSilently, clearing the database
 * service cache before a grouped contact list is saved.
 */
package com.bm.data.datasource.contact2;

final class SyncContactsTask implements Runnable {
    private final ContactWebDataSource dataSource;

    private SyncContactsTask(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Runnable create(ContactWebDataSource dataSource) {
        return SyncContactsTask.createInternal(dataSource);
    }

    private static Runnable createInternal(ContactWebDataSource dataSource) {
        return new SyncContactsTask(dataSource);
    }

    @Override  // java.lang.Runnable
    public void run() {
        // syncDbContacts makes the same clearCache call as reloadDbContacts; only the caller
        // differs.
        this.dataSource.syncDbContacts();
    }
}
