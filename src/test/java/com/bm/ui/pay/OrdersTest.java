/*
 * Exercises booking and the order screens under Robolectric against a local AppServer, which is
 * started before each test with the test account signed in. One test builds a paid phone consult
 * slot for tomorrow at 09:00, books it with coins, and checks the balance, the order list, the
 * detail and the special order tabs. Another books a free consult from the specialist clinic and
 * confirms its visit from the order detail. A third places a call from an order built in place.
 * The Screens helpers move between started activities, lists and dialogs, and tabTitle reads each
 * tab strip's titles.
 */
package com.bm.ui.pay;

import static com.bm.ui.Screens.list;
import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.press;
import static com.bm.ui.Screens.row;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.TestApp;
import com.bm.data.entity.DoctorTimepart;
import com.bm.presentation.model.impl.DoctorDetailModel;
import com.bm.presentation.model.impl.OrderEntityModel;
import com.bm.ui.communication.DiagnosisDetailActivity_;
import com.bm.ui.communication.SpecialistDiagnosisActivity_;
import com.example.beautifulmumu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Orders: a phone consult booked with coins and a free consult, each listed under the status tabs
 * of its asset file (titles drawn on the tab strip) and shown in detail; the free consult's visit is confirmed there,
 * and a phone consult's doctor is called from there.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * A new server per test; tearDown stops it.
     */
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
    public void aPhoneConsultIsBookedListedAndShown() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Only the hour and minute are set, so seconds and milliseconds stay those of now. The id
        // below uses just the date and 0900, while doctortimepart holds the exact instant.
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        DoctorTimepart slot = new DoctorTimepart();
        // Doctor id, date as yyyyMMdd and time, giving the form 2001-yyyyMMdd-0900.
        slot.id = "2001-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(tomorrow.getTime()) + "-0900";
        slot.docid = "2001";
        // Epoch seconds: the milliseconds divided by 1000.
        slot.doctortimepart = String.valueOf(tomorrow.getTimeInMillis() / 1000);
        slot.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime());
        slot.week = "明天";
        slot.price = 20;
        // Price 20 and unit 60 show on the form as 20 coins per 60 minutes.
        slot.unit = "60";
        DoctorDetailModel doctor = new DoctorDetailModel();
        doctor.setDoctorId("2001");
        doctor.setDoctorName("李医生");
        doctor.setHospital("北京妇产医院");
        Activity hub = Robolectric.buildActivity(OrderListActivity_.class, new Intent()).setup().get();
        OrderActivity.start(hub, slot, doctor);
        // next(hub, OrderActivity_.class) builds the activity that start() launched from the hub.
        Activity form = next(hub, OrderActivity_.class);
        assertEquals("李医生", text(form, R.id.order_doctor_name));
        assertEquals("20福币/60分钟", text(form, R.id.order_price));
        assertEquals(TestApp.PHONE, text(form, R.id.order_tel));

        form.findViewById(R.id.buy_btn).performClick();
        // Confirming with no description is refused with a toast.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("病情描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.order_desc)).setText("孕期咨询");
        form.findViewById(R.id.buy_btn).performClick();
        // press returns the dialog it pressed, and that dialog's message states the 20-coin
        // charge.
        assertEquals("购买电话咨询时段，需要支付20福币", shadowOf(press(DialogInterface.BUTTON_POSITIVE)).getMessage().toString());
        // The form finishes once the purchase completes, and only then is the success screen it
        // started picked up.
        assertTrue(TestApp.runUntil(form::isFinishing));
        Activity succeeded = next(form, BuySucceedActivity_.class);
        assertEquals("李医生", text(succeeded, R.id.tv_doctor_text));
        // Signing in again reads the balance back from the server: 80.00 after paying 20 coins.
        assertEquals("80.00", TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD).getVirtualMoney());

        succeeded.findViewById(R.id.iv_check).performClick();
        Activity orders = next(succeeded, MyOrderActivity_.class);
        assertEquals("全部", tabTitle(orders, 0));
        assertEquals("已完成", tabTitle(orders, 1));
        RecyclerView all = list(orders, 0, 1);
        row(all, 0).performClick();
        Activity detail = next(orders, OrderDetailAcitivityNew_.class);
        assertEquals("李医生", text(detail, R.id.order_doctor));
        assertEquals("孕期咨询", text(detail, R.id.order_desc));
        // The slot is tomorrow, so the detail reports that the appointment time has not come yet
        // and hides the call button.
        assertTrue(TestApp.runUntil(() -> "未到预约时间".equals(text(detail, R.id.tvInfo))));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCall).getVisibility());
        list(orders, 2, 0);

        // The hub's special orders entry opens a screen with its own status tabs.
        hub.findViewById(R.id.rl_special).performClick();
        Activity special = next(hub, SpecialOrderActivity_.class);
        assertEquals("已预约", tabTitle(special, 1));
    }

    @Test
    public void aFreeConsultIsBookedListedAndItsVisitConfirmed() {
        Activity clinic = Robolectric.buildActivity(SpecialistDiagnosisActivity_.class, new Intent()).setup().get();
        RecyclerView consults = list(clinic, 1, 1);
        row(consults, 0).findViewById(R.id.tv_order).performClick();
        Activity booking = next(clinic, DiagnosisDetailActivity_.class);
        // The consult is free, and the form shows it as such instead of a coin price.
        assertEquals("免费", text(booking, R.id.order_price));
        ((EditText) booking.findViewById(R.id.order_desc)).setText("孕期营养咨询");
        booking.findViewById(R.id.buy_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // As with the paid form, the success screen is picked up only after the form finishes.
        assertTrue(TestApp.runUntil(booking::isFinishing));
        Activity succeeded = next(booking, BuySucceedActivity_.class);

        succeeded.findViewById(R.id.iv_check).performClick();
        Activity orders = next(succeeded, FreeOrderActivity_.class);
        assertEquals("进行中", tabTitle(orders, 1));
        // The new booking shows under the in-progress tab with its doctor's name.
        RecyclerView open = list(orders, 1, 1);
        assertEquals("李医生", text(row(open, 0), R.id.doctor_name));
        row(open, 0).performClick();
        Activity detail = next(orders, DiagnosisOrderDetailActivityNew_.class);
        assertEquals("孕期营养咨询", text(detail, R.id.order_desc));
        // On a free consult's detail the button appears once the order has loaded, and its confirm
        // dialog confirms the visit.
        assertTrue(TestApp.runUntil(() -> detail.findViewById(R.id.btnCall).getVisibility() == View.VISIBLE));

        detail.findViewById(R.id.btnCall).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.runUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        // After confirming, the detail reports that the visit has ended, and a new free order
        // screen is opened to check its page 2 list.
        assertTrue(TestApp.runUntil(() -> "面诊结束".equals(text(detail, R.id.tvInfo))));
        list(Robolectric.buildActivity(FreeOrderActivity_.class, new Intent()).setup().get(), 2, 1);
    }

    @Test
    public void theCallButtonTurnsBackOnOnceTheCallIsPlaced() {
        // The order is built directly, with the test phone and a doctor's number, so the detail
        // opens without booking through the server.
        OrderEntityModel order = new OrderEntityModel("1", "PO1", "2030-01-01 09:00:00", null, "601", null, null, null,
                "20", null, null, TestApp.PHONE, "李医生", null, null, "孕期咨询", "13900000002", "2030-01-01 08:00:00");
        Activity detail = Robolectric.buildActivity(OrderDetailAcitivityNew_.class,
                new Intent().putExtra(OrderDetailAcitivityNew.EXTRA_DATA, order)).setup().get();
        detail.findViewById(R.id.btnCall).performClick();
        assertTrue(TestApp.runUntil(() -> "呼叫成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the success toast the test waits until the call button is enabled again.
        assertTrue(TestApp.runUntil(() -> detail.findViewById(R.id.btnCall).isEnabled()));
    }

    /** The title the tab strip draws for a page, which must be dark on the light screen. */
    private static String tabTitle(Activity tabs, int position) {
        // The strip's first child holds one TextView per page, indexed by position.
        TextView tab = (TextView) ((ViewGroup) ((ViewGroup) tabs.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(position);
        int color = tab.getCurrentTextColor();
        // Each channel runs from 0 to 255, so a sum below 384 (3 × 0x80) keeps the average channel
        // under half brightness: black sums to 0, white to 765.
        assertTrue(Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 0x80);
        return tab.getText().toString();
    }
}
