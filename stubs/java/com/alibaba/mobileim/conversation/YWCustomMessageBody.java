// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

/**
 * Body of an app-defined message. With transparent flag 1 it is a command: it goes to the
 * receiver's push listeners only and shows in no conversation.
 */
public class YWCustomMessageBody extends YWMessageBody {
    private int transparentFlag;

    public int getTransparentFlag() {
        return transparentFlag;
    }

    public void setTransparentFlag(int transparentFlag) {
        this.transparentFlag = transparentFlag;
    }
}
