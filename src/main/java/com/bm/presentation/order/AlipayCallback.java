/*
 * Relays a payment result to the owner's view: getText() reports success and onMessage() reports
 * failure. The view is read from the owner only when the callback fires.
 */
package com.bm.presentation.order;

import com.bm.net.callback.StatusCallback;
import com.bm.presentation.view.order.OrderContextView;

class AlipayCallback implements StatusCallback {

	final AlipayPaymentPresenter owner;

	AlipayCallback(AlipayPaymentPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void getText() {
		((OrderContextView) owner.view).onPaySuccess();
	}

	@Override
	public void onMessage(String message) {
		((OrderContextView) owner.view).onPayFailed();
	}
}
