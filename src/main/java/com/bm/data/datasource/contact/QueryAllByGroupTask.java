/*
 * Captures a data source, a user id (first) and a group (second) so the group query can run later
 * under the ThrowingSupplier contract. call() returns the list from queryAllByGroup unchanged,
 * typed as Object.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryAllByGroupTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String first;
    private final String second;

    private QueryAllByGroupTask(ContactDbDataSource dataSource, String first, String second) {
        this.dataSource = dataSource;
        this.first = first;
        this.second = second;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String first, String second) {
        return new QueryAllByGroupTask(dataSource, first, second);
    }

    @Override
    public Object call() {
        return dataSource.queryAllByGroup(first, second);
    }
}
