// Stand-in for the apkplug plug-in framework (not served): looks up a service that a plug-in registered.
package org.apkplug.Bundle;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class OSGIServiceAgent<T> {
    /** Look the service up at each getService call (the only mode here). */
    public static final int real_time = 0;

    private final BundleContext context;
    private final Class<T> type;
    private final String filter;

    public OSGIServiceAgent(BundleContext context, Class<T> type, String filter, int mode) {
        this.context = context;
        this.type = type;
        this.filter = filter;
    }

    /** The first service whose properties match the filter, or null if none is registered. */
    public T getService() throws InvalidSyntaxException {
        ServiceReference<?>[] references = context.getAllServiceReferences(null, filter);
        if (references == null) {
            return null;
        }
        return type.cast(context.getService(references[0]));
    }
}
