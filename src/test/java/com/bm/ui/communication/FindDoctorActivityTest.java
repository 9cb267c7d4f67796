/*
 * Walks the find-doctor screen, a four-page pager built in setUp after the server starts and the
 * user signs in. The recommended page adds a doctor to contacts and refuses to add him a second
 * time. The department page lists one department's doctors. The area page leads through a city and
 * a hospital to its departments, a description page and its doctors. The last page lists hot
 * hospitals. Each step builds a new activity from the started intent and waits for a list to reach
 * an exact row count.
 */
package com.bm.ui.communication;

import static com.bm.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.TabPagerAdapter;
import com.bm.ui.Lists;
import com.bm.ui.Screens;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Find a doctor: recommended doctors (and adding one), by department, by area, city and hospital, hot hospitals. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorActivityTest {
    private AppServer server;
    /**
     * Built fresh for each test in setUp; both tests reach its pages through pager.
     */
    private Activity find;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        TestApp.provideServices();
        find = Robolectric.buildActivity(AddDoctorActivity_.class, new Intent()).setup().get();
        pager = (ViewPager) find.findViewById(R.id.pager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds the activity's RecyclerView and waits until its adapter holds exactly the given number
     * of rows; any other settled count fails the assertion.
     */
    private static RecyclerView list(Activity activity, int rows) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == rows));
        return list;
    }

    /**
     * Asks the repository for this doctor among the signed-in user's contacts, blocking for the
     * first result; a non-empty list means he is a contact.
     */
    private static boolean isContact(String doctorId) {
        return !DefaultDoctorRepository.create(RuntimeEnvironment.getApplication())
                .listDoctorsInContactList(BmApplication.getInstance().getUid(), doctorId).toBlocking().first().data.isEmpty();
    }

    @Test
    public void addsARecommendedDoctorAndListsADepartmentsDoctors() {
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView recommended = Screens.list(find, 0, 4);
        IDoctorDetailModel first = Lists.item(recommended, 0);
        assertEquals("李医生", first.getDoctorNameProperty().get());
        // Doctor 2001 is not a contact before the tap, so the later check proves the tap added
        // him.
        assertFalse(isContact("2001"));
        Screens.row(recommended, 0).findViewById(R.id.doctor_befriend).performClick();
        assertTrue(TestApp.runUntil(() -> find.getString(R.string.add_contact_success).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestApp.runUntil(() -> isContact("2001")));
        // A second tap on the same row must give the already-in-list message instead of adding him
        // again.
        Screens.row(recommended, 0).findViewById(R.id.doctor_befriend).performClick();
        assertTrue(TestApp.runUntil(() -> "该医生已经在您的好友列表中".equals(ShadowToast.getTextOfLatestToast())));
        Screens.tap(recommended, 0);
        assertEquals(DoctorDetailActivity_.class.getName(), next().getComponent().getClassName());

        pager.setCurrentItem(1);
        // The fragment comes from the adapter, and its view is waited for because it may not exist
        // right after the page switch.
        Fragment departs = ((TabPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(TestApp.runUntil(() -> departs.getView() != null));
        departs.getView().findViewById(R.id.vObstetrical).performClick();
        Activity depart = Robolectric.buildActivity(DepartDoctorListActivityNew_.class, next()).setup().get();
        // Exactly two doctors are expected, and each must carry the department that the tapped
        // tile stands for.
        RecyclerView doctors = list(depart, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("产科", Lists.<IDoctorDetailModel>item(doctors, i).getDeptProperty().get());
        }
    }

    @Test
    public void walksFromAnAreaToAHospitalsDoctorsAndListsHotHospitals() {
        RecyclerView areas = Screens.list(find, 2, 2);
        assertEquals("广东", Lists.<IInputFieldModel>item(areas, 1).getTextProperty().get());
        Screens.tap(areas, 1);
        Activity cities = Robolectric.buildActivity(CityListActivity_.class, next()).setup().get();
        RecyclerView cityList = list(cities, 2);
        assertEquals("广州", Lists.<IInputFieldModel>item(cityList, 0).getTextProperty().get());
        Screens.tap(cityList, 0);
        // The hospital list is the second fragment of the city screen, filled after a city is
        // tapped.
        RecyclerView hospitals = (RecyclerView) ((android.support.v4.app.FragmentActivity) cities).getSupportFragmentManager()
                .getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> hospitals.getAdapter().getItemCount() == 1));
        assertEquals("广州妇女儿童医疗中心", Lists.<IInputFieldModel>item(hospitals, 0).getTextProperty().get());
        Screens.tap(hospitals, 0);

        Activity hospital = Robolectric.buildActivity(HospitalInfoActivityNew_.class, next()).setup().get();
        RecyclerView departs = list(hospital, 2);
        Screens.tap(departs, 0);
        Activity desc = Robolectric.buildActivity(HospitalDescAcitivity_.class, next()).setup().get();
        // The WebView receives the description HTML as the server sent it, including the escaped
        // ampersand.
        assertEquals("<p>妇女儿童医疗中心。</p><p>产科&amp;儿科</p>",
                shadowOf((WebView) desc.findViewById(R.id.info_text)).getLastLoadDataWithBaseURL().data);
        // Row 1 of the departments leads to the hospital's doctor list, which holds exactly one
        // doctor.
        assertEquals("产科", Lists.<IHospitalDepartModel>item(departs, 1).getNameProperty().get());
        Screens.tap(departs, 1);
        Activity hospitalDoctors = Robolectric.buildActivity(HospitalDoctorListActivityNew_.class, next()).setup().get();
        assertEquals("陈医生", Lists.<IDoctorDetailModel>item(list(hospitalDoctors, 1), 0).getDoctorNameProperty().get());

        // Back on the find screen, the hot hospitals page must list three hospitals.
        RecyclerView hot = Screens.list(find, 3, 3);
        assertEquals("北京妇产医院", Lists.<IInputFieldModel>item(hot, 0).getTextProperty().get());
    }
}
