/*
 * Serves Table_FriendshipMessage through BaseProvider under its own authority, with rows addressed
 * by the standard _id column.
 */
package com.bm.data.providers;

import android.provider.BaseColumns;

import com.bm.data.entity.FriendshipMessage;

public class FriendshipMessageProvider extends BaseProvider{

	@Override
	protected String getTableName() {		
		return "Table_"+FriendshipMessage.class.getSimpleName();
	}

	@Override
	protected String getAuthority() {
		return "com.bm.provider.friendshipmessage";
	}

	@Override
	protected String getIdColumn() {
		return BaseColumns._ID;
	}

}
