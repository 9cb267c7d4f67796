/*
 * Publishes the injected RemoteServiceImpl bean as an OSGi service under the IApplication
 * interface name when the bundle starts, and withdraws it when the bundle stops. The registration
 * handle is set only in start, so stop unregisters something only after a successful start.
 */
package com.app.shell;

import java.util.Dictionary;
import java.util.Hashtable;

import com.bm.aidl.IApplication;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

@EBean(scope = EBean.Scope.Singleton)
public class ApplicationServiceActivator implements BundleActivator {
    @Bean
    protected RemoteServiceImpl applicationService;
    private ServiceRegistration registration;

    @Override
    public void start(BundleContext context) throws Exception {
        Dictionary<String, String> decriptor = new Hashtable();
        // Service lookups can select this registration with the filter
        // (serviceName=ApplicationService).
        decriptor.put("serviceName", "ApplicationService");
        this.registration = context.registerService(IApplication.class.getName(), this.applicationService, decriptor);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        if (this.registration != null) {
            this.registration.unregister();
        }
    }
}
