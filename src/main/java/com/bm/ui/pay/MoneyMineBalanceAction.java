/*
 * Stateless shared Rx.Action that casts the bound view to TextView and the value to Integer, then
 * writes the text through MoneyMineActivity.setBalanceText.
 */
package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class MoneyMineBalanceAction implements Rx.Action {

	private static final MoneyMineBalanceAction INSTANCE = new MoneyMineBalanceAction();

	private MoneyMineBalanceAction() {
	}

	public static Rx.Action getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object target, Object value) {
		MoneyMineActivity.setBalanceText((TextView) target, (Integer) value);
	}

}
