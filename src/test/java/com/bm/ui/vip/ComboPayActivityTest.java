/*
 * Walks a signed-in user from a category's combos to the pay screen, as openPayScreen does, and
 * pays with SMS verification on a separate phone number. The first test enters a wrong code, then
 * pays unpaid through WeChat and through Alipay. It expects both to fail and the services list to
 * be empty. The second test makes the next WeChat payment paid and tells the server of the trade.
 * It then expects the combo and its three items under the user's services. answerWeChat plays
 * WeChat's reply by building WXPayEntryActivity from the intent the app starts.
 */
package com.bm.ui.vip;

import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.row;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bm.TestApp;
import com.example.beautifulmumu.R;
import com.example.beautifulmumu.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAppStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Buying a combo: the SMS code is checked, the order is made, and only a paid WeChat payment makes
 * it one of the user's services; Alipay, whose signing key is empty, always fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboPayActivityTest {
    /**
     * The number the code is sent to, kept apart from the signed-in TestApp.PHONE. server.sentCode
     * reads the code sent to it.
     */
    private static final String PHONE = "13800000009";
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidPaymentsLeaveNoBoughtService() {
        Activity pay = openPayScreen();
        type(pay, R.id.phone, PHONE);
        pay.findViewById(R.id.get_yzm).performClick();
        assertTrue(TestApp.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));

        // The typed code always differs from the one sent. If the server sent 000000, then 111111
        // is typed, otherwise 000000.
        type(pay, R.id.yzm, "000000".equals(server.sentCode(PHONE)) ? "111111" : "000000");
        pay.findViewById(R.id.pay_now).performClick();
        // It is asserted with no wait, so the mismatch must be reported on the click itself.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.yzm, server.sentCode(PHONE));
        pay.findViewById(R.id.pay_weixin).performClick();
        pay.findViewById(R.id.pay_now).performClick();
        // setNextPaymentPaid was not called here, so WeChat's answer is not a paid one and the
        // purchase must fail.
        answerWeChat();
        assertTrue(TestApp.runUntil(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast())));

        pay.findViewById(R.id.pay_zfb).performClick();
        // The toast from the WeChat failure has the same text, so it is cleared first. Otherwise
        // the wait below would pass before Alipay answers.
        ShadowToast.reset();
        pay.findViewById(R.id.pay_now).performClick();
        assertTrue(TestApp.runUntil(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast())));
        // A failed payment leaves the pay screen open, which the paid path below contrasts with.
        assertTrue(!pay.isFinishing());

        Activity services = Robolectric.buildActivity(MyServicesActivity_.class, new Intent()).setup().get();
        RecyclerView list = (RecyclerView) services.findViewById(R.id.mRecyclerView);
        // tipsView appears once the list has loaded empty, so that is waited for before the count
        // is read.
        assertTrue(TestApp.runUntil(() -> services.findViewById(R.id.tipsView).isShown()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void paidWeChatPaymentBuysTheComboAndListsItsItems() {
        Activity pay = openPayScreen();
        type(pay, R.id.phone, PHONE);
        pay.findViewById(R.id.get_yzm).performClick();
        assertTrue(TestApp.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        type(pay, R.id.yzm, server.sentCode(PHONE));
        pay.findViewById(R.id.pay_weixin).performClick();

        // This is the only step that differs from the unpaid WeChat path in the first test.
        WXAppStandIn.setNextPaymentPaid();
        pay.findViewById(R.id.pay_now).performClick();
        answerWeChat();
        assertTrue(TestApp.runUntil(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pay.isFinishing());
        // The payment service tells the server, as its notification would.
        server.markPaid(server.lastTrade());

        Activity services = next(pay, MyServicesActivity_.class);
        RecyclerView list = (RecyclerView) services.findViewById(R.id.mRecyclerView);
        // The bought combo appears as the single service, and its detail lists the combo's three
        // items.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("孕期全程产检", text(row(list, 0), R.id.service_name));

        row(list, 0).performClick();
        Activity detail = next(services, MyServiceDetailActivity_.class);
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> items.getAdapter().getItemCount() == 3));
        assertEquals("早孕建档", text(row(items, 0), R.id.name));
    }

    /** From a category's combos to the first combo's pay screen, as a user goes. */
    private static Activity openPayScreen() {
        // _id and _name pick the category, and its list must hold exactly one combo.
        Activity combos = Robolectric.buildActivity(VipServeListActivity_.class,
                new Intent().putExtra("_id", "1").putExtra("_name", "产检套餐")).setup().get();
        RecyclerView list = (RecyclerView) combos.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1));
        row(list, 0).performClick();
        Activity combo = next(combos, VipComboActivity_.class);
        // buy_now becomes visible only once the combo has loaded, and a tap before that would
        // start nothing.
        assertTrue(TestApp.runUntil(() -> combo.findViewById(R.id.buy_now).isShown()));
        combo.findViewById(R.id.buy_now).performClick();
        return next(combo, ComboPayActivity_.class);
    }

    /** WeChat answers the payment by opening the app's pay entry screen. */
    private void answerWeChat() {
        // peek leaves the intent in the queue, so the wait can look at it repeatedly until the
        // started screen is WXPayEntryActivity, and only then is it taken.
        assertTrue(TestApp.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                && WXPayEntryActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())));
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertNotNull(answer);
        // Building the entry screen from WeChat's intent is what delivers the payment result to
        // the pay screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }

    /**
     * setText sets the field's text directly, without simulated key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
