/*
 * Builds a DoctorAddPresenterB from an Android Context. It fills the friendRepository,
 * doctorMapper, contactRepository and context fields through each collaborator's create factory.
 * The constructor and updateContext run the same wiring, so after either one every field is built
 * from the latest context.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

public final class DoctorDetailPresenterImpl extends DoctorAddPresenterB {
  private Context appContext;

  private DoctorDetailPresenterImpl(Context context) {
    this.appContext = context;
    initDependencies();
  }

  public static DoctorDetailPresenterImpl create(Context context) {
    return new DoctorDetailPresenterImpl(context);
  }

  private void initDependencies() {
    this.friendRepository = DefaultDoctorRepository.create(appContext);

    this.doctorMapper = DoctorDetailConverterBean.create(appContext);

    this.contactRepository = ContextHospitalRepository.create(appContext);

    this.context = appContext;
  }

  /**
   * Stores the new context and rebuilds every dependency, so objects made from the old context are
   * replaced rather than reused.
   */
  public void updateContext(Context context) {
    this.appContext = context;
    initDependencies();
  }
}
