// Stand-in for the apkplug plug-in framework (not served): told of each installed plug-in bundle.
package org.apkplug.Bundle;

import org.osgi.framework.Bundle;

public interface installCallback {
    void callback(int status, Bundle bundle);
}
