/*
 * Contract for writing an ormlite configuration file under a given file name.
 */
package com.bm.data.ormlite.config;

public interface ConfigWriter {
    public void generate(String configFileName);
}
