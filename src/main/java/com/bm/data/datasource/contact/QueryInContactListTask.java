/*
 * Holds a data source, a user id (first) and a names string (second). On call() it runs
 * queryInContactList, which hands the names to the service's queryByNames, and the list comes back
 * as an Object.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryInContactListTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String first;
    private final String second;

    private QueryInContactListTask(ContactDbDataSource dataSource, String first, String second) {
        this.dataSource = dataSource;
        this.first = first;
        this.second = second;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String first, String second) {
        return new QueryInContactListTask(dataSource, first, second);
    }

    @Override
    public Object call() {
        return dataSource.queryInContactList(first, second);
    }
}
