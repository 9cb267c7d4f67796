/*
 * Declares RxJava calls that list video types and a page of videos for a type id.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoType;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IVideoDataSource extends DontProguard {
	Observable<UniResult<Video>> listVideos(Object vtId, Page page);
	Observable<UniResult<VideoType>> listVideoTypes();
}
