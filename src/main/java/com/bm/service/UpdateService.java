/*
 * Android service that runs app update checks through the Umeng update agent and shows the update
 * dialog. onCreate joins the event bus, swaps the agent's download callback for
 * DownloadEventPoster, configures the agent and publishes itself in a static field, so the static
 * checkUpdate and forceUpdate work only once the service is created. Checks run in the background.
 * Each check result is posted as a CheckVersionEvent, while UmengUpdateEvents from
 * DownloadEventPoster arrive on the main thread, get a dialog built in the background, and are
 * shown on the UI thread.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.data.entity.event.CheckVersionEvent;
import com.bm.data.entity.event.UmengUpdateEvent;
import com.bm.ui.util.UpdateDialog;
import com.bm.util.Util2;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.UiThread;

@EService
public class UpdateService extends Service implements UmengUpdateListener {
    private static final String TAG = "UpdateService";
    /**
     * Null until onCreate runs, which the static entry points check before use.
     */
    private static UpdateService instance;
    private LocalBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        Debugger.printLevel(TAG, "更新服务bind-----------", 1);
        // Created on first bind and then reused, so every client gets the same binder returning
        // this service.
        if (binder == null) {
            binder = new LocalBinder();
        }
        return binder;
    }

    public static void checkUpdate() {
        // With no created service the request is only logged, not queued or retried.
        if (instance == null) {
            Debugger.print("请先启动服务");
        } else {
            instance.doUpdate();
        }
    }

    public static void forceUpdate() {
        if (instance == null) {
            Debugger.print("请先启动服务");
        } else {
            instance.doForceUpdate();
        }
    }

    @Override
    public void onCreate() {
        Debugger.printLevel(TAG, "更新服务create-----------", 1);
        Util2.registerBus(this);
        // Done before the listener is set and before instance is published, so checks started
        // through the static methods already use the replacement.
        replaceUpdateAgent(new DownloadEventPoster());
        // Allows checks off Wi-Fi, which doUpdate's non-Wi-Fi branch needs.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(this);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        instance = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Debugger.printLevel(TAG, "更新服务destory-----------", 1);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        Debugger.printLevel(TAG, "更新服务启动-----------", 1);
        return START_STICKY;
    }

    @Background
    protected void doForceUpdate() {
        UmengUpdateAgent.forceUpdate(this);
    }

    @Background
    protected void doUpdate() {
        // Wi-Fi picks the silent update; any other connection, or none, uses the normal update
        // flow.
        if (Util2.isWifiConnected(this)) {
            Debugger.print("静默更新-----------------");
            UmengUpdateAgent.silentUpdate(this);
        } else {
            Debugger.print("正常更新----------------");
            UmengUpdateAgent.update(this);
        }
    }

    public void onEventMainThread(final UmengUpdateEvent event) {
        prepareUpdateDialog(event);
    }

    @Background
    protected void prepareUpdateDialog(final UmengUpdateEvent event) {
        // The dialog is built off the main thread, and showDialog's UiThread annotation moves the
        // show call onto the main thread. The force flag comes from the agent's global
        // UpdateConfig, not from the event.
        UpdateDialog dialog = new UpdateDialog(this, true).setUpdateInfo(event.response, event.file, UpdateConfig.isUpdateForce());
        showDialog(dialog);
    }

    @UiThread
    protected void showDialog(final UpdateDialog dialog) {
        dialog.show();
    }

    // Swaps the agent's internal download callback through reflection
    private void replaceUpdateAgent(DownloadEventPoster downloadEventPoster) {
        // A missing field or an access failure is caught and printed, leaving the agent's own
        // callback in place.
        try {
            Field field = UmengUpdateAgent.class.getDeclaredField("e");
            if (field != null) {
                field.setAccessible(true);
                field.set(UmengUpdateAgent.class, downloadEventPoster);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Every result, whatever its status, becomes a CheckVersionEvent carrying only the status
        // code; the response itself is not passed on.
        EventBus.getDefault().post(new CheckVersionEvent(updateStatus));
    }

    /**
     * Local binder that hands bound clients this same service object.
     */
    public class LocalBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }
}
