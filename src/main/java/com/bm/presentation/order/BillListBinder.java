/*
 * Builds an OrderPresenter without injection by creating its order model and order service from an
 * Android Context. The constructor and setContext run the same initServices, so each context
 * change creates fresh collaborators and also updates the inherited context field.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.OrderRepositoryBinder;
import com.bm.presentation.model.mapper.OrderEntityConverterBean;

public final class BillListBinder extends OrderPresenter {

    private Context context;

    public static BillListBinder create(Context context) {
        return new BillListBinder(context);
    }

    private BillListBinder(Context context) {
        this.context = context;
        initServices();
    }

    public void setContext(Context context) {
        this.context = context;
        initServices();
    }

    private void initServices() {
        this.orderModel = OrderEntityConverterBean.create(context);
        this.orderService = OrderRepositoryBinder.create(context);
        super.context = context;
    }
}
