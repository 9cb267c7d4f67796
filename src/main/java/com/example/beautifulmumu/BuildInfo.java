/*
 * Compile-time constants describing this release build: application id, build type, flavor, and
 * version code and name.
 */
package com.example.beautifulmumu;

public final class BuildInfo
{
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.example.beautifulmumu";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "baidu";
	public static final int VERSION_CODE = 30100;
	public static final String VERSION_NAME = "3.1.0";
}
