// Stand-in for the apkplug plug-in framework (not served): a started OSGi framework.
package org.apkplug.app;

import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class FrameworkInstance {
    private final Framework framework;

    FrameworkInstance(Framework framework) {
        this.framework = framework;
    }

    public BundleContext getSystemBundleContext() {
        return framework.getBundleContext();
    }

    void stop() throws Exception {
        framework.stop();
        framework.waitForStop(5000);
    }
}
