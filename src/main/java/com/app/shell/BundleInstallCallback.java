/*
 * Adapts BmApplication to apkplug's installCallback. Each callback passes its status code and
 * Bundle unchanged to onPluginInstalled on the manager captured at creation.
 */
package com.app.shell;

import org.apkplug.Bundle.installCallback;
import org.osgi.framework.Bundle;

final class BundleInstallCallback implements installCallback {
   private final BmApplication manager;

   private BundleInstallCallback(BmApplication manager) {
      this.manager = manager;
   }

   /**
    * This is the outside entry point for construction, and each call returns a new wrapper.
    */
   public static installCallback create(BmApplication manager) {
      return new BundleInstallCallback(manager);
   }

   private static installCallback createPrivate(BmApplication manager) {
      return new BundleInstallCallback(manager);
   }

   @Override
   public void callback(int status, Bundle bundle) {
      this.manager.onPluginInstalled(status, bundle);
   }
}
