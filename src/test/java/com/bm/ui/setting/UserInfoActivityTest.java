/*
 * Edits the signed-in user's profile on UserInfoActivity and checks that the server received the
 * edits. A picture is handed to the screen and the test waits until the profile's avatar points at
 * it. It then enters weight, height and a due date through their dialogs and saves. Afterwards it
 * signs in again to read the stored profile, and reopens the screen to see the avatar downloaded
 * once.
 */
package com.bm.ui.setting;

import static com.bm.ui.Screens.enter;
import static com.bm.ui.Screens.enterDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bm.TestApp;
import com.bm.data.entity.UserInfo;
import com.example.beautifulmumu.R;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Editing the profile: avatar, weight, height and due date, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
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
    public void savesTheEditedProfile() throws Exception {
        Activity info = Robolectric.buildActivity(UserInfoActivity_.class,
                UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The height comes from the signed-in profile, and the screen shows it with a cm suffix.
        assertEquals("165cm", ((TextView) info.findViewById(R.id.height_text)).getText().toString());
        // the head picker hands over a picture, which the server keeps and then serves as the avatar
        ((UserInfoActivity) info).setNickname(TestApp.picture("head.png").getPath());
        // The upload is asynchronous. It is done once the avatar URL ends with the picture's file
        // name.
        assertTrue(TestApp.runUntil(() -> ((UserInfoActivity) info).userInfo.getAvatar().endsWith("/head.png")));

        // Weight and height open dialogs that share the input id wieghtinput, so enter is told
        // both the row to tap and the field to fill.
        enter(info, R.id.tiqianlay, R.id.wieghtinput, "56");
        enter(info, R.id.heght_lay, R.id.wieghtinput, "166");
        Calendar due = Calendar.getInstance();
        // The due date is 120 days after today, so it always lies in the future.
        due.add(Calendar.DAY_OF_YEAR, 120);
        enterDate(info, R.id.yuchan_lay, due);
        // The height label updates on entry, before anything is saved.
        assertEquals("166cm", ((TextView) info.findViewById(R.id.height_text)).getText().toString());
        assertTrue(info.findViewById(R.id.save).isEnabled());

        info.findViewById(R.id.save).performClick();
        assertTrue(TestApp.runUntil(() -> "修改用户信息成功".equals(ShadowToast.getTextOfLatestToast())));
        // Signing in again returns the profile as the server now has it, so these checks read
        // saved values, not the screen.
        UserInfo saved = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        assertEquals("56", saved.getWeight());
        assertEquals("166", saved.getHeight());
        // %tF formats the Calendar as year-month-day with hyphens, the form the due date must be
        // stored in.
        assertEquals(String.format("%tF", due), saved.getChildbirthday());
        Robolectric.buildActivity(UserInfoActivity_.class, UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup();
        // Picasso.with returns the shared instance, so its snapshot also counts the reopened
        // screen's avatar load. A count of exactly one means the avatar URL was fetched once.
        assertTrue(TestApp.runUntil(() -> Picasso.with(info).getSnapshot().downloadCount == 1));
    }
}
