/*
 * Waits for the app's start to open the shared database, then saves one weight record and one
 * heart-rate record through the repositories. It reads each back through the content resolver,
 * using the provider URIs from the DAOs.
 */
package com.bm.data.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bm.TestApp;
import com.bm.app.model.HeartRateDto;
import com.bm.app.model.WeightDto;
import com.bm.data.dao.HeartRateDao;
import com.bm.data.dao.WeightDao;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.data.repository.WeightRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The weight and heart-rate providers that the manifest registers serve the records the app stores. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Queries the rows whose owner column equals u1, fails unless there is exactly one, and
     * returns the named column as a string; try-with-resources closes the cursor.
     */
    private static String read(Uri table, String ownerColumn, String column) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(table, null, ownerColumn + "=?", new String[] {"u1"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(column));
        }
    }

    @Test
    public void storedWeightAndHeartRateReadBackThroughTheirProviders() {
        Application app = RuntimeEnvironment.getApplication();
        // The start opens the shared database in the background; records are stored after that.
        assertTrue(TestApp.runUntil(() -> {
            // Reads the helper's private mDatabase field, which is null until the background open
            // finishes.
            SQLiteDatabase opened = ReflectionHelpers.getField(BeautifulMamiDbHelper.initEntities(app), "mDatabase");
            return opened != null && opened.isOpen();
        }));
        WeightDto weight = new WeightDto();
        weight.id = "w1";
        weight.name = "u1";
        weight.date = "2026-12-01 08:00:00";
        weight.weight = 62.2;
        // Blocks until the save emits, so the row exists before the provider is queried.
        WeightRepositoryImpl.create(app).saveWeightModel(weight).toBlocking().first();
        HeartRateDto heart = new HeartRateDto();
        heart.id = "h1";
        heart.owner = "u1";
        heart.hrRate = "140";
        heart.hrDate = "2026-12-02";
        HeartRateRepositoryBinder.create(app).saveHeartRate(heart).toBlocking().first();

        // The weight saved as the double 62.2 reads back through the provider as the text 62.2.
        assertEquals("62.2", read(WeightDao.contentUri, "_name", "_weight"));
        assertEquals("140", read(HeartRateDao.contentUri, "_owner", "_hrRate"));
    }
}
