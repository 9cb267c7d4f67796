/*
 * Plain request body of three public Strings, with no checks on them.
 */
package com.bm.net.im.beans;

/**
 * Body of a callback request that connects two numbers.
 */
public class RestCallbackMessage {
    public String from;
    public String to;
    public String userData;
}
