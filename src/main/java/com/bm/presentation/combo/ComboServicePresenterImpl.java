/*
 * Builds a ComboServiceListPresenter from an Android Context by assigning its model and repository
 * fields from factories and storing the context. updateContext reruns this wiring, so all three
 * follow the new context.
 */
package com.bm.presentation.combo;

import android.content.Context;

import com.bm.data.repository.RepositoryBinder;
import com.bm.presentation.model.mapper.ComboServiceConverterFactory;

public final class ComboServicePresenterImpl extends ComboServiceListPresenter {
  private Context appContext;

  private ComboServicePresenterImpl(Context context) {
    this.appContext = context;
    initDependencies();
  }

  public static ComboServicePresenterImpl create(Context context) {
    return new ComboServicePresenterImpl(context);
  }

  private void initDependencies() {
    this.model = ComboServiceConverterFactory.create(appContext);

    this.repository = RepositoryBinder.create(appContext);

    this.context = appContext;
  }

  public void updateContext(Context context) {
    this.appContext = context;
    initDependencies();
  }
}
