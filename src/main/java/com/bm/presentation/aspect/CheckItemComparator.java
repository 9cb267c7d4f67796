/*
 * Orders check items ascending by their time value for the data-source advice, exposed as one
 * shared stateless comparator.
 */
package com.bm.presentation.aspect;

import com.bm.data.entity.CheckItem;

import java.util.Comparator;

final class CheckItemComparator implements Comparator<CheckItem> {
    private static final CheckItemComparator INSTANCE = new CheckItemComparator();

    private CheckItemComparator() {}

    public static Comparator<CheckItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(CheckItem lhs, CheckItem rhs) {
        // Delegates to the aspect's subtraction of time values, so 3 against 5 yields -2.
        return CheckRecordDiskDataSourceAspect.compareByTime(lhs, rhs);
    }
}
