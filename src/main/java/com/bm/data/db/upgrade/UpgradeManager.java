/*
 * Finds database upgrade steps by scanning the app's own dex file for classes under a configured
 * package prefix that carry @Condition, and creates each of them once. When onUpgrade is called,
 * it runs every step whose condition holds against the old schema version. All state is static and
 * is shared through the single eager instance. So getInstance must be called with a context and a
 * non-blank package before onUpgrade has anything to run. Steps run in the order the dex file
 * lists their classes, and they are not sorted by version.
 */
package com.bm.data.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bm.common.CommonUtils;
import com.bm.data.annotation.Condition;
import com.bm.data.annotation.meta.ConditionReader;
import com.bm.data.annotation.meta.ConditionSpec;
import com.bm.data.db.upgrade.step.UpgradeStep;

import dalvik.system.DexFile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 升级管理者
 */
public class UpgradeManager {
    /**
     * Class-name prefix to scan. It stays null until a non-blank package name is passed, and a
     * later blank name keeps the old value.
     */
    private static String scanPackage = null;
    /**
     * Cached steps. Null means no scan has happened yet, so a blank package leaves it null and the
     * next getInstance call scans again.
     */
    private static List<UpgradeStep> strategies = null;
    private static UpgradeManager instance = new UpgradeManager();
    /**
     * Replaced on every getInstance call. The scan reads the APK path from it, and every step
     * receives it.
     */
    private static Context context;

    /**
     * packageName为空时沿用已设置的包名
     */
    public static UpgradeManager getInstance(Context ctx, String packageName) {
        context = ctx;
        if (!CommonUtils.isBlank(packageName)) {
            scanPackage = packageName;
        }
        // Once a list exists, no rescan happens, even if a different package name is passed later.
        if (strategies == null) {
            scanStrategies();
        }
        return instance;
    }

    /**
     * 扫描升级处理类
     */
    private static void scanStrategies() {
        if (!CommonUtils.isBlank(scanPackage)) {
            strategies = new ArrayList<UpgradeStep>();
            // One try wraps the whole loop, so the first failure ends the scan and keeps only the
            // steps found so far.
            try {
                // sourceDir is the installed APK path, and DexFile lists the class names packaged
                // in it.
                String path = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
                DexFile dex = new DexFile(path);
                Enumeration<String> entries = dex.entries();
                while (entries.hasMoreElements()) {
                    String entry = (String) entries.nextElement();
                    // This is a plain prefix match on the dotted name, so prefix com.a.up also
                    // matches com.a.upper.Foo.
                    if (entry.startsWith(scanPackage)) {

                        final Class<?> classInPackage = Class.forName(entry);
                        if (classInPackage.isAnnotationPresent(Condition.class)) {
                            // Needs a public no-argument constructor, and an annotated class that
                            // is not an UpgradeStep fails the cast here.
                            strategies.add((UpgradeStep) classInPackage.newInstance());
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用各升级方案的条件与旧版本号比较，成立时执行该方案
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing runs if the scan never happened or found no steps.
        if (strategies == null || strategies.size() == 0)
            return;
        for (UpgradeStep force : strategies) {
            if (force == null) continue;

            try {
                // The condition is read again on every call. A failure here or inside upgrade is
                // caught for that step alone, so later steps still run.
                ConditionSpec cond = new ConditionReader().toCondition(force);
                // The declared start is the left operand. For example, start 5 with LE runs when 5
                // <= oldVersion: oldVersion 7 runs the step, oldVersion 3 skips it.
                switch (cond.operator) {
                    case LT:
                        if (cond.start < oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    case LE:
                        if (cond.start <= oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    case EQ:
                        if (cond.start == oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    case GE:
                        if (cond.start >= oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    case GT:
                        if (cond.start > oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    case NE:
                        if (cond.start != oldVersion) {
                            force.upgrade(context, db);
                        }
                        break;
                    // Any other operator runs nothing.
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
