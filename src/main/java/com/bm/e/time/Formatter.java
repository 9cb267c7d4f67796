/*
 * Shared contract for the time formatters: turns a raw value into its display form.
 */
package com.bm.e.time;

public interface Formatter {

	Object format(Object value);

}
