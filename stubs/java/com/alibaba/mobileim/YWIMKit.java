// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.YWContactServiceImpl;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversationServiceImpl;
import com.alibaba.mobileim.kit.ChattingActivity;
import com.alibaba.mobileim.kit.ChattingFragment;
import com.alibaba.mobileim.kit.ConversationFragment;

/**
 * The IM kit: its account (login service), conversations, contacts, notification settings and the
 * chat and conversation screens.
 */
public class YWIMKit {
    private final YWIMCore imCore = new YWIMCore(this);
    final YWConversationServiceImpl conversationService = new YWConversationServiceImpl(this);
    private final YWContactServiceImpl contactService = new YWContactServiceImpl();
    private boolean enableNotification = true;
    private String appName;
    private int resId;

    YWIMKit() {
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public YWIMCore getLoginService() {
        return imCore;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public void setEnableNotification(boolean enableNotification) {
        this.enableNotification = enableNotification;
    }

    public boolean isEnableNotification() {
        return enableNotification;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /** Small icon of the message notifications. */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public Intent getChattingActivityIntent(String userId, String appKey) {
        Intent intent = new Intent(YWChannel.getApplication(), ChattingActivity.class);
        intent.putExtra(ChattingFragment.EXTRA_USER_ID, userId);
        intent.putExtra(ChattingFragment.EXTRA_APP_KEY, appKey);
        return intent;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return getChattingActivityIntent(contact.getUserId(), contact.getAppKey());
    }

    public Class<? extends Fragment> getConversationFragmentClass() {
        return ConversationFragment.class;
    }
}
