/*
 * Rebuilds the CheckEntity table by dropping and recreating it when its schema differs from the
 * entity class. It then seeds a table named Table_CheckEntity from the checkentity.sql asset if no
 * table by that name exists. UpgradeManager reads the @Condition values to decide whether this
 * step runs.
 */
package com.bm.data.db.upgrade.step.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.annotation.Condition;
import com.bm.data.annotation.EntityRef;
import com.bm.data.annotation.meta.ConditionReader;
import com.bm.data.db.DbUpdateUtil;
import com.bm.data.db.upgrade.step.UpgradeStep;
import com.bm.data.entity.CheckEntity;

/**
 * 条件指定条件成立时执行-此版本对应的升级方案 a
 */
@EntityRef(type = ConditionReader.class)
@Condition(offset = 11, count = 11, operator = Condition.Operator.LE)
public class Version11Upgrade implements UpgradeStep {

	private static final String LOG_TAG = null;

	@Override
	public void upgrade(Context context, SQLiteDatabase db) {

		Debugger.printLevel(LOG_TAG, "DB version 11 upgrade...", Log.INFO);

		// One try covers both steps, so a failure in the rebuild skips the seeding, while the
		// closing log line still prints.
		try {
			// 第一步，升级表
			if (!DbUpdateUtil.isSchemaUpToDate(db, CheckEntity.class)) {
				DbUpdateUtil.dropTable(db, CheckEntity.class);
				DbUpdateUtil.createTable(db, CheckEntity.class);
			}

			// 第二步，进行数据表初始化

			if (!DbUpdateUtil.tableExists(db, "Table_CheckEntity")) {
				final String sql = IoUtils.readString(context.getAssets().open(
						"checkentity.sql"));
				if (!TextUtils.isEmpty(sql)) {
					db.execSQL(sql);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		Debugger.printLevel(LOG_TAG, "DB version 11 upgrade end", Log.INFO);
	}

}
