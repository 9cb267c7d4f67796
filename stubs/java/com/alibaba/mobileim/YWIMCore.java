// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessageStore;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login state, login and logout of the kit's account, and its connection listeners. There is no
 * IM server: a login succeeds whenever a user id is given.
 */
public class YWIMCore {
    public static final int ERROR_NO_USER_ID = 1;
    /** Disconnect code when the same account logs in on another kit. */
    public static final int CODE_KICKED_OFF = -3;

    private final YWIMKit imKit;
    private final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile YWLoginState loginState = YWLoginState.idle;
    private String userId;
    private String appKey;

    YWIMCore(YWIMKit imKit) {
        this.imKit = imKit;
    }

    public YWLoginState getLoginState() {
        return loginState;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The logged-in user id, or null. */
    public String getLoginUserId() {
        return userId;
    }

    public String getLoginAppKey() {
        return appKey;
    }

    /**
     * The callback runs on the calling thread before login returns, and the login state passes
     * from logining to success within this one call; the SDK logs in over the network, so its
     * callback comes later.
     */
    public void login(YWLoginParam param, IWxCallback callback) {
        if (param == null || param.getUserId() == null || param.getUserId().isEmpty()) {
            loginState = YWLoginState.fail;
            if (callback != null) {
                callback.onError(ERROR_NO_USER_ID, "userId is empty");
            }
            return;
        }
        loginState = YWLoginState.logining;
        closeSession();
        userId = param.getUserId();
        appKey = param.getAppKey();
        YWIMKit previous = YWMessageStore.openSession(imKit, userId, appKey);
        if (previous != null && previous != imKit) {
            previous.getIMCore().kickOff();
        }
        loginState = YWLoginState.success;
        imKit.conversationService.onLogin();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(IWxCallback callback) {
        closeSession();
        loginState = YWLoginState.idle;
        imKit.conversationService.onLogout();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void closeSession() {
        if (userId != null) {
            YWMessageStore.closeSession(imKit, userId, appKey);
            userId = null;
            appKey = null;
        }
    }

    private void kickOff() {
        userId = null;
        appKey = null;
        loginState = YWLoginState.idle;
        imKit.conversationService.onLogout();
        for (IYWConnectionListener listener : connectionListeners) {
            listener.onDisconnect(CODE_KICKED_OFF, "account logged in elsewhere");
        }
    }
}
