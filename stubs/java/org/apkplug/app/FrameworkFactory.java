// Stand-in for the apkplug plug-in framework (not served): starts the OSGi framework found on the class path (Apache Felix).
package org.apkplug.app;

import android.content.Context;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

public class FrameworkFactory {
    private static final FrameworkFactory instance = new FrameworkFactory();

    private Context context;
    private FrameworkInstance running;

    public static FrameworkFactory getInstance() {
        return instance;
    }

    /**
     * Starts the framework with its bundle cache in the app's files, so installed plug-ins stay
     * installed across starts; the given activators (may be null) are started on the system
     * bundle. A framework started earlier in this process is stopped first.
     */
    public synchronized FrameworkInstance start(List<BundleActivator> activators, Context context)
            throws Exception {
        if (running != null) {
            running.stop();
            running = null;
        }
        this.context = context;
        Iterator<org.osgi.framework.launch.FrameworkFactory> factories = ServiceLoader.load(
                org.osgi.framework.launch.FrameworkFactory.class,
                FrameworkFactory.class.getClassLoader()).iterator();
        if (!factories.hasNext()) {
            throw new IllegalStateException("no OSGi framework on the class path");
        }
        Map<String, String> config = new HashMap<String, String>();
        config.put(Constants.FRAMEWORK_STORAGE,
                new File(context.getFilesDir(), "plugins").getAbsolutePath());
        // plug-ins load the host's classes (android.*, the app's own) through the app's loader
        config.put(Constants.FRAMEWORK_BOOTDELEGATION, "*");
        config.put(Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK);
        // leave the JVM-wide URL handlers alone
        config.put("felix.service.urlhandlers", "false");
        Framework framework = factories.next().newFramework(config);
        framework.start();
        if (activators != null) {
            BundleContext systemContext = framework.getBundleContext();
            for (BundleActivator activator : activators) {
                activator.start(systemContext);
            }
        }
        running = new FrameworkInstance(framework);
        return running;
    }

    /** The Android context the framework was started with (null before start). */
    public Context getContext() {
        return context;
    }
}
