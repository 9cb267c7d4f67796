/*
 * Checks that taps on the device and product-tip screens start the right activities with the right
 * extras; Screens.click presses a view and returns the intent it started. No radio setup is done,
 * because no device is involved. Each screen is built in turn and only its started intent is
 * checked. The connect guide is the exception: it is also built from its intent to see that it
 * starts.
 */
package com.bm.ui.bluetooth;

import static com.bm.ui.Screens.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;

import com.bm.TestApp;
import com.bm.ui.mall.MallActivity_;
import com.bm.ui.weight.HtmlSpanActivity_;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/** My devices opens each device in the shop; the weight and heart product tips open their pages and the connect guide. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTipsTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void devicesAndTipsOpenTheirPages() {
        BluetoothShowActivity_ devices = Robolectric.buildActivity(BluetoothShowActivity_.class).setup().get();
        Intent shop = click(devices, R.id.device_two);
        assertEquals(MallActivity_.class.getName(), shop.getComponent().getClassName());
        // The shop receives a site-relative URL for the product page.
        assertEquals("/Home/Goods/detail/goods_id/471.html", shop.getStringExtra("extra_url"));

        ProductDescWeightActivity_ tips = Robolectric.buildActivity(ProductDescWeightActivity_.class).setup().get();
        Intent page = click(tips, R.id.why_weight);
        assertEquals(HtmlSpanActivity_.class.getName(), page.getComponent().getClassName());
        // The HTML page's file name travels inside a bundle under the "extra" key, not as a plain
        // extra.
        assertEquals("why_weight.html", page.getBundleExtra("extra").getString("filename"));
        Intent guide = click(tips, R.id.weight_tip);
        assertEquals(WeightConnectTipActivity_.class.getName(), guide.getComponent().getClassName());
        // Building the guide from its intent checks that it sets up without error.
        Robolectric.buildActivity(WeightConnectTipActivity_.class, guide).setup();

        ProductDescHeartActivity_ heartTips = Robolectric.buildActivity(ProductDescHeartActivity_.class).setup().get();
        Intent heartPage = click(heartTips, R.id.heart_tip);
        // The heart tip uses the same bundle shape with its own file name.
        assertEquals("what_is_heart_jh.html", heartPage.getBundleExtra("extra").getString("filename"));
    }
}
