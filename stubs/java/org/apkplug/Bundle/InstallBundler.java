// Stand-in for the apkplug plug-in framework (not served): installs plug-in files and app assets as OSGi bundles.
package org.apkplug.Bundle;

import android.content.Context;
import android.util.Log;

import org.apkplug.app.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InstallBundler {
    public static final int INSTALLED = 0;
    public static final int ASSET_MISSING = -1;
    public static final int FILE_MISSING = -2;
    public static final int INSTALL_FAILED = -3;
    private static final String TAG = "InstallBundler";

    private final BundleContext bundleContext;

    public InstallBundler(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
    }

    /**
     * Installs the plug-in shipped as an app asset, unless the bundle installed from it already
     * has this version. The callback hears only of an installed bundle; a failure is logged and
     * returned as its code. options: unused (the app passes null).
     */
    public int installForAssets(String assetName, String version, Object options,
            installCallback callback) {
        Context context = FrameworkFactory.getInstance().getContext();
        File file = new File(new File(context.getFilesDir(), "plugin-assets"), assetName);
        Bundle existing = bundleContext.getBundle(file.getAbsolutePath());
        if (existing != null && existing.getVersion().toString().equals(version)) {
            callback.callback(INSTALLED, existing);
            return INSTALLED;
        }
        try {
            copy(context.getAssets().open(assetName), file);
        } catch (IOException e) {
            Log.w(TAG, "plug-in asset " + assetName + " missing: " + e);
            return ASSET_MISSING;
        }
        return install(file, callback);
    }

    public int installBundleFile(InstallInfo info, installCallback callback) {
        File file = new File(info.getApkFilePath());
        if (!file.isFile()) {
            Log.w(TAG, "plug-in file missing: " + file);
            return FILE_MISSING;
        }
        return install(file, callback);
    }

    /** Nothing to clear: what an asset installed is the bundle at the asset's location. */
    public void clearAssetsInstallConfig() {
    }

    private int install(File file, installCallback callback) {
        String location = file.getAbsolutePath();
        Bundle bundle = bundleContext.getBundle(location);
        try {
            if (bundle == null) {
                bundle = bundleContext.installBundle(location, new FileInputStream(file));
            } else {
                bundle.update(new FileInputStream(file));
            }
        } catch (BundleException | IOException e) {
            Log.w(TAG, "plug-in " + location + " not installed: " + e);
            return INSTALL_FAILED;
        }
        callback.callback(INSTALLED, bundle);
        return INSTALLED;
    }

    private static void copy(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
