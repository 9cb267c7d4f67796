/*
 * Shared stateless Rx binding action that casts its arguments to ImageView and Integer and passes
 * them to UserInfoActivity.setVipBadge.
 */
package com.bm.ui.setting;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.Rx;

final class VipBadgeAction implements Rx.Action {
	private static final VipBadgeAction INSTANCE;

	private VipBadgeAction() {
	}

	public static Rx.Action getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new VipBadgeAction();
	}

	@Override
	public void call(Object vip, Object res) {
		UserInfoActivity.setVipBadge((ImageView) vip, (Integer) res);
	}
}
