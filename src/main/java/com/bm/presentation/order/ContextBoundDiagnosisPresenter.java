/*
 * Builds a BillListPresenter by hand around a Context. initDependencies creates the bill
 * repository and the converter from that context and stores it as the inherited context. Calling
 * setContext later recreates both objects from the new context.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.BillRepositoryImpl;
import com.bm.presentation.model.mapper.BillEntityConverterFactory;

public final class ContextBoundDiagnosisPresenter extends BillListPresenter {

    private Context boundContext;

    private ContextBoundDiagnosisPresenter(Context context) {
        this.boundContext = context;
        initDependencies();
    }

    public static ContextBoundDiagnosisPresenter create(Context context) {
        return new ContextBoundDiagnosisPresenter(context);
    }

    private void initDependencies() {
        super.billRepository = BillRepositoryImpl.create(this.boundContext);
        super.billModel = BillEntityConverterFactory.create(this.boundContext);
        super.context = this.boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initDependencies();
    }
}
