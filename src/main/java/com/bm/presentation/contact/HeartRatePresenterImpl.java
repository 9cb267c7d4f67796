/*
 * Builds a DeviceListPresenter by hand from an Android Context. initialize creates the device
 * repository and converter from the bound context and also stores that context in the inherited
 * context field. setContext rebinds and runs initialize again, so both service and converter are
 * replaced with new instances.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.DeviceRepositoryImpl;
import com.bm.presentation.model.mapper.DeviceConverterFactory;

public final class HeartRatePresenterImpl extends DeviceListPresenter {

    private Context boundContext;

    private void initialize() {

        deviceService = DeviceRepositoryImpl.create(boundContext);
        modelConverter = DeviceConverterFactory.create(boundContext);
        context = boundContext;
    }

    private HeartRatePresenterImpl(Context context) {
        this.boundContext = context;
        initialize();
    }

    public static HeartRatePresenterImpl create(Context context) {
        return new HeartRatePresenterImpl(context);
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initialize();
    }

}
