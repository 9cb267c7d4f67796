/*
 * Singleton Rx mapping function that turns a banner image path into a full URL through
 * TabThreeActivity.buildVideoUrl.
 */
package com.bm.ui.main;

import rx.functions.Func1;

final class VideoUrlFunc implements Func1 {

    private static final VideoUrlFunc INSTANCE = new VideoUrlFunc();

    private VideoUrlFunc(){

    }

    public static Func1 getInstance(){
        return INSTANCE;
    }

    @Override
    public Object call(Object path) {
        return TabThreeActivity.buildVideoUrl(((String)path));
    }
}
