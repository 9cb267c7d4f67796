/*
 * Derives the push-message permission name from the application id plus a fixed suffix.
 */
package com.example.beautifulmumu;

public final class PermissionConstants
{
	public static final class JPushMessagePermission
	{
		public static final String JPUSH_MESSAGE_PERMISSION = BuildInfo.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
	}
}
