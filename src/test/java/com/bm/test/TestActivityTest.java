/*
 * Drives the test screen under Robolectric. One check fills the province and city spinners and has
 * the show button write the chosen pair into the text view. The other draws the time image's
 * background and expects a single text label.
 */
package com.bm.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bm.data.entity.CityEntity;
import com.example.beautifulmumu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The test screen: area spinners filled from area.json, and the chosen area shown. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsTheChosenArea() {
        Activity test = Robolectric.buildActivity(TestActivity_.class, new Intent()).setup().get();
        Spinner province = (Spinner) test.findViewById(R.id.province);
        Spinner city = (Spinner) test.findViewById(R.id.city);
        assertTrue(province.getAdapter().getCount() > 0);
        // The city adapter is only checked after the main looper is idled, so its items are
        // expected to come from work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(city.getAdapter().getCount() > 0);

        test.findViewById(R.id.btnShow).performClick();
        String shown = ((TextView) test.findViewById(R.id.testText)).getText().toString();
        // Only the prefix is checked: province name, a dash, then city name. Anything the screen
        // appends after that does not fail the test, and the actual text becomes the failure
        // message.
        assertTrue(shown, shown.startsWith(((CityEntity) province.getSelectedItem()).getName() + "-"
                + ((CityEntity) city.getSelectedItem()).getName()));
    }

    @Test
    public void theBarIndicatorShowsOnlyItsLabel() {
        Activity test = Robolectric.buildActivity(TestActivity_.class, new Intent()).setup().get();
        Canvas canvas = new Canvas();
        ((ImageView) test.findViewById(R.id.time_image)).getBackground().draw(canvas);

        // Exactly one text draw is allowed, so a background that painted any other string would
        // fail here even with the right label.
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        assertEquals("00:10", shadowOf(canvas).getDrawnTextEvent(0).text);
    }
}
