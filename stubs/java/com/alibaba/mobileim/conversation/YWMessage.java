// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

public class YWMessage {
    public static final int SUB_TYPE_TEXT = 0;
    public static final int SUB_TYPE_IMAGE = 1;
    public static final int SUB_TYPE_CUSTOM = 2;

    private final int subType;
    private final YWMessageBody messageBody;
    private String authorUserId;
    private String authorAppKey;
    private long time;

    YWMessage(int subType, YWMessageBody messageBody) {
        this.subType = subType;
        this.messageBody = messageBody;
    }

    public int getSubType() {
        return subType;
    }

    public YWMessageBody getMessageBody() {
        return messageBody;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public String getAuthorAppkey() {
        return authorAppKey;
    }

    public long getTime() {
        return time;
    }

    boolean isTransparent() {
        return messageBody instanceof YWCustomMessageBody
                && ((YWCustomMessageBody) messageBody).getTransparentFlag() == 1;
    }

    void setAuthor(String userId, String appKey, long sentTime) {
        authorUserId = userId;
        authorAppKey = appKey;
        time = sentTime;
    }
}
