/*
 * Fills in an empty profile on the complete-info screen and checks that it reaches the server.
 * setUp signs in, blanks the name, height, weight and due date, and stores that user, so the
 * screen opens with nothing filled in. The test enters each field, submits, waits for the main
 * screen to start, then signs in again to read the saved values back from the server.
 */
package com.bm.ui.login;

import static com.bm.ui.Screens.enter;
import static com.bm.ui.Screens.enterDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.entity.UserInfo;
import com.bm.ui.main.MainActivity_;
import com.example.beautifulmumu.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Completing the profile: name, weight, height and due date are saved on the server and kept. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        UserInfo user = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        // Blank values ("", "0" and an all-zero date) stand for a profile that has never been
        // filled in.
        user.setUsername("");
        user.setHeight("0");
        user.setWeight("0");
        user.setChildbirthday("0000-00-00");
        TestApp.storeUser(user, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesTheProfileAndOpensMain() {
        Activity complete = Robolectric.buildActivity(CompleteInfoActivity_.class, new Intent()).setup().get();
        enter(complete, R.id.realname_container, R.id.inputnick, "李丽");
        enter(complete, R.id.weight_container, R.id.wieghtinput, "52.5");
        // enter finds the input inside the given container, so the height container's input can
        // share its field id with the weight container's.
        enter(complete, R.id.height_container, R.id.wieghtinput, "162");
        Calendar due = Calendar.getInstance();
        // A due date 100 days ahead lies in the future, as a due date should.
        due.add(Calendar.DAY_OF_YEAR, 100);
        enterDate(complete, R.id.childbirthday_container, due);

        complete.findViewById(R.id.btnStart).performClick();
        // Saving is asynchronous; peeking leaves the started intent in place for the assertion
        // below to take.
        assertTrue(TestApp.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));

        assertEquals(MainActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The local current user already holds the new height; the later sign-in checks the server
        // copy.
        assertEquals("162", BmApplication.getInstance().getCurrentUser().getHeight());
        UserInfo saved = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        assertEquals("李丽", saved.getUsername());
        assertEquals("52.5", saved.getWeight());
        assertEquals("162", saved.getHeight());
        // %tF formats the date as year-month-day, the form the server returns the due date in.
        assertEquals(String.format("%tF", due), saved.getChildbirthday());
    }
}
