/*
 * Single callback that carries one String result back to the caller.
 */
package com.bm.callback;

/**
 * 收到一段文本结果，如短信中的验证码。
 */
public interface StringCallback {
    void onResult(String result);
}
