/*
 * Holds one shared string constant, DISCOVER_ALBUM, for use across the app.
 */
package com.bm.util;

public class AlbumConstants {
	public static final String DISCOVER_ALBUM = "Discover_album";
	
}
