/*
 * One database upgrade action, which UpgradeManager calls with the app context and the open
 * database.
 */
package com.bm.data.db.upgrade.step;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 升级政策-升级方案接口
 */
public interface UpgradeStep {
    void upgrade(Context context, SQLiteDatabase db);
}
