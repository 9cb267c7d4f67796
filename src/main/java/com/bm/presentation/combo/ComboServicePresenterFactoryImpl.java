/*
 * Sets up a ComboServicePresenter without annotation injection. From an Android Context it assigns
 * both converters, the ShopApi data source and the context, each built by a factory. The
 * constructor and updateContext run the same wiring, so after either one every dependency comes
 * from the current context.
 */
package com.bm.presentation.combo;

import android.content.Context;

import com.bm.data.repository.RepositoryBinder;
import com.bm.presentation.model.mapper.ComboServiceCategoryConverterFactory;
import com.bm.presentation.model.mapper.ComboServiceConverterFactory;

public final class ComboServicePresenterFactoryImpl extends ComboServicePresenter {
  private Context appContext;

  private ComboServicePresenterFactoryImpl(Context context) {
    this.appContext = context;
    initDependencies();
  }

  public static ComboServicePresenterFactoryImpl create(Context context) {
    return new ComboServicePresenterFactoryImpl(context);
  }

  private void initDependencies() {
    this.categoryConverter = ComboServiceCategoryConverterFactory.create(appContext);

    this.recommendConverter = ComboServiceConverterFactory.create(appContext);

    this.dataSource = RepositoryBinder.create(appContext);

    this.context = appContext;
  }

  public void updateContext(Context context) {
    this.appContext = context;
    initDependencies();
  }
}
