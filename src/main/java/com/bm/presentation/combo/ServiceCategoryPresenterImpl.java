/*
 * Builds a ServiceCategoryPresenter from an Android Context by assigning its ShopApi data source
 * and converter from factories and storing the context. updateContext reruns this wiring, so all
 * three follow the new context.
 */
package com.bm.presentation.combo;

import android.content.Context;

import com.bm.data.repository.RepositoryBinder;
import com.bm.presentation.model.mapper.ComboConverterFactory;

public final class ServiceCategoryPresenterImpl extends ServiceCategoryPresenter {
  private Context appContext;

  private ServiceCategoryPresenterImpl(Context context) {
    this.appContext = context;
    initDependencies();
  }

  public static ServiceCategoryPresenterImpl create(Context context) {
    return new ServiceCategoryPresenterImpl(context);
  }

  private void initDependencies() {
    this.dataSource = RepositoryBinder.create(appContext);

    this.converter = ComboConverterFactory.create(appContext);

    this.context = appContext;
  }

  public void updateContext(Context context) {
    this.appContext = context;
    initDependencies();
  }
}
