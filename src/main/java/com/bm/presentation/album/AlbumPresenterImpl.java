/*
 * Builds an AlbumPresenter by hand from a Context instead of through injection: the constructor
 * and setContext store the context, then rebuild dataService, albumModel and the inherited context
 * field from it.
 */
package com.bm.presentation.album;

import android.content.Context;

import com.bm.data.repository.BaseRepositoryImpl;
import com.bm.presentation.model.mapper.AlbumConverterFactory;

public final class AlbumPresenterImpl extends AlbumPresenter {
    private Context rootContext;

    private AlbumPresenterImpl(Context context) {
        this.rootContext = context;
        // Needs rootContext assigned first.
        initDependencies();
    }

    public static AlbumPresenterImpl create(Context context) {
        return new AlbumPresenterImpl(context);
    }

    private void initDependencies() {
        dataService = BaseRepositoryImpl.create(rootContext);
        albumModel = AlbumConverterFactory.create(rootContext);
        this.context = rootContext;
    }

    public void setContext(Context context) {
        this.rootContext = context;
        initDependencies();
    }
}
