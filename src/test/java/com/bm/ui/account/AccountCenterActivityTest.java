/*
 * Exercises the account center against a local AppServer with a signed-in user. It binds a member
 * card through the bind page, checks the center's EventBus registration across its lifecycle, and
 * binds then unbinds WeChat. Each test starts the server and signs in first, and stops the server
 * afterwards. Dialogs, toasts and started intents are read through Robolectric shadows and the
 * Screens helpers. Asynchronous results are awaited with TestApp.runUntil, which the assertions
 * expect to return true once its condition holds.
 */
package com.bm.ui.account;

import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.press;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bm.TestApp;
import com.example.beautifulmumu.R;
import com.example.beautifulmumu.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAppStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.AppServer;

/** Account center: the phone account and its bindings; with no card the card row opens the bind page, a member card is bound and then shown bound (one that needs its holder's confirmation has the holder sent a code), WeChat is bound and unbound. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterActivityTest {
    /**
     * One server is started for each test in setUp and stopped in tearDown.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Sign-in follows the server start; the account row is later expected to show
        // TestApp.PHONE.
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsAMemberCardAndShowsItBound() {
        ActivityController<AccountCenterActivity_> center =
                Robolectric.buildActivity(AccountCenterActivity_.class, new Intent()).setup();
        // Idling the main looper runs posted work, so the account and binding labels are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestApp.PHONE, text(center.get(), R.id.mami_account));
        assertEquals("未绑定", text(center.get(), R.id.wx_name));
        assertEquals("未绑定", text(center.get(), R.id.bangding_tex));

        // She holds no card: once the card check answers, the row opens the bind page.
        assertTrue(TestApp.runUntil(() -> center.get().findViewById(R.id.c_mami_card).hasOnClickListeners()));
        center.get().findViewById(R.id.c_mami_card).performClick();
        Activity bind = next(center.get(), BindCardActivity_.class);
        ((EditText) bind.findViewById(R.id.changed_card)).setText("8800000000000");
        bind.findViewById(R.id.baseheader_func).performClick();
        // A 13-digit number gets the wrong-length toast at once, with no wait. Both numbers
        // accepted below have 14 digits.
        assertEquals(bind.getString(R.string.err_bindcard_wrong_len), ShadowToast.getTextOfLatestToast());

        // A card that needs its holder's confirmation: the dialog's OK has the holder sent a code.
        ((EditText) bind.findViewById(R.id.changed_card)).setText("88000000000003");
        bind.findViewById(R.id.baseheader_func).performClick();
        // The wait skips ProgressDialog instances, because the progress dialog may be the latest
        // one while the request runs; only the confirmation dialog ends the wait.
        assertTrue(TestApp.runUntil(() -> ShadowAlertDialog.getLatestDialog() != null
                && !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog)));
        press(DialogInterface.BUTTON_POSITIVE);
        // The server fixture records the code it sends, keyed by the holder's phone number, so the
        // test reads it back from there.
        assertTrue(TestApp.runUntil(() -> server.sentCode("13900000003") != null));
        assertTrue(TestApp.runUntil(() -> "验证码已发送至持卡人手机，持卡人确认后即可绑定".equals(ShadowToast.getTextOfLatestToast())));
        // On the confirmation path the bind page stays open.
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.changed_card)).setText("88000000000001");
        bind.findViewById(R.id.baseheader_func).performClick();
        // A card that binds directly finishes the page with RESULT_OK for the center.
        assertTrue(TestApp.runUntil(bind::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // The center is paused and resumed before its bound label is awaited; the test relies on
        // the resume to show the new binding.
        center.pause().resume();
        assertTrue(TestApp.runUntil(() -> "已绑定".equals(text(center.get(), R.id.bangding_tex))));
    }

    @Test
    public void aCenterDestroyedWithoutFinishingLeavesTheBus() {
        ActivityController<AccountCenterActivity_> center =
                Robolectric.buildActivity(AccountCenterActivity_.class, new Intent()).setup();
        // Setup leaves the center registered on the default EventBus. Destroying it without finish
        // must still unregister it, or the bus would keep holding the destroyed activity.
        assertTrue(EventBus.getDefault().isRegistered(center.get()));
        center.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(center.get()));
    }

    @Test
    public void bindsWeChatThenUnbindsItFromTheRow() {
        AccountCenterActivity_ center = Robolectric.buildActivity(AccountCenterActivity_.class, new Intent()).setup().get();
        // Sets the auth code that WXAppStandIn gives for the next authorization, before the row
        // click starts one.
        WXAppStandIn.setNextAuthCode("code-9");
        center.findViewById(R.id.c_wx_unionid).performClick();
        // The intent the click started is replayed into WXEntryActivity, and only create is run on
        // it; that alone must carry the bind through to the center's label.
        Robolectric.buildActivity(WXEntryActivity.class, next()).create();
        assertTrue(TestApp.runUntil(() -> "已绑定".equals(text(center, R.id.wx_name))));
        // Accepts the dialog left after binding before the row is clicked again.
        press(DialogInterface.BUTTON_POSITIVE);

        center.findViewById(R.id.c_wx_unionid).performClick();
        // On a bound account the row asks first; accepting unbinds and shows the success toast.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.runUntil(() -> "未绑定".equals(text(center, R.id.wx_name))));
        assertEquals("解除微信绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
