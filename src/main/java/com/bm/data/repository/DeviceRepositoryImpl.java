/*
 * Creates a DeviceRepository by hand from a Context. Unlike the other repositories, it has no
 * converter to set up.
 */
package com.bm.data.repository;

import android.content.Context;

public final class DeviceRepositoryImpl extends DeviceRepository {
  private Context context;

  private DeviceRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static DeviceRepositoryImpl create(Context context) {
    return new DeviceRepositoryImpl(context);
  }

  /**
   * Empty because DeviceRepository has no converter field. The stored context is never read in
   * this class.
   */
  private void initRepository() {
  }

  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
