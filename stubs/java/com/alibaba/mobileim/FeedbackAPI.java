// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

import android.content.Context;

import com.alibaba.mobileim.channel.IWxCallback;
import com.alibaba.mobileim.kit.ChattingFragment;

import org.json.JSONObject;

/**
 * User feedback: a chat with the feedback service account, kept in the in-process message store.
 */
public final class FeedbackAPI {
    public static final String FEEDBACK_ACCOUNT = "_feedback_service_account_";
    public static final int ERROR_NOT_INITIALIZED = 3;
    private static String appKey;

    private FeedbackAPI() {
    }

    public static void initFeedback(Context context, String key, String title, IWxCallback callback) {
        appKey = key;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Device details the app gives with its feedback; no feedback server takes them. */
    public static void setAppExtInfo(JSONObject info) {
    }

    /** Calls back with the feedback chat fragment, or an error before initFeedback. */
    public static void asyncGetFeedbackFragmentIntent(IWxCallback callback) {
        if (appKey == null) {
            callback.onError(ERROR_NOT_INITIALIZED, "反馈组件未初始化");
            return;
        }
        callback.onSuccess(ChattingFragment.newInstance(FEEDBACK_ACCOUNT, appKey, true));
    }
}
