/*
 * Saves weight records straight through WeightRepositoryImpl, then opens the weight list to check
 * them. One record opens in its analysis, and the analysis links its guide page. save blocks until
 * the repository has written, so the list opened afterwards sees every record. The second test
 * repeats a save under a locale that writes decimals with a comma, and checks that the weight
 * reads back unchanged.
 */
package com.bm.ui.weight;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.Lists;
import com.bm.app.model.WeightDto;
import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.IWeightModel;
import com.example.beautifulmumu.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** Weight history: the records are listed, one opens in its analysis, which links its guide. */
@RunWith(RobolectricTestRunner.class)
public class WeightHistoryTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsAreListedAndAnalysed() throws Exception {
        // Both records share the same date and week and differ only in weight and gain.
        save("w1", 58.0, "3.00");
        save("w2", 62.5, "7.50");

        WeightListActivityNew_ list = Robolectric.buildActivity(WeightListActivityNew_.class).setup().get();
        assertTrue(TestApp.runUntil(() -> list.getCount() == 2));

        // The list order is not fixed, so the 62.5 kg record is picked whichever of the first two
        // rows holds it.
        IWeightModel record = (IWeightModel) (Lists.<IWeightModel>item(list, 0).getWeight().get() == 62.5
                ? Lists.<IWeightModel>item(list, 0) : Lists.<IWeightModel>item(list, 1));
        // onItemClick is called with the record directly, with no view, and the analysis intent it
        // starts is then taken.
        list.onItemClick(null, 0, record);
        Intent analysis = shadowOf(list).getNextStartedActivity();
        assertEquals(WeightDetailNewActivity_.class.getName(), analysis.getComponent().getClassName());

        WeightDetailNewActivity_ detail = Robolectric.buildActivity(WeightDetailNewActivity_.class, analysis).setup().get();
        // The analysis fills its labels asynchronously. The gain shown is the growWeight string
        // the record was saved with, which equals 62.5 minus 55.
        assertTrue(TestApp.runUntil(() -> text(detail, R.id.tv_total_grow).length() > 0));
        // 62.5 kg against 55 kg before pregnancy, which at 165 cm is a BMI of 20.2
        assertEquals("7.50", text(detail, R.id.tv_total_grow));
        assertEquals("孕前BMI:20.2KG/㎡ 、正常", text(detail, R.id.tv_conceive_before));

        detail.findViewById(R.id.rl_week_grow).performClick();
        Intent guide = shadowOf(detail).getNextStartedActivity();
        HtmlSpanActivity_ page = Robolectric.buildActivity(HtmlSpanActivity_.class, guide).setup().get();
        // The guide page is identified only by the file name it receives in its extras.
        assertEquals("weightdescribe.html", page.extra.getString("filename"));
    }

    @Test
    public void aRecordSavedWhereTheDecimalMarkIsACommaKeepsItsWeight() throws Exception {
        Locale locale = Locale.getDefault();
        // The GERMANY locale formats 62.5 as "62,5", so any number written or parsed with the
        // default locale would go wrong here.
        Locale.setDefault(Locale.GERMANY);
        try {
            save("w1", 62.5, "7.50");

            WeightListActivityNew_ list = Robolectric.buildActivity(WeightListActivityNew_.class).setup().get();
            assertTrue(TestApp.runUntil(() -> list.getCount() == 1));
            // A delta of 0 demands that exactly 62.5 comes back.
            assertEquals(62.5, Lists.<IWeightModel>item(list, 0).getWeight().get(), 0);
        } finally {
            // The default locale is process-wide, so it is restored in finally, even when an
            // assertion fails, to keep later tests on their own locale.
            Locale.setDefault(locale);
        }
    }

    /**
     * Builds a record owned by the signed-in user, whose uid is its name, and blocks on the first
     * emission of saveWeightModel. That way the record is stored before any screen opens.
     */
    private static void save(String id, double weight, String gain) {
        WeightDto dto = new WeightDto();
        dto.id = id;
        dto.date = "2026-12-01 08:00:00";
        dto.week = "0";
        dto.weight = weight;
        dto.growWeight = gain;
        BmApplication app = BmApplication.getInstance();
        dto.name = app.getUid();
        WeightRepositoryImpl.create(app).saveWeightModel(dto).toBlocking().first();
    }
}
