package com.bm.ui.account;

import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Account center: the phone account and its bindings; a member card is bound and then shown bound. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterActivityTest {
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
    public void bindsAMemberCardAndShowsItBound() {
        ActivityController<AccountCenterActivity_> center =
                Robolectric.buildActivity(AccountCenterActivity_.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestApp.PHONE, text(center.get(), R.id.mami_account));
        assertEquals("未绑定", text(center.get(), R.id.wx_name));
        assertEquals("未绑定", text(center.get(), R.id.bangding_tex));

        Activity bind = Robolectric.buildActivity(BindCardActivity_.class, new Intent()).setup().get();
        ((EditText) bind.findViewById(R.id.changed_card)).setText("8800000000000");
        bind.findViewById(R.id.baseheader_func).performClick();
        assertEquals(bind.getString(R.string.err_bindcard_wrong_len), ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.changed_card)).setText("88000000000001");
        bind.findViewById(R.id.baseheader_func).performClick();
        assertTrue(TestApp.runUntil(bind::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        center.pause().resume();
        assertTrue(TestApp.runUntil(() -> "已绑定".equals(text(center.get(), R.id.bangding_tex))));
    }
}
