/*
 * A ThrowingSupplier that captures a notification holder and a repeat-type index. When called, it
 * returns holder.getCircleName for that index. Any Throwable from the lookup propagates out of
 * call, which lets bindCircleName pass it to CommonUtils.callOrDefault along with a default.
 */
package com.bm.presentation.view.adapter;

import com.bm.common.function.ThrowingSupplier;

final class NotificationCircleSupplier
        implements ThrowingSupplier { // com.bm.common.function.ThrowingSupplier

    private NotificationCircleSupplier(final BabyPlanNotificationAdapter.NotificationViewHolder holder, final Integer position) {
        this.holder = holder;
        this.position = position;
    }


    private final BabyPlanNotificationAdapter.NotificationViewHolder holder;
    private final Integer position;

    public static ThrowingSupplier create(final BabyPlanNotificationAdapter.NotificationViewHolder holder, final Integer position) {
        return new NotificationCircleSupplier(holder, position);
    }

    @Override // com.bm.common.function.ThrowingSupplier
    public Object call() throws Throwable {
        return holder.getCircleName(position);
    }
}
