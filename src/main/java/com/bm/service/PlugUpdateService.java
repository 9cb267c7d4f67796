/*
 * Android service that watches the PluginManager's plugin list and starts downloads for plugins
 * whose status asks for install or update. After injection it joins the event bus and subscribes
 * to list changes. Each change carrying a Tuple1 starts a subscription to that plugin's loading
 * observable, run on the IO scheduler and delivered on the main thread. Each emitted Boolean
 * reaches onPluginUpdateChecked, which reads the plugin's status bits.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.apkplug.CloudService.Model.AppModel;
import com.bm.callback.ProfileViewModel;
import com.bm.cloud.PluginManager;
import com.bm.common.Debugger;
import com.bm.data.entity.event.PluginRefreshEvent;
import com.bm.util.Util2;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.tuple.Tuple1;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@EService
public class PlugUpdateService extends Service {
    private static final String TAG = "PlugUpdateService";
    @Bean
    protected PluginManager plugManager;

    /**
     * Runs only after plugManager is injected, because the subscription reads its list; the bus
     * registration is undone in onDestroy.
     */
    @AfterInject
    protected void init() {
        Util2.registerBus(this);
        subscribeToPlugins(plugManager.getPlugins());
    }

    /**
     * EventBus delivers this on the main thread, following the onEventMainThread naming
     * convention; each PluginRefreshEvent reloads local plugins.
     */
    public void onEventMainThread(PluginRefreshEvent event) {
        refreshPlugins();
    }

    private void subscribeToPlugins(RxList<ProfileViewModel> plugins) {
        plugins.onDataSetChanged().subscribe(PlugRefreshAction.create(this));
    }

    private void refreshPlugins() {
        plugManager.loadLocalPlugins();
    }

    /**
     * Only Tuple1 payloads are followed; other change kinds are only logged. The tuple's single
     * item is cast to the plugin view model.
     */
    void handlePluginKind(Kind data) {
        Debugger.print("插件观察 ----------------------- " + data.data);
        if (data.data instanceof Tuple1) {
            observePlugin((ProfileViewModel) ((Tuple1<Object>) data.data).item1);
        }
    }

    private void observePlugin(ProfileViewModel plugin) {
        plugin.isLoading().asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PlugStatusAction.create(this, plugin));
    }

    final void onPluginUpdateChecked(ProfileViewModel plugView, Boolean updated) {
        String plugName = plugView.getTitle().get();
        int currentStatus = plugView.getProgress().get();
        Debugger.print(String.format("插件:%s,是否必须更新:%s,状态:%d", plugName, updated, currentStatus));
        // Status is a bit set: 1 asks for install and 2 for update. With status 3 both tests pass
        // and downloadPlugin runs twice for the same model; with 0, nothing happens.
        if (updated) {
            Debugger.print("status:" + currentStatus);
            if (1 == (currentStatus & 1)) {
                Debugger.print(String.format("插件:%s,状态:%s,需要安装", plugName, currentStatus));
                plugManager.downloadPlugin((AppModel) plugView.getAppModel().get());
            }
            if (2 == (currentStatus & 2)) {
                Debugger.print(String.format("插件:%s,状态:%s,需要更新", plugName, currentStatus));
                plugManager.downloadPlugin((AppModel) plugView.getAppModel().get());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Debugger.printLevel(TAG, "Plug更新服务create-----------", 1);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Debugger.printLevel(TAG, "Plug更新服务destory-----------", 1);
        super.onDestroy();
        Util2.unregisterBus(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        Debugger.printLevel(TAG, "Plug更新服务启动-----------", 1);
        return START_STICKY;
    }
}
