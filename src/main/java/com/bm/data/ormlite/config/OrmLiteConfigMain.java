/*
 * Command-line entry that writes ormlite_config.txt through OrmLiteConfigWriter, so it must run
 * from the working directory that writer expects.
 */
package com.bm.data.ormlite.config;

public class OrmLiteConfigMain {

    public static String configFileName = "ormlite_config.txt";

    /**
     * 生成ormlite的数据库配置文件
     */
    public static void main(String[] args) throws Exception {
        new OrmLiteConfigWriter().generate(configFileName);
    }
}
