/*
 * FileProvider that maps relative paths to files under a "disk" folder inside
 * AppConstants.CACHE_DIR. getCacheFile only builds the File object, while getBackupFile also tries
 * to create a missing file and returns the same File whether or not creation succeeded.
 */
package com.bm.presentation.Util;

import com.bm.common.AppConstants;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.datasource.disk.FileProvider;

import java.io.File;

public class DiskFileService implements FileProvider {
    private final static String TAG = "FileServiceImpl";

    @Override
    public File getCacheFile(String path) {
        // For example, the path "a/b.json" maps to CACHE_DIR + "/disk/a/b.json". No file is
        // created here.
        return new File(AppConstants.CACHE_DIR + "/disk/" + path);
    }

    @Override
    public File getBackupFile(String path) {
        File backup = new File(AppConstants.CACHE_DIR + "/disk/" + path);
        if(!backup.exists()) {
            Debugger.printLevel(TAG, "文件不存在, 创建文件" + backup.getAbsolutePath(), 4);
            if(IoUtils.createFile(backup)) {
                Debugger.printLevel(TAG, "创建文件成功:" + backup.getAbsolutePath(), 4);

                return backup;
            } else {
                return backup;
            }
        } else {
            return backup;
        }
    }
}
