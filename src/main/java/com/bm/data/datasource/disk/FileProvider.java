/*
 * Supplies the files that DiskCache writes (getBackupFile) and reads (getCacheFile) for a cache
 * key.
 */
package com.bm.data.datasource.disk;

import java.io.File;

public interface FileProvider {
    File getBackupFile(String key);

    File getCacheFile(String key);
}
