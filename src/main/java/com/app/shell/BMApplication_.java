/*
 * Subclass of BmApplication that publishes itself through a static accessor and fills its helper
 * fields before the base onCreate runs. It then reroutes several base-class operations:
 * startBackgroundServices is posted to the main thread, while storage preparation, image-cache
 * clearing, plugin install, plugin start and push setup are each wrapped in a task and handed to
 * BackgroundExecutor. The package-private super* methods expose the base implementations to other
 * classes in this package, bypassing these overrides.
 */
package com.app.shell;

import android.os.Handler;
import android.os.Looper;

import com.bm.presentation.Util.AppUserManager;
import com.bm.service.ServiceHolder;
import com.bm.util.NotificationSettingsInstance;
import com.example.beautifulmumu.R;

import org.androidannotations.api.BackgroundExecutor;
import org.osgi.framework.Bundle;

public final class BMApplication_ extends BmApplication {
    /**
     * Stays null until onCreate or setInstance assigns it; getInstance returns whichever value was
     * stored last.
     */
    private static BmApplication instance2 = null;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BmApplication getInstance() {
        return instance2;
    }

    public static void setInstance(BmApplication application) {
        instance2 = application;
    }

    @Override
    public void onCreate() {
        // Set before initServices and super.onCreate, so the static instance and every helper
        // field are already populated while the base onCreate runs.
        instance2 = this;
        initServices();
        super.onCreate();
    }

    private void initServices() {
        this.pluginNameArray = getResources().getStringArray(R.array.gender);
        this.cleanupHelper = AppUserManager.getInstance(this);
        this.bluetoothManager = com.bm.ui.bluetooth.weight.BluetoothManager.getInstance(this);
        this.dataManager = NotificationSettingsInstance.getInstance(this);
        this.openImManager = ServiceHolder.getInstance(this);
    }

    @Override
    public void startBackgroundServices() {
        // Delayed by 500 ms on the main thread; the runnable is given this application instance.
        this.mainHandler.postDelayed(new ApplicationInitRunnable(this), 500);
    }

    void superStartBackgroundServices() {
        super.startBackgroundServices();
    }

    void superStartPlugin(Bundle bundle) {
        super.startPlugin(bundle);
    }

    @Override
    public void prepareStorageDirs() {
        BackgroundExecutor.execute(new SyncBackgroundTask(this, "", 1000, ""));
    }

    void superPrepareStorageDirs() {
        super.prepareStorageDirs();
    }

    @Override
    public void clearImageCache() {
        BackgroundExecutor.execute(new CleanupBackgroundTask(this, "", 10000, ""));
    }

    void superClearImageCache() {
        super.clearImageCache();
    }

    @Override
    public void installPluginAsync() {
        BackgroundExecutor.execute(new InitBackgroundTask(this, "", 0, ""));
    }

    void superInstallPluginAsync() {
        super.installPluginAsync();
    }

    @Override
    public void startPlugin(final Bundle bundle) {
        // The bundle is passed into the task rather than started here, so plugin start no longer
        // happens on the calling thread.
        BackgroundExecutor.execute(new InstallBackgroundTask(this, "", 0, "", bundle));
    }

    @Override
    public void initPushService() {
        // Runs off the calling thread after 6000 ms.
        BackgroundExecutor.execute(new RefreshBackgroundTask(this, "", 6000, ""));
    }

    void superInitPushService() {
        super.initPushService();
    }
}
