/*
 * Opens the medical service tab for the signed-in test user and checks the coin total, where each
 * entry leads, and the doctor list of one kind. Screens.click taps a view and returns the intent
 * it started. The list screen is then built from the weight-nutrition intent, and its RecyclerView
 * is polled until the one doctor appears, read back through Lists.item as an IDoctorDetailModel.
 */
package com.bm.ui.main;

import static com.bm.ui.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.mobileim.kit.ChattingActivity;
import com.alibaba.mobileim.kit.ChattingFragment;
import com.bm.TestApp;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.ui.Lists;
import com.bm.ui.communication.FirstDiagnosisActivity_;
import com.bm.ui.communication.HealthCounselorActivity_;
import com.bm.ui.communication.SpecialDoctorListActivityNew_;
import com.bm.ui.communication.SpecialistDiagnosisActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Medical service tab: the user's coins, the entries, the 24-hour online doctor's chat and a doctor kind's list. */
@RunWith(RobolectricTestRunner.class)
public class MedicalServiceActivityTest {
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
    public void showsPointsAndOpensEntriesChatAndDoctorKinds() {
        Activity tab = Robolectric.buildActivity(MedicalServiceActivity.class, new Intent()).setup().get();
        // Read right after setup with no waiting, and expected with two decimals.
        assertEquals("100.00", ((TextView) tab.findViewById(R.id.point_total)).getText().toString());

        Intent chat = click(tab, R.id.rl_online_24);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the 24-hour doctor account named in the user id extra.
        assertEquals("24h在线医生", chat.getStringExtra(ChattingFragment.EXTRA_USER_ID));
        assertEquals(SpecialistDiagnosisActivity_.class.getName(), click(tab, R.id.rl_today_diagnosis).getComponent().getClassName());
        assertEquals(FirstDiagnosisActivity_.class.getName(), click(tab, R.id.vFirstDiagnosis).getComponent().getClassName());
        assertEquals(HealthCounselorActivity_.class.getName(), click(tab, R.id.vHealthCounselor).getComponent().getClassName());

        Intent kind = click(tab, R.id.vWeightNutrition);
        // The kind travels as an int extra; the default -1 makes a missing extra fail rather than
        // pass as kind 0.
        assertEquals(9, kind.getIntExtra(SpecialDoctorListActivityNew_.EXTRA_DOCTOR_KIND, -1));
        // The list is built from the very intent the tile produced, so it loads the kind asserted
        // above.
        Activity list = Robolectric.buildActivity(SpecialDoctorListActivityNew_.class, kind).setup().get();
        RecyclerView doctors = (RecyclerView) list.findViewById(R.id.mRecyclerView);
        // The doctors arrive after setup; exactly one item is awaited before index 0 is read.
        assertTrue(TestApp.runUntil(() -> doctors.getAdapter().getItemCount() == 1));
        IDoctorDetailModel doctor = Lists.item(doctors, 0);
        assertEquals("陈医生", doctor.getDoctorNameProperty().get());
    }
}
