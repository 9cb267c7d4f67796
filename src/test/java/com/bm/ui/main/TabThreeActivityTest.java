/*
 * Opens the discovery tab for the signed-in user and checks the two server banners, the six tiles
 * and the analytics traces the screens leave. The first banner must open MallActivity_ with a page
 * path, the second must ask the system to view an mp4, and each tile must start its own screen.
 * The analytics checks read the library's stored state: a session id in its preferences and an
 * album event in its cache file. That file is read by holds, polled through runUntil.
 */
package com.bm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bm.TestApp;
import com.bm.ui.album.AlbumActivity_;
import com.bm.ui.check.CheckRecordActivity_;
import com.bm.ui.cog.CogMainActivity_;
import com.bm.ui.mall.MallActivity_;
import com.bm.ui.notification.BabyPlanActivity_;
import com.bm.ui.video.VideoMainActivity_;
import com.example.beautifulmumu.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Discovery tab: the advert banners open their page or video, and each tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class TabThreeActivityTest {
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
    public void bannersAndTilesOpenTheirScreens() {
        Activity discovery = Robolectric.buildActivity(TabThreeActivity_.class, new Intent()).setup().get();
        ViewPager banners = (ViewPager) discovery.findViewById(R.id.pager);
        // The banners come from the server after setup, so their count is awaited before any child
        // is used.
        assertTrue(TestApp.runUntil(() -> banners.getAdapter().getCount() == 2));
        // the banner's picture comes from the server the setting names
        ImageView picture = (ImageView) banners.getChildAt(0).findViewById(R.id.video_image);
        // The picture loads asynchronously, so its drawable is polled.
        assertTrue(TestApp.runUntil(() -> picture.getDrawable() != null));
        // the analytics library took the screen's session
        SharedPreferences analytics = discovery.getSharedPreferences("umeng_general_config", 0);
        assertTrue(TestApp.runUntil(() -> analytics.getString("session_id", null) != null));

        banners.getChildAt(0).performClick();
        Intent web = shadowOf(discovery).getNextStartedActivity();
        assertEquals(MallActivity_.class.getName(), web.getComponent().getClassName());
        // The URL extra is a path, not a full address.
        assertEquals("/Home/Goods/index.html", web.getStringExtra("extra_url"));
        banners.getChildAt(1).performClick();
        Intent video = shadowOf(discovery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://files.example/ad/2.mp4", video.getDataString());
        // The data and the mp4 type sit on one ACTION_VIEW intent, so the system chooses an app
        // able to play that type.
        assertEquals("video/mp4", video.getType());

        int[] tiles = {R.id.vPlan, R.id.vAlbum, R.id.vBaby, R.id.vMovie, R.id.vCheck, R.id.vMall};
        Class<?>[] screens = {BabyPlanActivity_.class, AlbumActivity_.class, CogMainActivity_.class,
                VideoMainActivity_.class, CheckRecordActivity_.class, MallActivity_.class};
        // getNextStartedActivity drains each start, so a tile that starts nothing makes the next
        // call return null and fail.
        for (int i = 0; i < tiles.length; i++) {
            discovery.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(discovery).getNextStartedActivity().getComponent().getClassName());
        }

        // the album screen's event is kept by the analytics library (in its cache of unsent
        // messages, mobclick_agent_cached_<package><version code>) while it can't be sent
        Robolectric.buildActivity(AlbumActivity_.class, new Intent()).setup().pause();
        // The 1 appended to the package name is the version code part of the file name.
        File kept = new File(discovery.getFilesDir(), "mobclick_agent_cached_" + discovery.getPackageName() + "1");
        assertTrue(TestApp.runUntil(() -> holds(kept, "Discover_album")));
    }

    private static boolean holds(File file, String text) {
        try {
            // ISO-8859-1 maps every byte to one char, so binary content decodes without error and
            // the ASCII event name is still found.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains(text);
        } catch (IOException e) {
            // A file not yet written gives false, so the poll keeps waiting instead of failing.
            return false;
        }
    }
}
