/*
 * A Runnable that clears the database service cache through reloadDbContacts; cacheAllContacts
 * passes it to CommonUtils.runSilently before it schedules the save of a full contact list.
 */
package com.bm.data.datasource.contact2;

final class ReloadContactsTask implements Runnable {
    private final ContactWebDataSource dataSource;

    private ReloadContactsTask(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Runnable create(ContactWebDataSource dataSource) {
        return ReloadContactsTask.createInternal(dataSource);
    }

    private static Runnable createInternal(ContactWebDataSource dataSource) {
        return new ReloadContactsTask(dataSource);
    }

    @Override  // java.lang.Runnable
    public void run() {
        // Reaches the database through getDbService, so the application context must be available
        // when this runs.
        this.dataSource.reloadDbContacts();
    }
}
