/*
 * Serves Table_HeartRate through BaseProvider under its own authority, with rows keyed by the
 * standard _id column.
 */
package com.bm.data.providers;

import android.provider.BaseColumns;

import com.bm.data.entity.HeartRate;

public class HeartRateProvider extends BaseProvider{

	@Override
	protected String getTableName() {		
		return "Table_"+HeartRate.class.getSimpleName();
	}

	@Override
	protected String getAuthority() {
		return "com.bm.provider.heartrate";
	}

	@Override
	protected String getIdColumn() {
		return BaseColumns._ID;
	}

}
