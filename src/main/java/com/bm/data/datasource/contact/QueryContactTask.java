/*
 * Binds a data source, a user id (first) and a name (second) so that call() can run queryContact
 * later under the ThrowingSupplier contract. The matching list comes back as a plain Object.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryContactTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String first;
    private final String second;

    private QueryContactTask(ContactDbDataSource dataSource, String first, String second) {
        this.dataSource = dataSource;
        this.first = first;
        this.second = second;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String first, String second) {
        return new QueryContactTask(dataSource, first, second);
    }

    @Override
    public Object call() {
        return dataSource.queryContact(first, second);
    }
}
