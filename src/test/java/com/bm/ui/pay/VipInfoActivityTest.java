/*
 * Tests the VIP screen against a local test server with a signed-in user. Its list holds ten rows:
 * the member card, three prices, and two groups of privileges. One price leads to a recharge
 * through the dialog's negative button. The month price is bought with 30 coins, after which a
 * fresh sign-in shows 70 coins and VIP level 1. A privilege row opens its description. The header
 * opens the service introduction, whose whole window is drawn into a bitmap so its highlight
 * drawing runs.
 */
package com.bm.ui.pay;

import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.press;
import static com.bm.ui.Screens.row;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.TestApp;
import com.bm.data.entity.UserInfo;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** VIP membership: the card, prices and privileges; a level is bought with coins, or a recharge is offered; the service introduction highlights an item. */
@RunWith(RobolectricTestRunner.class)
public class VipInfoActivityTest {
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
    public void buysAMonthWithCoinsAndOffersARechargeForAYear() {
        Activity vip = Robolectric.buildActivity(VipInfoActivity_.class, new Intent()).setup().get();
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.mRecyclerView);
        // The card, three prices, then two groups of two privileges under their titles.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 10));
        // The card row shows the signed-in user's name.
        assertEquals("王小美", text(row(list, 0), R.id.name));
        assertEquals("一个月会员", text(row(list, 1), R.id.name));
        assertEquals("/ 30福币", text(row(list, 1), R.id.price));
        assertEquals("专属医生", text(row(list, 4), R.id.main_service_name));

        // Row 3 is the last of the three prices; on its dialog the negative button leads to the
        // recharge screen.
        row(list, 3).findViewById(R.id.btn_buy).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        next(vip, RechargeAcitivity_.class);

        row(list, 1).findViewById(R.id.btn_buy).performClick();
        // On the month's dialog the negative button confirms the 30-coin exchange; press returns
        // the dialog so its message can be checked.
        AlertDialog exchange = press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("购买VIP会员需兑换30福币，是否确认兑换？",
                ((TextView) exchange.findViewById(android.R.id.message)).getText().toString());
        // The purchase goes to the server first, so the test waits until the hint screen has been
        // started.
        assertTrue(TestApp.runUntil(() -> shadowOf(vip).peekNextStartedActivity() != null));
        Activity hint = next(vip, VipHintActivity_.class);
        assertTrue(text(hint, R.id.tip_text).contains("一个月会员"));

        UserInfo user = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        // 100 coins minus the 30 paid leaves 70.00, read back by signing in again.
        assertEquals("70.00", user.getVirtualMoney());
        assertEquals("1", user.getVipLevel());

        // Row 5 is the first privilege under the group title in row 4.
        row(list, 5).performClick();
        Activity description = next(vip, DescriptionActivity_.class);
        assertEquals("绑定一位首诊医生", text(description, R.id.content));

        vip.findViewById(R.id.baseheader_func).performClick();
        Activity intro = next(vip, ServiceIntroductionActivity_.class);
        // Three services under the highlight, which draws over its first item.
        assertEquals(3, ((ViewGroup) intro.findViewById(R.id.intro_container)).getChildCount());
        View screen = intro.getWindow().getDecorView();
        // Drawing needs a laid-out window, since createBitmap rejects a zero width or height; the
        // test passes if drawing throws nothing.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
