/*
 * Keeps the app's IM session alive as a sticky, bindable service. onCreate records the static
 * instance, registers a network receiver that calls back into onShow and onHide, and attaches the
 * shared IM connection listener. Each start then logs in if auto-login is enabled and a uid
 * exists. A successful login switches to AUTO mode, where a network recovery schedules a delayed
 * recheck. Logout, which a kick-off with code -3 triggers, switches to NONE and disables
 * auto-login.
 */
package com.bm.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.app.shell.BmApplication;
import com.bm.callback.LifecycleListener;
import com.bm.common.Debugger;
import com.bm.data.entity.LoginEvent;
import com.bm.data.entity.event.KickedOffEvent;
import com.bm.net.im.connection.ConnectionListenerAdapter;
import com.bm.net.im.wx.WxCallbackAdapter;
import com.bm.receiver.NetworkStateReceiver;
import com.bm.util.Util2;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

import rx.Observable;
import rx.Subscription;

@EService
public class CommunicationService extends Service implements LifecycleListener {

    private static final String TAG = "CommunicationService";
    /**
     * Set only in onCreate. Static helpers such as logoutQuietly reach the service through it, so
     * it is null before the first onCreate.
     */
    private static CommunicationService instance;

    /**
     * Stays NONE until a login is requested; only AUTO lets network changes schedule login checks.
     */
    private LoginMode loginMode = LoginMode.NONE;


    public enum LoginMode {
        USER, AUTO, NONE
    }

    @App
    protected BmApplication app;

    @Bean
    protected OpenImManager loginHelper;

    /**
     * A single static listener shared by all instances, so onCreate can remove it before adding it
     * and it is never registered twice.
     */
    private static final IYWConnectionListener connectionListener= new ConnectionListenerAdapter(ImEventForwarder.getInstance());

