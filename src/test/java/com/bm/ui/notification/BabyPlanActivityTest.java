/*
 * Walks the baby plan screens under Robolectric against a local AppServer, with her due date set
 * so that the plan lands in week 20. The main test goes from the discovery tab to the plan, then
 * to its trimester check list and an item's detail, and ticks the item. It checks that the stored
 * record is marked and that the plan's open list drops the item. The helpers read records from the
 * local plan database and row texts from a RecyclerView. A second test checks that the plan
 * registers on the EventBus and leaves it as its life cycle ends.
 */
package com.bm.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.data.entity.UserInfo;
import com.bm.presentation.datasource.BabyPlanDbServiceImpl;
import com.bm.ui.main.TabThreeActivity_;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import server.AppServer;

/** Baby plan: the trimester's open items, its full check list, an item's detail and marking it done. */
@RunWith(RobolectricTestRunner.class)
public class BabyPlanActivityTest {
    /**
     * A new server per test; tearDown stops it.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        UserInfo user = TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        // Due in 20 weeks: week 20, the middle trimester (plan type 1).
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 20 * 7);
        // %tF formats the date as yyyy-MM-dd, here 140 days after today.
        user.childbirthday = String.format("%tF", due);
        // The plan screens must see the edited due date, so the user returned by signIn is set as
        // current again.
        BmApplication.getInstance().setCurrentUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void marksAnItemOfTheWeekDone() throws Exception {
        Activity discovery = Robolectric.buildActivity(TabThreeActivity_.class, new Intent()).setup().get();
        discovery.findViewById(R.id.vPlan).performClick();
        Activity plan = Robolectric.buildActivity(BabyPlanActivity_.class,
                shadowOf(discovery).getNextStartedActivity()).setup().get();
        // Week 20 follows from the 140 days to the due date set in setUp.
        assertTrue(((TextView) plan.findViewById(R.id.yun_week)).getText().toString().startsWith("孕20周"));
        RecyclerView todo = (RecyclerView) plan.findViewById(R.id.list);
        assertTrue(TestApp.runUntil(() -> todo.getAdapter().getItemCount() > 0));
        List<String> open = texts(todo, R.id.planlist_checkitem);
        // The open list must equal the first three unchecked type 1 records, in database order.
        assertEquals(names(1, false), open);

        // The middle trimester's expand button opens the full check list, which shows every type 1
        // record.
        plan.findViewById(R.id.item_middle).findViewById(R.id.expandable_item_plan).performClick();
        Activity checklist = Robolectric.buildActivity(BabyPlanNoticeListActivity_.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> items.getAdapter().getItemCount() > 0));
        assertEquals(names(1, null), texts(items, R.id.itemname));

        // The first check list row opens its detail, whose text must match the first open plan
        // item, the one about to be marked done.
        items.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(BabyPlanNoticeDetailActivity_.class,
                shadowOf(checklist).getNextStartedActivity()).setup().get();
        String done = ((TextView) detail.findViewById(R.id.textdetail)).getText().toString();
        assertEquals(open.get(0), done);
        ((CheckBox) detail.findViewById(R.id.tagbtn)).performClick();
        // Ticking writes checked to the stored record, so the test waits until the database shows
        // it.
        assertTrue(TestApp.runUntil(() -> isChecked(done)));
        // The plan list drops the done item but still holds others, so it refreshed rather than
        // emptied.
        assertTrue(TestApp.runUntil(() -> !texts(todo, R.id.planlist_checkitem).contains(done)));
        assertFalse(texts(todo, R.id.planlist_checkitem).isEmpty());
    }

    @Test
    public void aPlanDestroyedWithoutFinishingLeavesTheBus() {
        ActivityController<BabyPlanActivity_> plan = Robolectric.buildActivity(BabyPlanActivity_.class, new Intent()).setup();
        // Setup alone registers the plan on the default EventBus, and destroying it without
        // finish() must unregister it.
        assertTrue(EventBus.getDefault().isRegistered(plan.get()));
        plan.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(plan.get()));
    }

    /**
     * Returns the checked flag of the first type 1 record with that name, or false when no record
     * has it. A database error becomes an AssertionError, so the method can run inside runUntil's
     * lambda, which cannot throw checked exceptions.
     */
    private static boolean isChecked(String name) {
        try {
            for (BabyPlanRecord record : BabyPlanDbServiceImpl.getInstance(BmApplication.getInstance())
                    .queryRecent(TestApp.PHONE, 1)) {
                if (record.name.equals(name)) {
                    return record.checked;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Names of the seeded records of a type; checked null means all, else the first three so marked. */
    private static List<String> names(int type, Boolean checked) throws Exception {
        List<String> names = new ArrayList<>();
        for (BabyPlanRecord record : BabyPlanDbServiceImpl.getInstance(BmApplication.getInstance())
                .queryRecent(TestApp.PHONE, type)) {
            // For example, with unchecked records A, B, C and D, names(1, false) gives [A, B, C];
            // with null, every record's name is kept.
            if (checked == null || (record.checked == checked && names.size() < 3)) {
                names.add(record.name);
            }
        }
        return names;
    }

    private static List<String> texts(RecyclerView list, int id) {
        list.measure(0, 0);
        // Laying the list out 1000 by 4000 pixels binds every row that fits, so the child count
        // covers more than the default size would show.
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
