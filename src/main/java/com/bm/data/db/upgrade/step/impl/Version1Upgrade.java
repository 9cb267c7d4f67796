/*
 * Compares each entity class named in DbUpdateUtil.ENTITY_CLASSES with its table and rebuilds the
 * tables whose schema changed. Classes marked @Persistent are simply dropped and recreated. For
 * other classes, the insert SQL that carries old rows over is built first, then the table is
 * dropped and recreated, and then that SQL is executed.
 */
package com.bm.data.db.upgrade.step.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.data.annotation.Condition;
import com.bm.data.annotation.EntityRef;
import com.bm.data.annotation.Persistent;
import com.bm.data.annotation.meta.ConditionReader;
import com.bm.data.db.DbUpdateUtil;
import com.bm.data.db.upgrade.step.UpgradeStep;

import org.apache.http.util.TextUtils;

/**
 * 条件指定条件成立时执行-此版本对应的升级方案 a
 */
@EntityRef(type = ConditionReader.class)
@Condition(offset = 1, count = Integer.MAX_VALUE, operator = Condition.Operator.GT)
public class Version1Upgrade implements UpgradeStep {

	private static final String LOG_TAG = "Ver1UpgradeStrategy";

	@Override
	public void upgrade(Context context, SQLiteDatabase db) {

		// 逐个比对实体类的表结构，有变化的表进行升级
		for (String className : DbUpdateUtil.ENTITY_CLASSES) {
			// Each class has its own try, so an unknown class name or a failing table skips only
			// that class.
			try {

				final Class<?> cls = Class.forName(className);

				boolean needUpgrade = !DbUpdateUtil.isSchemaUpToDate(db, cls);
				if (needUpgrade) {
					Debugger.printLevel(LOG_TAG, "表结构已经发生改变:" + cls.getSimpleName(), Log.INFO);
					upgradeTable(db, cls);
				} else {
					Debugger.printLevel(LOG_TAG, "表结构没问题:" + cls.getSimpleName(), Log.INFO);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * 升级表结构
	 */
	private void upgradeTable(SQLiteDatabase db, Class<?> cls) {

		if (cls.isAnnotationPresent(Persistent.class)) {// 带此注解的表直接重建，不保留数据
			try {
				DbUpdateUtil.dropTable(db, cls);
				DbUpdateUtil.createTable(db, cls);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return;
		}

		// sql stays null and the flag stays false when the table is missing or building the SQL
		// throws. In that case only the drop and create happen, and the new table starts empty.
		String sql = null;
		boolean isTableExistForCls = false;
		// 获取数据库字段数据
		try {
			// 只有表存在的时候，才自动化生成数据转移sql
			isTableExistForCls = DbUpdateUtil.tableExistsFor(db, cls);
			if (isTableExistForCls) {
				// Built before the drop below, while the old table still exists.
				sql = DbUpdateUtil.buildInsertSql(db, cls);
			}
		} catch (Exception e) {

		}

		// 删除已经有的表，并且创建新表，然后插入之前的业务数据
		try {
			// If the drop or create throws, the copy below is still attempted.
			DbUpdateUtil.dropTable(db, cls);
			DbUpdateUtil.createTable(db, cls);

		} catch (Exception e) {

			e.printStackTrace();
		}

		// 表结构改变了，就需要插入业务数据
		try {
			// This TextUtils.isEmpty is true for null as well as for an empty string. An SQL
			// failure is swallowed without any log output.
			if (isTableExistForCls && !TextUtils.isEmpty(sql)) {
				db.execSQL(sql);
			}
		} catch (Exception e) {
			// 如果更新失败，就前功尽弃啊！
		}
	}

}
