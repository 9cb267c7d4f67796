/*
 * Plain request body of two public Strings, null until set.
 */
package com.bm.net.im.beans;

/**
 * Body of a voice verification call: the number to call and the code to read out.
 */
public class VoiceCodeMessage {
    public String to;
    public String verifyCode;
}
