/*
 * Robolectric tests of the coin screens against a local test server with a signed-in user, using
 * the static Screens helpers to read views and to follow started activities. The first test reads
 * the balance, opens the bill list and pages it from ten bills to eleven. It watches the refresh
 * layout's private mode field change, then opens the eleventh bill's detail. The second test
 * enters a recharge amount, shows the coins it converts to, and pays; the activity finishes
 * cancelled and the balance, read again by signing in, is unchanged.
 */
package com.bm.ui.pay;

import static com.bm.ui.Screens.list;
import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.row;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bm.TestApp;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/**
 * Coins: the balance, the bills a page of ten at a time with a bill's detail, and a recharge
 * through Alipay, which fails unpaid since its signing key is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * Started for each test and stopped in tearDown.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billsPageInTensAndShowTheirDetail() {
        Activity money = Robolectric.buildActivity(MoneyMineActivity_.class, new Intent()).setup().get();
        // The signed-in user starts with a balance of 100 coins.
        assertEquals("100", text(money, R.id.tvMoneyTotal));
        money.findViewById(R.id.btnBillDetail).performClick();
        Activity bills = next(money, MyBillActivityNew_.class);
        RecyclerView list = list(bills, 0, 10);
        // The bill fragment is taken from the pager's adapter at position 0 so the test can call
        // its refresh handler and reach its layout.
        MyFragmentBill fragment = (MyFragmentBill) ((FragmentPagerAdapter) ((ViewPager) bills.findViewById(R.id.pager)).getAdapter()).getItem(0);
        // A full page turns loading more on; the next page brings the eleventh bill.
        CircleRefreshLayout refresh = (CircleRefreshLayout) fragment.getView().findViewById(R.id.circleRefreshLayout);
        // The private mode field is read by reflection: it is 3 after a full page of ten and 1
        // once a short page ends the list.
        assertEquals(3, (int) ReflectionHelpers.getField(refresh, "mode"));
        // A PUSH refresh asks for the next page directly, without a swipe gesture.
        fragment.onRefresh(CircleRefreshLayout.Direction.PUSH);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 11));
        assertEquals(1, (int) ReflectionHelpers.getField(refresh, "mode"));

        // Amounts carry a sign and two decimals: the newest bill is a spend of 1, and the
        // eleventh, from the second page, is a recharge of 110.
        assertEquals("-1.00", text(row(list, 0), R.id.money));
        assertEquals("+110.00", text(row(list, 10), R.id.money));
        row(list, 10).performClick();
        Activity detail = next(bills, BillDetailAcitivity_.class);
        // The detail screen shows the eleventh bill's serial number, its type and its source.
        assertEquals("T901", text(detail, R.id.liushuihao));
        assertEquals("充值", text(detail, R.id.zhifytype));
        assertEquals("其他", text(detail, R.id.zhifytfrom));
    }

    @Test
    public void anAlipayRechargeFailsUnpaid() {
        Activity money = Robolectric.buildActivity(MoneyMineActivity_.class, new Intent()).setup().get();
        money.findViewById(R.id.baseheader_func).performClick();
        Activity recharge = next(money, RechargeAcitivity_.class);
        ((EditText) recharge.findViewById(R.id.chongzhi_num)).setText("10");
        // Entering 10 shows 100 coins, so the amount is converted at ten coins per unit.
        assertEquals("100", text(recharge, R.id.recharge_fubi));

        recharge.findViewById(R.id.bt_zhifu).performClick();
        // Paying ends with the recharge screen finishing, which is polled because the payment runs
        // asynchronously.
        assertTrue(TestApp.runUntil(recharge::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recharge).getResultCode());
        // Signing in again reads the balance back from the server, still 100.00, so no coins were
        // added.
        assertEquals("100.00", TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD).getVirtualMoney());
    }
}
