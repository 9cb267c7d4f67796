/*
 * Defers queryFirstDoctor behind ThrowingSupplier. The query field is only the user id, because
 * the group is fixed inside the data source, and call() returns the matching contacts as an
 * Object.
 */
package com.bm.data.datasource.contact;

import com.bm.common.function.ThrowingSupplier;

final class QueryFirstDoctorTask implements ThrowingSupplier {

    private final ContactDbDataSource dataSource;
    private final String query;

    private QueryFirstDoctorTask(ContactDbDataSource dataSource, String query) {
        this.dataSource = dataSource;
        this.query = query;
    }

    public static ThrowingSupplier create(ContactDbDataSource dataSource, String query) {
        return new QueryFirstDoctorTask(dataSource, query);
    }

    @Override
    public Object call() {
        return dataSource.queryFirstDoctor(query);
    }
}
