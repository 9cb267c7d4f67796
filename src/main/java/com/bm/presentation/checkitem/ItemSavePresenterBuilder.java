/*
 * Builds the save presenter by hand from an Android Context rather than through bean injection.
 * The mapper, repository and base context all come from that context. setContext rebuilds both
 * dependencies, so they never lag behind a new context.
 */
package com.bm.presentation.checkitem;

import android.content.Context;

import com.bm.data.repository.CheckItemRepositoryImpl;
import com.bm.presentation.model.mapper.CheckItemConverterFactory;

public final class ItemSavePresenterBuilder  extends ItemSavePresenter {
	private Context currentContext;
	
	private ItemSavePresenterBuilder(Context context) {
		currentContext = context;
		initPresenter();
	}
	
	public static ItemSavePresenterBuilder create(Context context) {
		return new ItemSavePresenterBuilder(context);
	}
	
	private void initPresenter() {
		modelMapper = CheckItemConverterFactory.create(currentContext);
		dataService = CheckItemRepositoryImpl.create(currentContext);
		this.context = currentContext;
	}
	
	public void setContext(Context context) {
		currentContext = context;
		initPresenter();
	}
}
