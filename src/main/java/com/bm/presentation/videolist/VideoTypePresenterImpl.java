/*
 * Builds a VideoTypePresenter by hand from an Android Context, taking the repository from
 * VideoRepositoryBinder and setting the base context field.
 */
package com.bm.presentation.videolist;

import android.content.Context;

import com.bm.data.repository.VideoRepositoryBinder;

public final class VideoTypePresenterImpl extends VideoTypePresenter {

    private Context boundContext;

    private VideoTypePresenterImpl(Context context) {
        // Must be set before injectDependencies, which reads it.
        this.boundContext = context;
        this.injectDependencies();
    }

    public static  VideoTypePresenterImpl create(Context context) {
        return new VideoTypePresenterImpl(context);
    }

    private void injectDependencies() {
        this.typeRepository = VideoRepositoryBinder.create(this.boundContext);
        this.context = this.boundContext;
    }

    /**
     * Replaces the context and rebuilds the repository for later loadTypes calls.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        this.injectDependencies();
    }
}
