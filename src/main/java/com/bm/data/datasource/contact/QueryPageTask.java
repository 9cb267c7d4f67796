/*
 * Defers a paged contact query behind ThrowingSupplier, capturing the user id and two ints at
 * creation. call() passes page and size straight through as queryPage's offset and num, so a task
 * created with 20 and 10 queries offset 20 with num 10.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryPageTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String query;
    private final int page;
    private final int size;

    private QueryPageTask(ContactDbDataSource dataSource, String query, int page, int size) {
        this.dataSource = dataSource;
        this.query = query;
        this.page = page;
        this.size = size;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String query, int page, int size) {
        return new QueryPageTask(dataSource, query, page, size);
    }

    @Override
    public Object call() {
        return dataSource.queryPage(query, page, size);
    }
}
