/*
 * Wires an OrderSubmitPresenter from a Context. validateForm creates the repository and the model
 * from the bound context and sets the inherited context. It runs in the constructor and again on
 * each setContext call.
 */
package com.bm.presentation.order;

import android.content.Context;

import com.bm.data.repository.OrderRepositoryBinder;
import com.bm.presentation.model.mapper.OrderEntityConverterBean;

public final class ContextBoundPresenter extends OrderSubmitPresenter {

	private Context boundContext;

	private ContextBoundPresenter(Context context) {
		this.boundContext = context;
		validateForm();
	}

	public static ContextBoundPresenter create(Context context) {
		return new ContextBoundPresenter(context);
	}

	private void validateForm() {
		super.repository = OrderRepositoryBinder.create(this.boundContext);
		super.model = OrderEntityConverterBean.create(this.boundContext);
		super.context = this.boundContext;
	}

	public void setContext(Context context) {
		this.boundContext = context;
		validateForm();
	}
}
