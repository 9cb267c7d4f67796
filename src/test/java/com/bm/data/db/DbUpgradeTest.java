/*
 * Builds a version 28 weight table by hand and opens it with BeautifulMamiDbHelper at version 29.
 * It checks that the old row reads back through ORMLite and that a new row can use a column the
 * old table lacked. setUp gives UpgradeManager a fixed list of upgrade steps in its static
 * strategies field, and tearDown puts the earlier list back.
 */
package com.bm.data.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bm.data.db.upgrade.UpgradeManager;
import com.bm.data.db.upgrade.step.UpgradeStep;
import com.bm.data.entity.Weight;
import com.example.beautifulmumu.R;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Upgrading the database: a database of an older version keeps its weight records in the new schema. */
@RunWith(RobolectricTestRunner.class)
public class DbUpgradeTest {
    /**
     * The strategies list found before setUp replaced it; tearDown restores it so later tests in
     * the same process see it.
     */
    private Object scanned;

    /**
     * The manager finds its steps by listing the APK's classes with DexFile, which lists none under
     * Robolectric; here it gets the step classes of its package as the APK lists them (by name).
     */
    @Before
    public void setUp() throws Exception {
        List<UpgradeStep> steps = new ArrayList<>();
        // Listed in name order, as the APK lists them, not by version number, so the manager gets
        // the same order it would on a device.
        for (String step : new String[] {"Version11Upgrade", "Version12Upgrade", "Version1Upgrade", "Version29Upgrade"}) {
            steps.add((UpgradeStep) Class.forName("com.bm.data.db.upgrade.step.impl." + step).newInstance());
        }
        // Creates the manager before strategies is read, so the saved value is the one it holds
        // once it exists.
        UpgradeManager.getInstance(RuntimeEnvironment.getApplication(), null);
        scanned = ReflectionHelpers.getStaticField(UpgradeManager.class, "strategies");
        ReflectionHelpers.setStaticField(UpgradeManager.class, "strategies", steps);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(UpgradeManager.class, "strategies", scanned);
    }

    @Test
    public void weightsOfAnOlderDatabaseSurviveTheUpgrade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        // The old schema: all text columns except _bmi, and no bone column.
        old.execSQL("CREATE TABLE Table_Weight (_id VARCHAR, _name VARCHAR, _weight VARCHAR, _week VARCHAR,"
                + " _growweigth VARCHAR, _date VARCHAR, _bmi DOUBLE)");
        ContentValues row = new ContentValues();
        row.put("_id", "w1");
        row.put("_name", "u1");
        row.put("_weight", "61.5");
        row.put("_week", "20");
        row.put("_date", "2026-11-01 08:00:00");
        row.put("_bmi", 22.6);
        old.insert("Table_Weight", null, row);
        // Version 28 against the helper's 29 makes opening the database run the upgrade from 28 to
        // 29.
        old.setVersion(28);
        old.close();

        BeautifulMamiDbHelper helper = new BeautifulMamiDbHelper(app, "old.db", 29, R.raw.ormlite_config);
        Dao<Weight, String> weights = helper.getDao(Weight.class);
        Weight kept = weights.queryForId("w1");
        assertEquals("61.5", kept.weight);
        assertEquals("20", kept.week);
        // A delta of 0 asks for the exact double.
        assertEquals(22.6, kept.bmi, 0);
        // The columns the new version added take their values.
        Weight next = new Weight("w2", "u1", "62.0", "21", null, "2026-11-08 08:00:00");
        // bone is a column the old table did not have, so storing and reading it shows the upgrade
        // added it.
        next.bone = 2.4;
        weights.create(next);
        assertEquals(2.4, weights.queryForId("w2").bone, 0);
        assertEquals(29, helper.getReadableDatabase().getVersion());
        helper.close();
    }
}
