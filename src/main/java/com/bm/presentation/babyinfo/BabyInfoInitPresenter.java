/*
 * Builds a BabyInfoBasePresenter by hand from a Context. The constructor and setContext store the
 * context and recreate the converter and repository from it, so later calls to loadShares use the
 * new pair.
 */
package com.bm.presentation.babyinfo;

import android.content.Context;

import com.bm.data.repository.BabyShareRepositoryImpl;
import com.bm.presentation.model.mapper.BabyShareConverterFactory;

/**
 * 孩子信息初始化presenter
 */
public final class BabyInfoInitPresenter extends BabyInfoBasePresenter {
    private Context ctx;

	private BabyInfoInitPresenter(Context context) {
		super();
        this.ctx = context;
        initModels();
	}

	public static BabyInfoInitPresenter create(Context context) {
		return new BabyInfoInitPresenter(context);
	}

    private void initModels() {
        shareModel = BabyShareConverterFactory.create(ctx);
        babyModel = BabyShareRepositoryImpl.create(ctx);
        context = ctx;
    }

    public void setContext(Context context) {
        this.ctx = context;
        initModels();
    }
}
