/*
 * Covers the settings screens against a server started per test, with a signed-in user and
 * TestApp.provideServices run before each test. One test flips the baby-plan switch and reopens
 * the screen to check that the value was stored. The other seeds a preference value, clears chats
 * through a confirmation dialog, then logs out through a second dialog. It checks the screen that
 * follows, the cleared value and that settings finished.
 */
package com.bm.ui.setting;

import static com.bm.ui.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.login.LoginActivity_;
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

/** Settings: the switches persist, chats are cleared, and logging out returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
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
    public void switchesPersistAcrossVisits() {
        BmApplication app = BmApplication.getInstance();
        // The current value is read first, so the test works whichever way the switch starts, and
        // the click must invert it.
        boolean babyPlan = app.isShowBabyPlan();
        Activity function = Robolectric.buildActivity(SetupFunctionActivity_.class, new Intent()).setup().get();
        ((CheckBox) function.findViewById(R.id.babyplan_chkbox)).performClick();
        assertEquals(!babyPlan, app.isShowBabyPlan());
        // A new activity instance reads only what was stored, so a value kept just in the first
        // screen's view would fail here.
        function = Robolectric.buildActivity(SetupFunctionActivity_.class, new Intent()).setup().get();
        assertEquals(!babyPlan, ((CheckBox) function.findViewById(R.id.babyplan_chkbox)).isChecked());
    }

    @Test
    public void clearsChatsThenLogsOutToLogin() {
        Activity setup = Robolectric.buildActivity(SetupActivity_.class, new Intent()).setup().get();
        // commit writes synchronously, so the value is in place before logout and its removal can
        // be checked afterwards.
        setup.getSharedPreferences("USERSHARE", Context.MODE_PRIVATE).edit().putString("unionid", "unionid-x").commit();

        setup.findViewById(R.id.container_clear_thread).performClick();
        // press confirms the dialog that the clear row opens. Without it, nothing is cleared and
        // no toast appears.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.runUntil(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast())));

        setup.findViewById(R.id.exit_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The wait's result is not asserted here, because the last line asserts isFinishing
        // itself, after the other checks.
        TestApp.runUntil(setup::isFinishing);
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Logout must remove unionid from USERSHARE, the value seeded above.
        assertNull(setup.getSharedPreferences("USERSHARE", Context.MODE_PRIVATE).getString("unionid", null));
        assertTrue(setup.isFinishing());
    }
}
