/*
 * Passes only the file name to the inherited OrmLiteConfigUtil.writeConfigFile, which works out
 * the location and classes itself. Any exception is printed and swallowed.
 */
package com.bm.data.ormlite.config;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

/**
 * 按文件名写出ormlite配置文件
 */
public class FallbackConfigWriter extends OrmLiteConfigUtil implements ConfigWriter {

    @Override
    public void generate(String configFileName) {
        try {
            writeConfigFile(configFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
