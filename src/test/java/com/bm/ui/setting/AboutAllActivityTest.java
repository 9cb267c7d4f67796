/*
 * Exercises the about screen and the feedback entry under Robolectric, against an AppServer
 * started before each test and stopped after it. The first test taps the version check and waits
 * for its dialog. It then opens the introduction and protocol rows through pageText, which follows
 * each row's started intent into its page. The second test signs the IM service in first, because
 * the feedback screen is only checked after that login is active.
 */
package com.bm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.bm.TestApp;
import com.bm.service.CommunicationService;
import com.bm.service.CommunicationService_;
import com.bm.service.UpdateService_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/** About: the version check, the introduction and protocol pages, and feedback through the IM kit. */
@RunWith(RobolectricTestRunner.class)
public class AboutAllActivityTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is started before signIn, and each test gets a new one that tearDown stops.
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checksTheVersionAndOpensIntroductionAndProtocol() {
        // The services the app starts at launch, as the system runs them.
        Robolectric.setupService(UpdateService_.class);
        // setup() drives the activity through create, start and resume, so its views and click
        // listeners exist before any are tapped.
        Activity about = Robolectric.buildActivity(AboutAllActivity_.class, new Intent()).setup().get();

        about.findViewById(R.id.about_c_checkversion).performClick();
        // The version answer arrives asynchronously, so runUntil polls for the dialog. Its result
        // is asserted, so a dialog that never appears fails here rather than with a null pointer
        // on the next line.
        assertTrue(TestApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("已经是最新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Once the answer is shown, the check row must be clickable again.
        assertTrue(about.findViewById(R.id.about_c_checkversion).isEnabled());

        assertTrue(pageText(about, R.id.about_c_introduction, IntroductionActivity_.class).contains("<html"));
        assertTrue(pageText(about, R.id.about_c_protocol, ProtocolActivity_.class).contains("<html"));
    }

    @Test
    public void feedbackShowsTheImFeedbackChat() {
        // The IM service the app starts at launch signs in, which sets up the feedback kit.
        Robolectric.buildService(CommunicationService_.class).create().startCommand(0, 1);
        // Feedback is opened only after isLoginActive reports true, since the service signs in on
        // its own thread after startCommand.
        assertTrue(TestApp.runUntil(CommunicationService::isLoginActive));

        // The drawer's feedback entry, from the main screen.
        FeedbackLauncher.start(Robolectric.buildActivity(Activity.class).setup().get());
        // Robolectric records a started intent but does not launch its activity, so the test takes
        // the intent and builds FeedbackActivity_ from it by hand.
        Intent toFeedback = shadowOf(app).getNextStartedActivity();
        FragmentActivity feedback = (FragmentActivity) Robolectric.buildActivity(FeedbackActivity_.class, toFeedback).setup().get();
        // The screen counts as showing the chat once a fragment is attached to R.id.root, which
        // may happen after setup returns.
        assertTrue(TestApp.runUntil(() -> feedback.getSupportFragmentManager().findFragmentById(R.id.root) != null));
    }

    /** Taps a row of the about page and returns the HTML its page shows. */
    private String pageText(Activity about, int row, Class<? extends Activity> page) {
        // Consumes the next started intent, so each call must follow exactly one start. It checks
        // that the intent targets the given page class, builds that page from the intent so its
        // extras arrive, and returns the data of the WebView's last loadDataWithBaseURL call.
        about.findViewById(row).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(page, intent).setup().get();
        WebView web = (WebView) shown.findViewById(R.id.content);
        // A page that loaded by URL, or loaded nothing, fails here instead of with a null pointer
        // on the next line.
        assertNotNull(shadowOf(web).getLastLoadDataWithBaseURL());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
