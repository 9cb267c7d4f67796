/*
 * Follows a WeChat login for an account the server does not yet link to a phone user. The first
 * sign-in must lead to the bind screen, binding with the test phone and password must confirm
 * through a dialog and close that screen, and a second sign-in must reach the main screen as user
 * 10001. signInWithWeChat primes WXAppStandIn with the next auth code, taps the WeChat button and
 * creates WXEntryActivity from the intent that the tap produced. It then waits for the next
 * activity start and returns it.
 */
package com.bm.ui.login;

import static com.bm.ui.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.main.MainActivity_;
import com.dalneto.ui.components.EditTextPlus;
import com.example.beautifulmumu.R;
import com.example.beautifulmumu.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAppStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** WeChat login: an unknown WeChat account is bound to the phone account, then signs in. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unboundWeChatIsBoundThenLogsIn() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class, new Intent()).setup().get();

        Intent toBind = signInWithWeChat(login);
        assertEquals(WxBindActivity_.class.getName(), toBind.getComponent().getClassName());

        Activity bind = Robolectric.buildActivity(WxBindActivity_.class, toBind).setup().get();
        ((EditTextPlus) bind.findViewById(R.id.reg_phone)).setText(TestApp.PHONE);
        ((EditTextPlus) bind.findViewById(R.id.reg_password)).setText(TestApp.PASSWORD);
        bind.findViewById(R.id.btnBind).performClick();
        // ProgressDialog extends AlertDialog, so the second check is what skips the progress
        // dialog and waits for the confirmation dialog itself.
        assertTrue(TestApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)));
        // Confirming the dialog is the step whose effect, the bind screen finishing, is checked
        // next.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(bind.isFinishing());

        // The same login screen instance is reused, and this time the bound account goes straight
        // to the main screen.
        assertEquals(MainActivity_.class.getName(), signInWithWeChat(login).getComponent().getClassName());
        assertEquals("10001", BmApplication.getInstance().getCurrentUser().getId());
        // The union id is the auth code with a prefix: code-7, set in signInWithWeChat, becomes
        // unionid-code-7.
        assertEquals("unionid-code-7", BmApplication.getInstance().getUnionId());
    }

    /** Taps the WeChat button; the WeChat stand-in answers through the app's entry screen. */
    private Intent signInWithWeChat(Activity login) {
        WXAppStandIn.setNextAuthCode("code-7");
        login.findViewById(R.id.wxlogin).performClick();
        // This drains the tap's intent from the queue, so the wait below sees only what the entry
        // screen starts.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create() is run on the entry screen, and the wait below expects the next screen to
        // be started from that step.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        assertTrue(TestApp.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity();
    }
}
