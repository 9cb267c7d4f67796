/*
 * Drops and recreates the BabyPlanRecord table, discarding its rows, when UpgradeManager finds
 * this class's @Condition satisfied. The class is loaded by name through reflection.
 */
package com.bm.data.db.upgrade.step.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bm.data.annotation.Condition;
import com.bm.data.annotation.EntityRef;
import com.bm.data.annotation.meta.ConditionReader;
import com.bm.data.db.DbUpdateUtil;
import com.bm.data.db.upgrade.step.UpgradeStep;

/**
 * 条件指定条件成立时执行-此版本对应的升级方案 a
 */
@EntityRef(type = ConditionReader.class)
@Condition(offset = 29, count = 29, operator = Condition.Operator.LE)
public class Version29Upgrade implements UpgradeStep {

	@Override
	public void upgrade(Context context, SQLiteDatabase db) {

		// If the class lookup or the drop throws, the create is skipped and the error is only
		// printed.
		try {
			// 第一步，升级表
			DbUpdateUtil.dropTable(db,
					Class.forName("com.bm.data.entity.BabyPlanRecord"));
			DbUpdateUtil.createTable(db,
					Class.forName("com.bm.data.entity.BabyPlanRecord"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
