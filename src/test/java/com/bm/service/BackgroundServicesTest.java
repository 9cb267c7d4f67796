/*
 * Drives the app's background services against a test server with a signed-in user. It covers the
 * communication service's IM login and what happens when the same user logs in elsewhere, the
 * contact sync service answering a sync event, two saves into the contact cache at once, and the
 * heartbeat service reporting activity. setUp registers the test on the default EventBus, and the
 * onEvent methods collect login, kicked-off and contact-synchronized events into one shared list
 * that the assertions read. tearDown unregisters before stopping the server, so no event from one
 * test lands in the next.
 */
package com.bm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.login.YWLoginState;
import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.LoginEvent;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.entity.event.ContactSynchronizedEvent;
import com.bm.data.entity.event.KickedOffEvent;
import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.datasource.ContactDbServiceImpl;
import com.bm.ui.login.LoginActivity_;
import com.bm.ui.main.MainActivity_;
import com.bm.util.Util2;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CyclicBarrier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The background services: IM login after sign-in and being kicked off, contact sync and its saves, session heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    private AppServer server;
    private String uid;
    /**
     * Copy-on-write, because events may be added from background threads while the test thread
     * reads and streams the list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        // The uid of the signed-in account; the IM login, the cached contacts and the heartbeat
        // are all checked against it.
        uid = BmApplication.getInstance().getUid();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * EventBus finds these public onEvent methods by name and parameter type; each one only
     * records its event, in arrival order.
     */
    public void onEvent(LoginEvent event) {
        events.add(event);
    }

    public void onEvent(KickedOffEvent event) {
        events.add(event);
    }

    public void onEvent(ContactSynchronizedEvent event) {
        events.add(event);
    }

    @Test
    public void logsInToImAfterSignInAndGoesToLoginWhenKickedOff() throws Exception {
        // create followed by startCommand runs the service's start path; the assertions below
        // expect the IM login to be done when that call returns.
        Robolectric.buildService(CommunicationService_.class).create().startCommand(0, 1);
        YWIMCore im = YWAPI.getIMKitInstance().getIMCore();
        assertEquals(YWLoginState.success, im.getLoginState());
        assertEquals(uid, im.getLoginUserId());
        // The first recorded event must be the login result, so no other event may arrive before
        // it.
        assertTrue(((LoginEvent) events.get(0)).isSuccess());
        assertTrue(CommunicationService.isLoginActive());

        // Puts the main screen on top of the reported task list, so the kick-off is handled while
        // the app appears to be in front.
        ActivityManager.RunningTaskInfo shown = new ActivityManager.RunningTaskInfo();
        shown.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity_.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(shown));
        // A second kit, built through its non-public constructor, logs in with the same uid; that
        // login is what kicks off the first session.
        Constructor<YWIMKit> otherDevice = YWIMKit.class.getDeclaredConstructor();
        otherDevice.setAccessible(true);
        otherDevice.newInstance().getLoginService().login(new YWLoginParam(uid, "", "YOUR_IM_APP_KEY"), null);
        // Being kicked off must end the login, clear auto-login and start the login screen; each
        // of these is checked below.
        assertTrue(events.get(events.size() - 1) instanceof KickedOffEvent);
        assertFalse(CommunicationService.isLoginActive());
        assertFalse(Util2.isAutoLogin(RuntimeEnvironment.getApplication()));
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void syncsContactsWhenAsked() {
        // Subscribes the user to a doctor on the server before any sync runs.
        ContextHospitalRepository.create(RuntimeEnvironment.getApplication())
                .subscribeDoctor2(uid, "2003", null, null, "doctor", "friend").toBlocking().first();
        // The service is only created, not started; the sync is asked for through the event posted
        // next.
        Robolectric.buildService(ContactSyncService_.class).create();
        EventBus.getDefault().post(new ContactSynchronizeEvent());
        // The synchronized event comes back asynchronously, so the test polls the collected events
        // for it.
        assertTrue(TestApp.runUntil(() -> events.stream().anyMatch(event -> event instanceof ContactSynchronizedEvent)));
    }

    /** Two syncs at once (the bound service's own and one an event asks for) save the same new contacts together. */
    @Test
    public void twoSavesOfTheSameContactsAtOnceCacheEachOnceWithoutAConstraintError() throws Exception {
        // Twenty contacts with distinct ids, all tied to the signed-in uid so that queryAll(uid)
        // finds them afterwards.
        List<ContactInfo> contacts = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ContactInfo contact = new ContactInfo();
            contact.setId("contact-" + i);
            contact.setPhone(uid);
            contact.setGroup("doctor");
            contact.setStatus("3");
            contacts.add(contact);
        }
        ContactDbServiceImpl cache = ContactDbServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        // A two-party barrier releases both savers together, so the two saveAll calls overlap as
        // closely as possible.
        CyclicBarrier together = new CyclicBarrier(2);
        Runnable save = () -> {
            try {
                together.await();
            } catch (Exception e) {
                // A broken or interrupted barrier would let one save run alone, so it fails that
                // save rather than letting it continue.
                throw new IllegalStateException(e);
            }
            cache.saveAll(contacts);
        };
        // stderr is captured because a constraint error may only be printed, not thrown. The
        // finally block restores the stream even if a save throws.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(printed, true));
        try {
            Thread other = new Thread(save);
            other.start();
            // The test thread acts as the second saver, so only one extra thread is needed; join
            // waits for the other before checking.
            save.run();
            other.join();
        } finally {
            System.setErr(stderr);
        }
        assertFalse(printed.toString(), printed.toString().contains("SQLiteConstraintException"));
        // Exactly 20 rows means each contact was cached once even though it was saved twice.
        assertEquals(20, cache.queryAll(uid).size());
    }

    @Test
    public void keepsTheSessionAlive() {
        // No activity is recorded for the uid before the heartbeat runs, so any value found later
        // comes from it.
        assertEquals("", server.lastActive(uid));
        // The uid is set before the service is started, so the activity the server records belongs
        // to this user.
        HeartBeatService.setPayload(uid);
        Robolectric.buildService(HeartBeatService_.class).create().startCommand(0, 1);
        assertTrue(TestApp.runUntil(() -> !server.lastActive(uid).isEmpty()));
    }
}
