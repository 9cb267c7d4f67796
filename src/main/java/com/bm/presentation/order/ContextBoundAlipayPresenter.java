/*
 * Builds an AlipayPaymentPresenter by hand around a given Context instead of through injection.
 * setContext replaces that context, and initDependencies copies it into the inherited context
 * field.
 */
package com.bm.presentation.order;

import android.content.Context;

public final class ContextBoundAlipayPresenter extends AlipayPaymentPresenter {

	private Context boundContext;

	private ContextBoundAlipayPresenter(Context context) {
		this.boundContext = context;
		initDependencies();
	}

	public static ContextBoundAlipayPresenter create(Context context) {
		return new ContextBoundAlipayPresenter(context);
	}

	private void initDependencies() {
		super.context = this.boundContext;
	}

	public void setContext(Context context) {
		this.boundContext = context;
		initDependencies();
	}
}
