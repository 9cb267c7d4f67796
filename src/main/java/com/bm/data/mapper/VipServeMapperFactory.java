/*
 * Builds a VipServeMapper from a Context; create and setContext store it and then call init, which
 * is empty.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VipServeMapperFactory
		extends VipServeMapper {

	public static VipServeMapperFactory create(Context context) {
		return new VipServeMapperFactory(context);
	}

	private VipServeMapperFactory(Context context) {
		this.context = context;
		init();
	}

	public void setContext(Context context) {
		this.context = context;
		init();
	}

	private Context context;

	private void init() {
	}

}
