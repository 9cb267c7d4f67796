/*
 * Wires a DiagnosisPresenter without injection. initDependencies creates the converter and the
 * service from the bound context and assigns them to the inherited fields that @Bean would
 * otherwise fill. setContext stores a new context and recreates both.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.OrderRepositoryBinder;
import com.bm.presentation.model.mapper.DiagnosisEntityConverterBean;

public final class ContextBoundDiagnosisPresenterImpl extends DiagnosisPresenter {

	private Context boundContext;

	private ContextBoundDiagnosisPresenterImpl(Context context) {
		this.boundContext = context;
		initDependencies();
	}

	public static ContextBoundDiagnosisPresenterImpl create(Context context) {
		return new ContextBoundDiagnosisPresenterImpl(context);
	}

	private void initDependencies() {
		super.diagnosisModel = DiagnosisEntityConverterBean.create(this.boundContext);
		super.diagnosisService = OrderRepositoryBinder.create(this.boundContext);
		super.context = this.boundContext;
	}

	public void setContext(Context context) {
		this.boundContext = context;
		initDependencies();
	}
}
