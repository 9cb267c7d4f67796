/*
 * Builds an UploadAlbumPresenter by hand from a Context. The factory and setContext both store the
 * context and then rebuild the inherited repository from it.
 */
package com.bm.presentation.album;

import android.content.Context;

import com.bm.data.repository.BaseRepositoryImpl;

public final class ShareBabyPresenter extends UploadAlbumPresenter {
    private Context ctx;

	private ShareBabyPresenter(Context context) {
		super();
        this.ctx = context;
        initFields();
	}

	public static ShareBabyPresenter create(Context context) {
		return new ShareBabyPresenter(context);
	}

    /**
     * Needs ctx set first, because it fills the inherited dataService and context fields from it.
     */
    private void initFields() {
        dataService = BaseRepositoryImpl.create(ctx);
        context = ctx;
    }

    public void setContext(Context context) {
        this.ctx = context;
        initFields();
    }
}
