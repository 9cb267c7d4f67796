// Stand-in for the apkplug cloud service (no server here): answers from the plug-ins installed in this app.
package com.apkplug.CloudService;

import com.apkplug.CloudService.AppPlugVar.QueryAppPlugVar;
import com.apkplug.CloudService.Download.AppDownload;
import com.apkplug.CloudService.SearchApp.AppSearch;
import com.apkplug.CloudService.Update.CheckVersion;

import org.osgi.framework.BundleContext;

public class ApkplugCloudAgent {
    private static ApkplugCloudAgent instance;

    private final BundleContext context;

    private ApkplugCloudAgent(BundleContext context) {
        this.context = context;
    }

    /** With a context: the agent for it; with null: the agent made last. */
    public static synchronized ApkplugCloudAgent getInstance(BundleContext context) {
        if (context != null && (instance == null || instance.context != context)) {
            instance = new ApkplugCloudAgent(context);
        }
        return instance;
    }

    /** Nothing to connect to. */
    public void init() {
    }

    public AppSearch getAppSearch() {
        return new AppSearch(context);
    }

    public CheckVersion getcheckupdate() {
        return new CheckVersion();
    }

    public QueryAppPlugVar getAppPlugVar() {
        return new QueryAppPlugVar();
    }

    public AppDownload getAppDownload() {
        return new AppDownload();
    }
}
