/*
 * Builds an OrderStatusPresenter without injection by creating its repository from an Android
 * Context. Construction and setContext share initServices, so a context change replaces the
 * repository and updates the inherited context field.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.OrderRepositoryBinder;

public final class OrderStatusBinder extends OrderStatusPresenter {

    private Context context;

    public static OrderStatusBinder create(Context context) {
        return new OrderStatusBinder(context);
    }

    private OrderStatusBinder(Context context) {
        this.context = context;
        initServices();
    }

    public void setContext(Context context) {
        this.context = context;
        initServices();
    }

    private void initServices() {
        this.repository = OrderRepositoryBinder.create(context);
        super.context = context;
    }
}
