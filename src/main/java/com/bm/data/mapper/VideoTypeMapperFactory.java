/*
 * Makes a VideoTypeMapper by hand: create and setContext store the Context and then call init,
 * whose body is empty.
 */
package com.bm.data.mapper;

import android.content.Context;

/**
 * 视频分类
 */
public final class VideoTypeMapperFactory extends VideoTypeMapper {

	public static VideoTypeMapperFactory create(Context context) {
		return new VideoTypeMapperFactory(context);
	}

	private VideoTypeMapperFactory(Context context) {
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
