/*
 * Tests doctor search and the search result list. A keyword of spaces is refused with a toast and
 * leaves the results empty. A matching keyword yields one doctor, and tapping it starts the detail
 * screen with that doctor's model. An empty keyword finishes the screen. The separate result
 * activity lists doctors passed in as an extra and opens the tapped one.
 */
package com.bm.ui.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.TestApp;
import com.bm.data.entity.Doctor;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.ui.Lists;
import com.bm.ui.Screens;
import com.example.beautifulmumu.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Search doctors: the results match the keyword, a blank keyword is refused, a result list opens a doctor. */
@RunWith(RobolectricTestRunner.class)
public class SearchDoctorActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findsDoctorsMatchingTheKeywordAndRefusesABlankOne() {
        Activity search = Robolectric.buildActivity(SearchDotctorActivityNew_.class, new Intent()).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.search_phone);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.mRecyclerView);

        // Three spaces count as blank, so the keyword is evidently trimmed before the check;
        // nothing is searched and the results stay empty.
        keyword.setText("   ");
        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("输入的关键字不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        keyword.setText("妇科");
        search.findViewById(R.id.btnSearch).performClick();
        // The search is asynchronous, so the test waits until exactly one result arrives.
        assertTrue(TestApp.runUntil(() -> results.getAdapter().getItemCount() == 1));
        IDoctorDetailModel doctor = Lists.item(results, 0);
        assertEquals("张医生", doctor.getDoctorNameProperty().get());
        assertEquals("妇科", doctor.getDeptProperty().get());
        Screens.tap(results, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail intent carries the tapped doctor as a parcelable IDoctorDetailModel under the
        // detail screen's extra key; id 2002 belongs to the matched doctor.
        assertEquals("2002", ((IDoctorDetailModel) detail.getParcelableExtra(DoctorDetailActivity.EXTRA_DATA_DOCTOR)).getDoctorIdProperty().get());

        // An empty keyword is handled apart from a blank one: instead of a toast, the search
        // screen finishes.
        keyword.setText("");
        search.findViewById(R.id.btnSearch).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void resultListOpensTheTappedDoctor() {
        Doctor doctor = new Doctor();
        doctor.doctorid = "2003";
        doctor.doctorname = "陈医生";
        ArrayList<Doctor> doctors = new ArrayList<>();
        doctors.add(doctor);
        // Doctors are passed as an ArrayList extra under the search list's key, which the result
        // activity lists without any server call.
        Activity list = Robolectric.buildActivity(DoctorSearchResultActivity_.class,
                new Intent().putExtra(DoctorSearchListActivity.EXTRA_DATA, doctors)).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.search_doctor_list);
        assertEquals(1, rows.getAdapter().getCount());
        // With one row present, the hint view must not be shown.
        assertFalse(list.findViewById(R.id.tishi).isShown());
        // A null view is enough for performItemClick here, since only the position picks the
        // doctor.
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("陈医生", ((IDoctorDetailModel) detail.getParcelableExtra(DoctorDetailActivity.EXTRA_DATA_DOCTOR)).getDoctorNameProperty().get());
    }
}
