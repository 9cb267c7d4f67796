/*
 * Builds an OrderConfirmPresenter without injection by creating its repository and order mapper
 * from an Android Context. The constructor and setContext share initServices, so each context
 * change replaces both collaborators and also sets the inherited context field.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.OrderRepositoryBinder;
import com.bm.presentation.model.mapper.OrderEntityConverterBean;

public final class OrderConfirmBinder extends OrderConfirmPresenter {

    private Context context;

    public static OrderConfirmBinder create(Context context) {
        return new OrderConfirmBinder(context);
    }

    private OrderConfirmBinder(Context context) {
        this.context = context;
        initServices();
    }

    public void setContext(Context context) {
        this.context = context;
        initServices();
    }

    private void initServices() {
        this.repository = OrderRepositoryBinder.create(context);
        this.model = OrderEntityConverterBean.create(context);
        super.context = context;
    }
}
