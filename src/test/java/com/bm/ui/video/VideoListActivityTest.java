/*
 * Opens the video screen, waits for its four type tabs, and lays out the first tab's list so its
 * rows exist. A tap on the first video opens a dialog whose negative button leads to the VIP info
 * screen. A tap on the third video starts an ACTION_VIEW intent for its file. The last call checks
 * the second tab's list through the same helper.
 */
package com.bm.ui.video;

import static com.bm.ui.Screens.list;
import static com.bm.ui.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bm.TestApp;
import com.bm.ui.pay.VipInfoActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Videos: a tab per type; a member without VIP is offered the upgrade for VIP videos and plays the rest. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void vipVideosAskForAnUpgrade() {
        Activity videos = Robolectric.buildActivity(VideoMainActivity_.class, new Intent()).setup().get();
        ViewPager pager = (ViewPager) videos.findViewById(R.id.pager);
        // The tabs come from the server, so the pager's adapter is polled until all four are
        // there.
        assertTrue(TestApp.runUntil(() -> pager.getAdapter().getCount() == 4));
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("孕期课堂", pager.getAdapter().getPageTitle(1));

        RecyclerView list = list(videos, 0, 4);
        // A RecyclerView creates no child rows until it is measured and laid out. The 1000 by 4000
        // box is large enough for all four rows to be bound, so getChildAt can reach the third.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("孕期瑜伽入门", ((TextView) list.getChildAt(0).findViewById(R.id.v_name)).getText().toString());

        list.getChildAt(0).performClick();
        // In this dialog the negative button is the one that leads to VipInfoActivity_.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(VipInfoActivity_.class.getName(),
                shadowOf(videos).getNextStartedActivity().getComponent().getClassName());

        // The video at index 2 needs no upgrade, so the tap starts the player directly with the
        // file's URL as data.
        list.getChildAt(2).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://files.example/videos/3.mp4", play.getDataString());

        // a type's tab lists only the videos of its type
        list(videos, 1, 2);
    }
}
