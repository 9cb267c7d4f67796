/*
 * Builds a BabyInfoPresenter by hand from a Context instead of by injection. The constructor and
 * setContext store the context and rebuild the repository and converter from it, so setContext
 * swaps both inherited dependencies.
 */
package com.bm.presentation.babyinfo;

import android.content.Context;

import com.bm.data.repository.BabyShareRepositoryImpl;
import com.bm.presentation.model.mapper.BabyShareConverterFactory;

/**
 * 孩子信息初始化presenter
 */
public final class BabyInfoEditInitPresenter extends BabyInfoPresenter {
    private Context ctx;

	private BabyInfoEditInitPresenter(Context context) {
		super();
        this.ctx = context;
        initModels();
	}

	public static BabyInfoEditInitPresenter create(Context context) {
		return new BabyInfoEditInitPresenter(context);
	}

    private void initModels() {
        babyModel = BabyShareRepositoryImpl.create(ctx);
        shareModel = BabyShareConverterFactory.create(ctx);
        context = ctx;
    }

    public void setContext(Context context) {
        this.ctx = context;
        initModels();
    }
}
