/*
 * Static helpers that tests use to act on Robolectric screens: lay out a list and reach a row,
 * read text views, press the buttons of the latest dialog, fill input and date dialogs, and follow
 * the intents that taps start. Several helpers drain the main looper after a click, because the
 * views hand their work on through it. The dialog helpers always act on the latest dialog, so they
 * must be called right after the tap that opened it.
 */
package com.bm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do on a screen: a list's row, a view's text, a dialog's button or field, the screen a tap opened. */
public final class Screens {
    private Screens() {
    }

    /** The row at a position, once the list is laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates row views only when laid out. The exact 1080 by 4000 size leaves
        // room for many rows, but a position outside that space has no view holder, and reading
        // its itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a tab once it shows the given number of rows. */
    public static RecyclerView list(Activity tabs, int position, int rows) {
        // Selects the tab's page, then polls until the fragment has a view and until the adapter
        // reports exactly the given number of rows. A failed poll fails the test.
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        assertTrue(TestApp.runUntil(() -> fragment.getView() != null));
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.mRecyclerView);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == rows));
        return list;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The intent of the screen the last tap started. */
    public static Intent next() {
        // Takes the intent off the application's queue, so each started screen is returned only
        // once; it returns null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a view; returns the intent of the screen the tap started. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next();
    }

    /** Opens the screen the last tap started (for a result or not), which must be of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A plain start is checked first, and a start for result only if none is queued, so a
        // screen opened either way can be followed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null && shadowOf(from).peekNextStartedActivityForResult() != null) {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built through setup, so the next screen is created, started and resumed with the very
        // intent it was started with.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Presses a button of the dialog shown last; the dialog hands the press on through the main looper. */
    public static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // The click only queues the dialog's listener on the main looper; idling runs it before
        // the caller checks the effect.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Opens a field's input dialog, types the value and confirms it. */
    public static void enter(Activity screen, int row, int input, String value) {
        screen.findViewById(row).performClick();
        ((EditText) ShadowAlertDialog.getLatestDialog().findViewById(input)).setText(value);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens a field's date picker, sets the date and confirms it. */
    public static void enterDate(Activity screen, int row, Calendar date) {
        screen.findViewById(row).performClick();
        ((DatePickerDialog) ShadowAlertDialog.getLatestDialog()).updateDate(
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
