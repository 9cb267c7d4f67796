/*
 * Builds a VideoListPresenter by hand from an Android Context. It fills the repository and mapper
 * from VideoRepositoryBinder and ServiceItemConverterBean, and it also sets the base context
 * field.
 */
package com.bm.presentation.videolist;

import android.content.Context;

import com.bm.data.repository.VideoRepositoryBinder;
import com.bm.presentation.model.mapper.ServiceItemConverterBean;

public final class VideoListPresenterImpl extends VideoListPresenter {

    private Context boundContext;

    private VideoListPresenterImpl(Context context) {
        // boundContext must be set first, because injectDependencies reads it.
        this.boundContext = context;
        this.injectDependencies();
    }

    public static VideoListPresenterImpl create(Context context) {
        return new VideoListPresenterImpl(context);
    }

    private void injectDependencies() {
        this.videoModelMapper = ServiceItemConverterBean.create(this.boundContext);
        this.videoRepository = VideoRepositoryBinder.create(this.boundContext);
        this.context = this.boundContext;
    }

    /**
     * Replaces the context and rebuilds both dependencies, so later loads use the new ones.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        this.injectDependencies();
    }
}
