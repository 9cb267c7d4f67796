/*
 * Lazily builds one process-wide ServiceProvider from the application context and fills its
 * inherited applicationService field from SingletonBean. Later calls to get return the same
 * instance and ignore the context they are given.
 */
package com.app.shell;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceProvider extends ApplicationServiceActivator {
   private static ServiceProvider instance;
   private Context context;

   /**
    * Holds the context it is given; get always passes the application context, so the provider
    * does not keep the caller's own context.
    */
   private ServiceProvider(Context context) {
      this.context = context;
   }

   public static ServiceProvider get(Context context) {
      if(instance == null) {
         // The current OnViewChangedNotifier is swapped for null during construction and the
         // previous one is restored afterwards, so initService does not run against a notifier
         // installed by an enclosing caller.
         OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier)null);
         instance = new ServiceProvider(context.getApplicationContext());
         instance.initService();
         OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }

      return instance;
   }

   private void initService() {
      // Fills the applicationService field inherited from ApplicationServiceActivator.
      this.applicationService = SingletonBean.getInstance(this.context);
   }
}
