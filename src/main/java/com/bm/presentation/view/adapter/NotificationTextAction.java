/*
 * An Rx.Action tied to one NotificationViewHolder. Each emitted value is cast to Integer and the
 * view to TextView, then both go to holder.bindCircleName, which turns the repeat-type index into
 * a label.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class NotificationTextAction
        implements Rx.Action { // com.ogaclejapan.rx.binding.Rx$Action

    private NotificationTextAction(final BabyPlanNotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }


    private final BabyPlanNotificationAdapter.NotificationViewHolder holder;

    public static Rx.Action create(final BabyPlanNotificationAdapter.NotificationViewHolder holder) {
        return new NotificationTextAction(holder);
    }

    @Override // com.ogaclejapan.rx.binding.Rx$Action
    public void call(final Object o, final Object o1) {
        holder.bindCircleName((TextView) o, (Integer) o1);
    }
}
