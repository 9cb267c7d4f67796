/*
 * Serves Table_Weight through BaseProvider under its own authority, with rows keyed by the
 * standard _id column.
 */
package com.bm.data.providers;

import android.provider.BaseColumns;

import com.bm.data.entity.Weight;

public class WeightProvider extends BaseProvider{

	@Override
	protected String getTableName() {		
		return "Table_"+Weight.class.getSimpleName();
	}

	@Override
	protected String getAuthority() {
		return "com.bm.provider.weight";
	}

	@Override
	protected String getIdColumn() {
		return BaseColumns._ID;
	}

}
