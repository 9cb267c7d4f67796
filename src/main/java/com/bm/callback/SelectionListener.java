/*
 * Single callback; the recorded file arrives as a SizedFile.
 */
package com.bm.callback;

import com.bm.ui.util.audio.SizedFile;

/**
 * 录音完成后交出所录文件。
 */
public interface SelectionListener {
    void onSelect(SizedFile file);
}