    public static void bind(Context context, ServiceConnection conn) {
        context.bindService(new Intent(context, CommunicationService_.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Any code other than -3 is ignored. The logout attempt runs before the KickedOffEvent is
     * posted.
     */
    static void handleKickedOff(int code, String info) {
        // -3: 被踢下线
        if (-3 == code) {
            logoutQuietly();
            Log.w("OpenIMManager", "接收到KICKOFF事件");
            KickedOffEvent event = new KickedOffEvent();
            EventBus.getDefault().post(event);
        }
    }

    public static CommunicationService getInstance() {
        return instance;
    }

    /**
     * Swallows every exception, including the NullPointerException raised when no service instance
     * exists yet.
     */
    private static void logoutQuietly() {
        try {
            getInstance().logout();
        } catch (Exception e) {
            // 尽力logout
        }
    }

    @Override
    public void onShow() {
    }

    /**
     * The network receiver calls this when a network is available; the check happens only in AUTO
     * mode.
     */
    @Override
    public void onHide() {
        scheduleLoginCheck("网路状态发生变化，开始检查登录状态");
    }

    // 自动登录模式下，延迟10秒后检查登录状态
    public void scheduleLoginCheck(String message) {
        if (LoginMode.AUTO == loginMode) {
            // Cancelling the pending check first means a burst of network changes yields one
            // check, ten seconds after the last change.
            if (null != loginSubscription) {
                loginSubscription.unsubscribe();
            }
            loginSubscription = Observable
                    .just(message)
                    .delay(10L, TimeUnit.SECONDS)
                    .doOnSubscribe(ServiceMethodAction.getInstance())
                    .doOnNext(StringCallAction.create(this))
                    .subscribe();
        }

    }

    static void logDelayedCheck() {
        Debugger.print("登录状态检查, 延迟10秒钟。。。");
    }

    /**
     * Follows the same path as onStartCommand: it logs in only when auto-login is stored and a uid
     * exists.
     */
    void checkLoginState(String message) {
        Debugger.print(message);
        startAutoLoginIfReady();
    }

    private Subscription loginSubscription;

    private NetworkStateReceiver networkReceiver;


    @Override
    public void onCreate() {
        Debugger.print("CommunicationService-onCreate");
        instance = this;
        binder = new LocalBinder();
        networkReceiver = new NetworkStateReceiver(this);
        networkReceiver.setListener(this);
        registerReceiver(networkReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
        YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance();
        // Removing the listener first keeps it registered once, even if the service is created
        // again in the same process.
        imKit.getIMCore().removeConnectionListener(connectionListener);
        imKit.getIMCore().addConnectionListener(connectionListener);
        super.onCreate();
    }

    static void handleLogoutSuccess(Object[] result) {
        Debugger.printLevel(TAG, "登出操作完毕---", Log.INFO);
    }

    @Override
    public void onDestroy() {
        Debugger.print("CommunicationService-onDestroy");
        Util2.unregisterReceiverSafely(this, networkReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debugger.print("通讯服务启动----------------------");
        // A START_STICKY restart delivers a null intent, which is how these two log lines tell the
        // cases apart.
        if (intent == null) {
            Debugger.print("通讯服务启动,类型:粘性重启");
        } else {
            Debugger.print("通讯服务启动,类型:用户启动");
        }

        startAutoLoginIfReady();

        return Service.START_STICKY;
    }

    private void startAutoLoginIfReady() {
        // Needs both the stored auto-login flag and an app uid; without either, starting the
        // service only logs.
        if (Util2.isAutoLogin(this) && null != BmApplication.getInstance().getUid()) {
            loginWithMode(LoginMode.AUTO);
        }
    }

    private Binder binder;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public CommunicationService getService() {
            return CommunicationService.this;
        }
    }

    public static boolean isLoginActive() {
        final YWLoginState state = getImKit().getIMCore().getLoginState();
        return YWLoginState.success == state || YWLoginState.logining == state;
    }

    /**
     * Auto-login is cleared and the mode set to NONE before the IM call, so a failed logout, which
     * is only printed, still stops automatic re-login.
     */
    public void logout() {
        Util2.disableAutoLogin(this.getApplicationContext());

        loginMode = LoginMode.NONE;

        try {
            getImKit().getLoginService().logout(
                    new WxCallbackAdapter(ArrayAction.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets AUTO mode so later network recoveries can log in again, and enables the stored flag for
     * the next start.
     */
    public void onLoginSuccess() {
        Util2.enableAutoLogin(this);

        EventBus.getDefault().post(new LoginEvent(true, "登陆成功"));

        // 切换登录模式
        loginMode = LoginMode.AUTO;

        loginHelper.initFeedback(getApplicationContext());

        afterLoginSuccess();
    }

    private void afterLoginSuccess() {
    }

    /**
     * The mode is stored even if login throws. Errors become a failed LoginEvent and do not
     * propagate.
     */
    public void loginWithMode(LoginMode mode) {
        loginMode = mode;

        try {
            login();
        } catch (Exception e) {
            handleLoginError(e);
        }
    }

    private static YWIMKit getImKit() {
        return (YWIMKit) YWAPI.getIMKitInstance();
    }

    private void handleLoginError(Exception e) {
        Debugger.printLevel(TAG, "onErr:" + e.getMessage(), Log.INFO);
        EventBus.getDefault().post(new LoginEvent(false, "登陆失败:" + e.getMessage()));
    }

    private void login() {
        final YWLoginState state = getImKit().getIMCore().getLoginState();
        // Skips the call when a login is running or finished, so repeated start commands and
        // network checks don't stack logins.
        if (YWLoginState.logining != state && YWLoginState.success != state) {
            Debugger.print("开始登陆--------------" + Thread.currentThread().getId());
            YWLoginParam loginParam = new YWLoginParam(app.getUid(), "YOUR_IM_PASSWORD", "YOUR_IM_APP_KEY");
            getImKit().getLoginService().login(loginParam,
                    new WxCallbackAdapter(ArrayDelegate.create(this), IntStringDelegate.create(this)));

        } else {
            Debugger.print("已经登陆或者正在登陆，放弃登陆操作！" + Thread.currentThread().getId());
        }
    }

    void handleLoginSuccessCallback(Object[] result) {
        onLoginSuccess();
    }

    /**
     * The code is dropped; only info reaches the failed LoginEvent message.
     */
    final void handleLoginFailure(int code, String info) {

        handleLoginError(new Exception(info));
    }
}
