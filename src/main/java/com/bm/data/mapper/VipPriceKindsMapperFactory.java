/*
 * Creates a VipPriceKindsMapper without injection; the constructor and setContext both store the
 * Context and then call the empty init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VipPriceKindsMapperFactory
		extends VipPriceKindsMapper {

	public static VipPriceKindsMapperFactory create(Context context) {
		return new VipPriceKindsMapperFactory(context);
	}

	private VipPriceKindsMapperFactory(Context context) {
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
