/*
 * Walks the new-baby screen, opened from the baby list, against the test server with a signed-in
 * user. The first test checks that saving an incomplete form is refused. It then fills every field
 * through its dialog (name, birth date then time, sex, height, weight), saves, shares, and sees
 * the baby listed once the list resumes. The second test checks that cancelling the date picker
 * opens no time picker. Each screen is built from the intent the previous one started, since
 * Robolectric starts none by itself.
 */
package com.bm.ui.baby;

import static com.bm.ui.Screens.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Baby news: a new baby is filled in, saved, shared, and then listed among my babies. */
@RunWith(RobolectricTestRunner.class)
public class BabyNewsActivityTest {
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
    public void savesSharesAndListsTheBaby() {
        ActivityController<MyBabyListActivity_> listController =
                Robolectric.buildActivity(MyBabyListActivity_.class, new Intent()).setup();
        Activity babies = listController.get();
        // The list's header button starts the new-baby screen; that intent is taken from the list
        // and built here.
        babies.findViewById(R.id.baseheader_func).performClick();
        Activity news = Robolectric.buildActivity(BabyNewsActivity_.class,
                shadowOf(babies).getNextStartedActivity()).setup().get();

        news.findViewById(R.id.baseheader_func).performClick();
        // With no field filled, the save is refused with a validation toast.
        assertEquals("请输入完整的宝贝信息", ShadowToast.getTextOfLatestToast());

        enter(news, R.id.name_lay, R.id.baby_name, "豆豆");
        news.findViewById(R.id.born_date_lay).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so month 10 appears as 11 in the share text checked
        // later.
        date.updateDate(2026, 10, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens a time dialog. The poll waits until the latest dialog is no
        // longer the date picker, then confirms it through its OK view.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != date);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tp_ok).performClick();
        news.findViewById(R.id.sex_lay).performClick();
        // Picks the first entry of the sex list dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        enter(news, R.id.height_lay, R.id.wieghtinput, "50");
        // Height and weight share one input id; a weight of 3.456 is shown rounded to two places
        // with its unit, as 3.46kg.
        enter(news, R.id.weight_lay, R.id.wieghtinput, "3.456");
        assertEquals("3.46kg", ((TextView) news.findViewById(R.id.weight)).getText().toString());
        // The header button's label changes after a successful save, and the next tap on it opens
        // the share popup instead.
        assertEquals("保存", ((TextView) news.findViewById(R.id.baseheader_func)).getText().toString());

        news.findViewById(R.id.baseheader_func).performClick();
        assertTrue(TestApp.runUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) news.findViewById(R.id.baseheader_func)).getText().toString());

        news.findViewById(R.id.baseheader_func).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewWithTag("share").performClick();
        // The share starts a chooser, and the real share intent is its EXTRA_INTENT; that intent's
        // text carries the baby's details and a link.
        Intent share = shadowOf(news).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("哈哈，是个男孩子，2026-11-03 "));
        assertTrue(text, text.contains("身长50cm，体重3.46kg"));
        // The link carries the user's uid and the id of the saved baby.
        assertTrue(text, text.contains("http://api.babyshare.example/wap/Baby/?uid=10001&bid="));

        // After the new-baby screen is finished, the list is paused and resumed; the poll waits
        // for it to hold the one saved baby.
        news.finish();
        listController.pause().resume();
        RecyclerView list = (RecyclerView) babies.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void cancellingTheBirthDateOpensNoTimePicker() {
        Activity babies = Robolectric.buildActivity(MyBabyListActivity_.class, new Intent()).setup().get();
        babies.findViewById(R.id.baseheader_func).performClick();
        Activity news = Robolectric.buildActivity(BabyNewsActivity_.class,
                shadowOf(babies).getNextStartedActivity()).setup().get();
        news.findViewById(R.id.born_date_lay).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // After a cancel and a drained looper, the date picker is still the latest dialog, so no
        // time dialog was shown.
        date.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(date, ShadowDialog.getLatestDialog());
    }
}
