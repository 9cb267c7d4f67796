/*
 * Browses the service combos from the category grid down to a combo item's description and to a
 * hospital's combos. Each screen is opened through Screens.next from the screen before it, and its
 * list is waited for until it reaches the expected count. The second test checks that the category
 * screen registers a receiver for the combo close action while alive and unregisters it on
 * destroy. The destroy is reached through pause and stop, without finish.
 */
package com.bm.ui.vip;

import static com.bm.ui.Screens.next;
import static com.bm.ui.Screens.row;
import static com.bm.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import server.AppServer;

/** Service combos: categories and recommended combos, a category's combos, a combo's items and a hospital's combos. */
@RunWith(RobolectricTestRunner.class)
public class VipCategoryActivityTest {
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
    public void browsesFromTheCategoriesToAComboItemAndItsHospital() {
        Activity categories = Robolectric.buildActivity(VipCategoryActivity_.class, new Intent()).setup().get();
        RecyclerView grid = (RecyclerView) categories.findViewById(R.id.mRecyclerView);
        // Titles, the two recommended combos, then the three categories.
        assertTrue(TestApp.runUntil(() -> grid.getAdapter().getItemCount() == 7));
        // The grid is ordered title, two combos, title, three categories. So row 1 is the first
        // recommended combo and row 4 is the first category, which makes seven rows in all.
        assertEquals("孕期全程产检", text(row(grid, 1), R.id.tv_name));
        assertEquals("北京妇产医院(产科)", text(row(grid, 1), R.id.tv_hospital));
        assertEquals("产检套餐", text(row(grid, 4), R.id.tv_name));

        row(grid, 4).performClick();
        Activity combos = next(categories, VipServeListActivity_.class);
        RecyclerView comboList = (RecyclerView) combos.findViewById(R.id.mRecyclerView);
        // Only the category's combos on sale.
        assertTrue(TestApp.runUntil(() -> comboList.getAdapter().getItemCount() == 1));
        assertEquals("孕期全程产检", text(row(comboList, 0), R.id.tv_name));

        row(comboList, 0).performClick();
        Activity combo = next(combos, VipComboActivity_.class);
        RecyclerView items = (RecyclerView) combo.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> items.getAdapter().getItemCount() == 3));
        // The buy button shows and is enabled once the combo is loaded.
        assertEquals(View.VISIBLE, combo.findViewById(R.id.buy_now).getVisibility());
        assertTrue(combo.findViewById(R.id.buy_now).isEnabled());

        // Row 1 is the second of the three items, and its description screen shows that item's
        // week range.
        row(items, 1).performClick();
        Activity description = next(combo, ComboServiceItemDescriptionActivity_.class);
        assertEquals("孕15-20周", text(description, R.id.desc));

        // The hospital label on a combo row opens that hospital's combos, separate from a tap on
        // the row itself. The combos screen is still alive, so its row can be tapped again.
        row(comboList, 0).findViewById(R.id.tv_hospital).performClick();
        Activity hospital = next(combos, HospitalComboServiceActivity_.class);
        RecyclerView hospitalCombos = (RecyclerView) hospital.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> hospitalCombos.getAdapter().getItemCount() == 1));
        assertEquals("孕期全程产检", text(row(hospitalCombos, 0), R.id.tv_name));
    }

    @Test
    public void aScreenDestroyedWithoutFinishingNoLongerListensForTheClose() {
        // The receiver is looked up by this action alone, so the counts below cover every receiver
        // registered for it in the application.
        Intent close = new Intent("com.lanbelor.bm.action.combo.close");
        ActivityController<VipCategoryActivity_> categories = Robolectric.buildActivity(VipCategoryActivity_.class, new Intent()).setup();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(close).size());
        // Destroying the screen without finish must still unregister the receiver, otherwise the
        // count stays at one.
        categories.pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(close).size());
    }
}
