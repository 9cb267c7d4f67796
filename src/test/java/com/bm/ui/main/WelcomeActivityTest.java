/*
 * Launches the welcome screen with the app's launcher intent and reports which screen it routes to
 * after the splash delay. The first test launches twice in a row, so the first launch must leave
 * the first-run flag that sends the second one to login. The others sign in first, and one stores
 * the user again with 0000-00-00 as its childbirth day to reach the profile form.
 */
package com.bm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.bm.TestApp;
import com.bm.data.entity.UserInfo;
import com.bm.ui.login.CompleteInfoActivity_;
import com.bm.ui.login.GuideActivity_;
import com.bm.ui.login.LoginActivity_;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** The start: the launcher activity routes by the first-run flag, the stored user and its profile. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunShowsTheGuideThenLoginWhileNoUserIsStored() {
        assertEquals(GuideActivity_.class.getName(), launch());
        assertEquals(LoginActivity_.class.getName(), launch());
    }

    @Test
    public void storedUserGoesToMain() {
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);

        assertEquals(MainActivity_.class.getName(), launch());
    }

    @Test
    public void storedUserWithoutDueDateCompletesTheProfile() {
        UserInfo user = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        // With 0000-00-00 as the childbirth day the user counts as having no due date; storeUser
        // writes it back, so the launch reads the changed record.
        user.setChildbirthday("0000-00-00");
        TestApp.storeUser(user, TestApp.PASSWORD);

        assertEquals(CompleteInfoActivity_.class.getName(), launch());
    }

    /** Launches the app's launcher activity as the manifest names it; returns the screen it opens. */
    private static String launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launch intent is given to WelcomeActivity_, so the screen sees the same
        // intent a launcher would send.
        Robolectric.buildActivity(WelcomeActivity_.class, launcher).setup();
        // the splash animation runs three seconds before it routes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Only the first start is read; after the four-second idle, the routing start must already
        // be queued.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
