/*
 * All paths are built once, when the class loads, from the external storage root, so every
 * directory lies under ROOT_DIR. Nothing here creates them on disk.
 */
package com.bm.common;

import android.os.Environment;

/**
 * 应用常量：外部存储上的目录（无末尾斜杠）和多值字段的分隔符。
 */
public final class AppConstants {

    /**
     * This is evaluated only once, at class load, so later changes to the storage location do not
     * update any of these paths.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/beautifulmumu";
    public static final String CACHE_DIR = ROOT_DIR + "/cache";
    public static final String AUDIO_DIR = CACHE_DIR + "/audio";
    public static final String IMAGE_DIR = CACHE_DIR + "/image";
    public static final String VIDEO_DIR = CACHE_DIR + "/video";
    public static final String LOG_DIR = ROOT_DIR + "/log";
    /**
     * FHR_SOUND_DIR sits directly under ROOT_DIR, not under CACHE_DIR like the other media
     * folders.
     */
    public static final String FHR_SOUND_DIR = ROOT_DIR + "/fhr";

    /** 图片名列表的分隔符（a.jpg|b.jpg）。 */
    public static final String IMAGE_SEPARATOR = "|";

    private AppConstants() {
    }
}
