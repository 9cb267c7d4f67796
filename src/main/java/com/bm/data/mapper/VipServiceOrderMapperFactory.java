/*
 * Builds a VipServiceOrderMapper without injection; init, run after each context is stored, sets
 * subItemMapper from ContextComboSubItemMapper.create(context), so vipset mapping gets a sub-item
 * mapper built from the current context.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VipServiceOrderMapperFactory
		extends VipServiceOrderMapper {

	public static VipServiceOrderMapperFactory create(Context context) {
		return new VipServiceOrderMapperFactory(context);
	}

	private VipServiceOrderMapperFactory(Context context) {
		this.context = context;
		init();
	}

	public void setContext(Context context) {
		this.context = context;
		init();
	}

	private Context context;

	private void init() {
		subItemMapper = ContextComboSubItemMapper.create(context);
	}

}
