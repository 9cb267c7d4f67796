/*
 * Singleton that refreshes the signed-in user by calling loginByCrm again with the stored phone
 * and password. It merges the returned user over the locally held one and posts a
 * UserRefreshedEvent on the EventBus. It registers on the bus in onInit, starts a refresh when a
 * RefreshUserEvent arrives, and uses the refreshing flag so that a second event arriving during a
 * refresh is ignored until the request ends.
 */
package com.bm.presentation.Util;

import com.app.shell.BmApplication;
import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.FieldCopier;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.data.entity.event.UserRefreshedEvent;
import com.bm.data.repository.UserRepository;
import com.bm.service.HeartBeatService;
import com.bm.util.Util2;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

/**
 * DefaultUser manager provider
 */
@EBean(scope = EBean.Scope.Singleton)
public class UserManager {
    private final static String TAG = "UserManager";

    @App
    protected BmApplication app;

    @Bean(UserRepository.class)
    protected UserApi service;


    private boolean refreshing = false;

    public UserManager() {
    }

    @AfterInject
    protected void onInit() {
        Util2.registerBus(this);
    }


    /**
     * This takes the manager off the event bus through unregisterBus, after which RefreshUserEvent
     * no longer reaches onEvent.
     */
    public void register() {
        Util2.unregisterBus(this);
    }


    public void refreshUserInfo() {
        Debugger.printLevel(TAG, "开始刷新用户信息", 4);

        Observable<UniResultSingleData<UserInfo>> ob =
                service.loginByCrm(app.getUserPhone(), app.getUserPassword());

        // doOnTerminate runs on both completion and error, so the refreshing flag is cleared
        // whether the request succeeds or fails. Errors are only printed.
        Util2.applyAsyncSchedulers(ob)
            //结束刷新状态
            .doOnTerminate(this::resetRefreshing)
            .subscribe(this::handleRefreshResult, (e) -> e.printStackTrace());

        // The request is asynchronous, so this line runs right after subscribing, before any
        // result arrives.
        Debugger.printLevel(TAG, "刷新用户信息结束", 4);
    }

    private void resetRefreshing() {
        refreshing = false;
    }

    private void handleRefreshResult(UniResultSingleData<UserInfo> result) {
        // Only result code 601 counts as a success. A null result or any other code changes
        // nothing and posts no event.
        if (result != null && 601 == result.code) {
            // The save runs through CommonUtils.runSilently, and the UserRefreshedEvent is posted
            // after that call returns.
            CommonUtils.runSilently(() -> saveUserInfo(result));

            //发布用户已更新事件
            EventBus.getDefault().post(new UserRefreshedEvent());
        }
    }

    /**
     * A new UserInfo is filled with the local user's fields first and the server's fields second,
     * so server values win for every field FieldCopier copies from it. The merged object then
     * becomes the current user, and the heartbeat payload is set to the server's session key.
     */
    final void saveUserInfo(UniResultSingleData<UserInfo> result) {
        UserInfo fromNet = result.data;
        UserInfo final0 = new UserInfo();
        //Copy local first
        FieldCopier.copyFields(app.getCurrentUser(), final0);
        //Then override with net provided values
        FieldCopier.copyFields(fromNet, final0);

        app.setCurrentUser(final0);

        //更新心跳的payload
        HeartBeatService.setPayload(fromNet.getSessionKey());
    }

    /**
     * Only this event path sets the refreshing flag. Calling refreshUserInfo directly starts a
     * request without that guard, although its termination still clears the flag.
     */
    public void onEvent(RefreshUserEvent event) {
        Debugger.printLevel(TAG, "接受到刷新用户信息事件", 4);

        //如果已经在刷新中，不接受新的刷新调用
        if(refreshing) {
            return;
        } else {
            //标记为正在刷新
            refreshing = true;
            refreshUserInfo();
        }
    }
}
