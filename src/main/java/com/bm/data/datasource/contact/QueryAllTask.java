/*
 * Defers ContactDbDataSource.queryAll behind the ThrowingSupplier contract. The query field holds
 * the user id, and call() returns the resulting list unchanged, typed as Object.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryAllTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String query;

    private QueryAllTask(ContactDbDataSource dataSource, String query) {
        this.dataSource = dataSource;
        this.query = query;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String query) {
        return new QueryAllTask(dataSource, query);
    }

    @Override
    public Object call() {
        return dataSource.queryAll(query);
    }
}
