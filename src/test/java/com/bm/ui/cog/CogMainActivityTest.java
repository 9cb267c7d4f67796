/*
 * Checks the knowledge article screen. The list in the container is loaded from the server, and an
 * item click adds a detail fragment tagged "detail" whose WebView loads the article's server URL.
 * Back removes that fragment without finishing the activity. The container's child count follows
 * the fold: 1 with the list alone, 2 with the article over it.
 */
package com.bm.ui.cog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Knowledge articles: the list, an article (its page from the server) folding out over it, and Back folding it away. */
@RunWith(RobolectricTestRunner.class)
public class CogMainActivityTest {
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
    public void opensAnArticleAndFoldsItAway() throws Exception {
        // Built with an empty Intent, so the screen starts with no extras.
        CogMainActivity_ cog = Robolectric.buildActivity(CogMainActivity_.class, new Intent()).setup().get();
        ViewGroup fold = (ViewGroup) cog.findViewById(R.id.container);
        RecyclerView list = (RecyclerView) fold.findViewById(R.id.mRecyclerView);
        // The adapter fills from the server, so the item count is polled.
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 3));
        // RecyclerView creates child views only in a layout pass. Measuring with unspecified specs
        // and laying out at 1000x3000 gives the first row a view to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View first = list.getChildAt(0);
        assertEquals("孕早期饮食要点", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2025-01-03 10:00", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());

        first.performClick();
        // Runs the pending main-looper work so the fragment added by the click is attached.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = cog.getSupportFragmentManager().findFragmentByTag("detail");
        WebView page = (WebView) detail.getView().findViewById(R.id.content);
        assertTrue(TestApp.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null));
        // The WebView is given the article's URL on the test server.
        assertEquals(server.url() + "/news/1.html", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads no content, so the page is fetched directly to check its text.
        String article = TestApp.fetch(shadowOf(page).getLastLoadedUrl());
        assertTrue(article.contains("孕早期饮食要点") && article.contains("多吃新鲜蔬菜水果，补充叶酸。"));
        assertEquals(2, fold.getChildCount());

        cog.onBackPressed();
        // One second of looper time lets the removal of the fold finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(cog.getSupportFragmentManager().findFragmentByTag("detail"));
        assertEquals(1, fold.getChildCount());
        // The fold took the Back press, so the activity stays open.
        assertFalse(cog.isFinishing());
    }
}
