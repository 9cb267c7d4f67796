/*
 * Drives the first-run guide against a local AppServer. It waits for the pager to fill, checks
 * that the screen has no support action bar, then follows the Register button through the two
 * screens it starts. Each started activity is read from the application's queue of started
 * intents, so the checks must run in the order the screens start them.
 */
package com.bm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** First-run guide: four pages under no action bar, then Register goes through the login screen to registration. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one, so the server started in setUp is
        // always stopped.
        server.stop();
    }

    @Test
    public void showsFourPagesAndRegisterOpensRegistration() {
        Activity guide = Robolectric.buildActivity(GuideActivity_.class, new Intent()).setup().get();
        // The pages arrive after setup, so the count is polled first. The assertion below then
        // reports a wrong count as a value mismatch, because the result of this wait is not
        // asserted.
        TestApp.runUntil(() -> ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount() == 4);

        assertEquals(4, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        // No action bar over the screen's own top (the Login button).
        assertNull(((AppCompatActivity) guide).getSupportActionBar());

        guide.findViewById(R.id.btn_regist).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only what
        // the login screen starts.
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The login screen is built from the exact intent the guide sent. Creating it is enough
        // for it to start registration, with no click on the login screen.
        Robolectric.buildActivity(LoginActivity_.class, toLogin).setup();
        assertEquals(RegisterActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
