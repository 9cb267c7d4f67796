// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

public final class YWMessageChannel {
    private YWMessageChannel() {
    }

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(YWMessage.SUB_TYPE_CUSTOM, body);
    }

    public static YWMessage createTextMessage(String text) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(text);
        body.setSummary(text);
        return new YWMessage(YWMessage.SUB_TYPE_TEXT, body);
    }

    /** The content is the image file's path. */
    public static YWMessage createImageMessage(String imagePath) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(imagePath);
        body.setSummary("[图片]");
        return new YWMessage(YWMessage.SUB_TYPE_IMAGE, body);
    }
}
