/*
 * Checks the doctor detail screens against a local server, with a signed-in user and services
 * provided. Given only doctor id 2001, the detail loads the name, department, price and at least
 * six days of slots. It then adds the doctor as a contact and opens chat, the consult instructions
 * and a slot's order screen. A second test drives the info screen's enter transition by hand to
 * load the doctor's photo into a head image.
 */
package com.bm.ui.communication;

import static com.bm.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.kit.ChattingFragment;
import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.impl.DoctorDetailModel;
import com.bm.ui.pay.OrderActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Doctor detail: the doctor and the week's time slots, adding the doctor, then chat, instructions and a slot's booking screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityTest {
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
    public void showsTheDoctorAndSlotsAddsTheDoctorAndOpensChatAndBooking() {
        DoctorDetailModel doctor = new DoctorDetailModel();
        doctor.setDoctorId("2001");
        // Only the id is set on the model; the name, department and slots must come from the
        // server.
        ActivityController<DoctorDetailActivity_> controller = Robolectric.buildActivity(DoctorDetailActivity_.class,
                new Intent().putExtra(DoctorDetailActivity.EXTRA_DATA_DOCTOR, doctor)).setup();
        Activity detail = controller.get();
        TextView name = (TextView) detail.findViewById(R.id.doctor_detail_name);
        ViewGroup days = (ViewGroup) detail.findViewById(R.id.doctor_detail_times);
        // Waits for both the name and at least six day columns, since both arrive with the loaded
        // data.
        assertTrue(TestApp.runUntil(() -> "李医生".equals(name.getText().toString()) && days.getChildCount() >= 6));
        assertEquals("产科", ((TextView) detail.findViewById(R.id.doctor_detail_depart)).getText().toString());
        // The price shows the slot price of 20 with two decimals, per 60 minutes.
        assertEquals("20.00福币/60分钟", ((TextView) detail.findViewById(R.id.doctor_detail_price)).getText().toString());
        // Before the doctor is added, the add button is visible and chat is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.addfriend).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.gotochat).getVisibility());

        detail.findViewById(R.id.addfriend).performClick();
        assertTrue(TestApp.runUntil(() -> detail.getString(R.string.add_contact_success).equals(ShadowToast.getTextOfLatestToast())));
        // The repository is also asked, blocking on its first result, so the toast alone cannot
        // pass the test.
        assertTrue(TestApp.runUntil(() -> !DefaultDoctorRepository.create(detail)
                .listDoctorsInContactList(BmApplication.getInstance().getUid(), "2001").toBlocking().first().data.isEmpty()));

        // Pause and resume make the screen check the contact again; only then is chat expected to
        // become visible.
        controller.pause().resume();
        assertTrue(TestApp.runUntil(() -> detail.findViewById(R.id.gotochat).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.gotochat).performClick();
        // The chat intent carries the doctor id as the chatting user id.
        assertEquals("2001", next().getStringExtra(ChattingFragment.EXTRA_USER_ID));
        detail.findViewById(R.id.consult_instruction).performClick();
        assertEquals(ConsultInstructionActivity_.class.getName(), next().getComponent().getClassName());

        // The first day's slot view carries its DoctorTimepart as its tag, with price 20, and
        // clicking it opens the order screen.
        View slot = days.getChildAt(0).findViewById(R.id.content);
        assertNotNull(slot.getTag());
        assertEquals(20, ((DoctorTimepart) slot.getTag()).getPrice());
        slot.performClick();
        assertEquals(OrderActivity_.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theDoctorsInfoTransitionShowsTheDoctorsPhoto() {
        DoctorDetailModel doctor = new DoctorDetailModel();
        doctor.setDoctorName("李医生");
        doctor.setCity("北京市");
        // The photo URL points at the local server, so the image load can finish during the wait.
        doctor.setPhoto(server.url() + "/news/1.png");
        DoctorInfoDetailActivity info = Robolectric.buildActivity(DoctorInfoDetailAcitityNew_.class,
                new Intent().putExtra(DoctorInfoDetailActivity.EXTRA_DATA, doctor)).setup().get();
        // Below API 21 the enter transition makes its own head image, which the screen fills.
        ImageView head = new ImageView(info);
        ((ViewGroup) info.findViewById(android.R.id.content)).addView(head, 48, 48);
        // The callback is called by hand with HEAD_IMAGE_ID, as the transition would call it. The
        // wait ends once a bitmap drawable is set.
        info.transitionCallback.onItemInitView(head, DoctorInfoDetailActivity.HEAD_IMAGE_ID);
        assertTrue(TestApp.runUntil(() -> head.getDrawable() instanceof BitmapDrawable));
    }
}
