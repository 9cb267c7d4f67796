/*
 * Checks the tabbed main screen after a sign-in: the tab count, the side drawer opened by an
 * event, the unread count on the third tab's badge, and the screen finishing on the restart
 * broadcast. The Config swaps in shadow classes so that TabActivity, TabHost and TabSpec run their
 * framework code. EmbeddedActivities replaces LocalActivityManager.startActivity so that each
 * embedded activity is actually built. Events go through the default EventBus and are checked
 * straight after posting, with no looper idling.
 */
package com.bm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.bm.TestApp;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.data.entity.event.UnReadMessageCountEvent;
import com.example.beautifulmumu.R;
import com.special.ResideMenu.ResideMenu;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import server.AppServer;

/** Main shell: four tabs, the side drawer, the unread badge and the restart broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabActivity.class, MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class,
        MainActivityTest.EmbeddedActivities.class})
public class MainActivityTest {
    /** Robolectric's own TabActivity, TabHost and TabSpec shadows keep the tabs apart from the views; here the real ones run, as on a device. */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** A device's LocalActivityManager runs the tab and drawer screens inside the main one; here each is created as Robolectric creates an activity. */
    @Implements(LocalActivityManager.class)
    public static class EmbeddedActivities {
        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // The class comes from the intent's explicit component, so an intent without one fails
            // here instead of being resolved. asSubclass throws ClassCastException if the named
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The chain create, start, postCreate, resume mirrors a launch. The returned Window is
            // what the caller embeds as the screen's content, and the id argument is not used, so
            // every call builds a new activity.
            return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get().getWindow();
        }
    }

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Runs before the screen is built, so the screen starts with a signed-in user.
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTabsDrawerAndBadgeAndFinishesOnRestart() {
        TabActivity main = Robolectric.buildActivity(MainActivity_.class, new Intent()).setup().get();
        assertEquals(4, main.getTabWidget().getTabCount());

        // The drawer is expected as the decor view's first child; the cast fails if anything else
        // sits there.
        ResideMenu drawer = (ResideMenu) ((ViewGroup) main.getWindow().getDecorView()).getChildAt(0);
        assertFalse(drawer.isOpened());
        EventBus.getDefault().post(new MainMenuOperationEvent());
        // This is checked right after post with no idling, so the drawer must open while the event
        // is delivered on the posting thread.
        assertTrue(drawer.isOpened());

        EventBus.getDefault().post(new UnReadMessageCountEvent(3));
        // Index 2 is the third tab, whose view holds the msg_num badge; the count 3 posted above
        // must show there as visible text.
        TextView badge = (TextView) main.getTabWidget().getChildTabViewAt(2).findViewById(R.id.msg_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        main.sendBroadcast(new Intent("com.lanbelor.bm.action.restart"));
        // The broadcast reaches registered receivers only when the main looper runs, so it is
        // idled before checking that the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
