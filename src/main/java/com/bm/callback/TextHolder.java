/*
 * Read and write access to one String through a setter and a getter.
 */
package com.bm.callback;

/**
 * 持有一段可读写的文本。
 */
public interface TextHolder {
    void setText(String text);

    String getText();
}
