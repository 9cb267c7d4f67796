/*
 * Drives the mall and cart screens under Robolectric against a local test server, which is started
 * and signed into before each test and stopped after it. The mall tests read the URL that the
 * shadowed WebView loaded last. They check that the signed-in user's session key is appended as a
 * query parameter for the server's own pages and left off for other hosts. They also check that
 * the WebViewClient's onPageStarted sets getSessionKey2 for server pages and clears it for other
 * hosts. The cart test reads the HTML loaded with a base URL and the dial intent the call button
 * starts.
 */
package com.bm.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.ui.cart.CartActivity;
import com.bm.ui.cart.CartMainActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The mall opens on the host the setting names, with the session key only for its own pages; the cart shows its product page. */
@RunWith(RobolectricTestRunner.class)
public class MallWebActivityTest {
    /**
     * One server per test: set up in setUp and stopped in tearDown, so no state carries between
     * tests.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be up before signIn; the session key the tests compare comes from the
        // current user that signIn leaves on BmApplication.
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMallLoadsFromTheServerAndHandsItsPagesTheSessionKey() throws Exception {
        // An empty Intent carries no EXTRA_URL, so the mall loads the server root and the key goes
        // on as the first parameter: url() + "/?sessionkey=" + key.
        MallActivity_ mall = Robolectric.buildActivity(MallActivity_.class, new Intent()).setup().get();
        WebView web = (WebView) mall.findViewById(R.id.webView);
        String key = BmApplication.getInstance().getCurrentUser().getSessionKey();
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "/?sessionkey=" + key, url);
        // Fetching the loaded URL shows the server really serves that address for the signed-in
        // user, not just that the string was built.
        assertTrue(TestApp.fetch(url).contains("王小美"));

        // Calling onPageStarted directly stands in for a navigation; a server page keeps the key,
        // and a page on another host sets it back to null.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertEquals(key, mall.getSessionKey2());
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.site.test/", null);
        assertNull(mall.getSessionKey2());
    }

    @Test
    public void theSessionKeyGoesOnlyToMallPagesAsTheirOwnParameter() throws Exception {
        String key = BmApplication.getInstance().getCurrentUser().getSessionKey();
        // The page already has "?id=3", so the key is joined with "&" instead of "?".
        String goods = loadedUrl("/Home/Goods/index.html?id=3");
        assertEquals(server.url() + "/Home/Goods/index.html?id=3&sessionkey=" + key, goods);
        assertTrue(TestApp.fetch(goods).contains("王小美"));

        // A foreign absolute URL is loaded exactly as given, with no key added.
        assertEquals("http://other.site.test/goods.html", loadedUrl("http://other.site.test/goods.html"));
    }

    /**
     * Builds a fresh mall per call with the page in EXTRA_URL; a relative path such as
     * "/Home/Goods/index.html?id=3" comes back prefixed with server.url().
     */
    private static String loadedUrl(String page) {
        MallActivity_ mall = Robolectric.buildActivity(MallActivity_.class,
                new Intent().putExtra(MallActivity_.EXTRA_URL, page)).setup().get();
        return shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theCartShowsTheScaleAndDialsTheHotline() {
        // WEIGHT_EXTRA set to true makes the cart show the scale product rather than another page.
        CartMainActivity_ cart = Robolectric.buildActivity(CartMainActivity_.class,
                new Intent().putExtra(CartActivity.WEIGHT_EXTRA, true)).setup().get();
        WebView web = (WebView) cart.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("体重秤"));
        assertTrue(page.contains("file:///android_asset/img_tzc.png"));

        cart.findViewById(R.id.bt_call).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent dial = shadowOf(cart).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://400-000-0000", dial.getDataString());
    }
}
