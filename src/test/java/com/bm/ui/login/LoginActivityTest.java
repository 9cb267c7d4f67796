/*
 * Exercises the password login screen against a local AppServer: each test fills the phone and
 * password fields through logIn, taps the login button, then checks what followed. A good password
 * must make user 10001 current, keep the password in the USERSHARE preferences, open the main
 * screen and finish the login screen. A wrong password must surface the server's message as a
 * toast. An empty one must be refused at once, with no user set and no screen started.
 */
package com.bm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.main.MainActivity_;
import com.dalneto.ui.components.EditTextPlus;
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

/** Password login: the user is stored, the IM login follows and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
    public void goodLoginStoresTheUserAndOpensMain() {
        Activity login = logIn(TestApp.PHONE, TestApp.PASSWORD);

        // The login answers asynchronously, so the queue is peeked, not drained, until an activity
        // start appears; the next line then takes that same intent.
        assertTrue(TestApp.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(MainActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10001", BmApplication.getInstance().getCurrentUser().getId());
        assertEquals(TestApp.PASSWORD, login.getSharedPreferences("USERSHARE", Context.MODE_PRIVATE).getString("USERPWD", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServerError() {
        logIn(TestApp.PHONE, "654321");

        // The expected text is the server's error message, which arrives later, so the toast is
        // polled rather than read once.
        assertTrue(TestApp.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(BmApplication.getInstance().getCurrentUser());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        logIn(TestApp.PHONE, "");

        // The toast is read straight after the click with no waiting, so the refusal must be shown
        // within the click itself.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(BmApplication.getInstance().getCurrentUser());
        // Null means the click queued no activity start at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Activity logIn(String phone, String password) {
        // setup() takes the activity through create, start and resume, so the fields exist before
        // they are filled.
        Activity login = Robolectric.buildActivity(LoginActivity_.class, new Intent()).setup().get();
        ((EditTextPlus) login.findViewById(R.id.etUsername)).setText(phone);
        ((EditTextPlus) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.login_loginBt).performClick();
        return login;
    }
}
