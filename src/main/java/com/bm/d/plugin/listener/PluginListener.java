/*
 * A single callback with no arguments and no result, run through execute().
 */
package com.bm.d.plugin.listener;

public interface PluginListener {
	public void execute();
}
