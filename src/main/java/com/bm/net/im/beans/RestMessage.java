/*
 * receiver is an array, so one message can name several accounts.
 */
package com.bm.net.im.beans;

/**
 * Body of a text message from one account to several.
 */
public class RestMessage {
    public String msgContent;
    public String sender;
    public String[] receiver;
}
