// Stand-in for the apkplug cloud service (no server here): lists the installed plug-ins, a page at a time.
package com.apkplug.CloudService.SearchApp;

import com.apkplug.CloudService.Bean.AppSearchBean;
import com.apkplug.CloudService.Model.AppModel;
import com.apkplug.CloudService.Model.AppQueryModel;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

import java.util.ArrayList;
import java.util.List;

public class AppSearch {
    private final BundleContext context;

    public AppSearch(BundleContext context) {
        this.context = context;
    }

    public void search(AppSearchBean query, AppSearchCallBack callback) {
        List<AppModel> models = new ArrayList<AppModel>();
        for (Bundle bundle : context.getBundles()) {
            if (bundle.getBundleId() != 0) { // the framework itself is no plug-in
                String name = bundle.getHeaders().get(Constants.BUNDLE_NAME);
                models.add(new AppModel(bundle.getSymbolicName(), name, name,
                        bundle.getVersion().toString(), null, bundle.getLocation()));
            }
        }
        int from = Math.min(query.getPage() * query.getPagenum(), models.size());
        int to = Math.min(from + query.getPagenum(), models.size());
        callback.onSuccess(0, new AppQueryModel<AppModel>(new ArrayList<AppModel>(models.subList(from, to))));
    }
}
