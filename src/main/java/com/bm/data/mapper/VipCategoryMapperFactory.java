/*
 * Hand-built VipCategoryMapper: create and setContext keep the given Context and then call init,
 * which is empty, so mapping is unchanged.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VipCategoryMapperFactory
		extends VipCategoryMapper {

	public static VipCategoryMapperFactory create(Context context) {
		return new VipCategoryMapperFactory(context);
	}

	private VipCategoryMapperFactory(Context context) {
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
