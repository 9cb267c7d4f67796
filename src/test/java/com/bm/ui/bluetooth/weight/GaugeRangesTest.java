/*
 * Unit checks of the gauge-judging code: WeightRange's compare and colour methods at the edges of
 * its low and high expressions, and the state text that WeightAnalyzer.format gives for chosen
 * values.
 */
package com.bm.ui.bluetooth.weight;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The body-composition gauges judge a reading at the edges of its range as the app states it. */
@RunWith(RobolectricTestRunner.class)
public class GaugeRangesTest {

    @Test
    public void rangeEdgesAreInclusiveOrNotAsWritten() {
        WeightRange bmi = new WeightRange("value <= 18.5", "value > 25", "value");
        // 18.5 meets value <= 18.5, giving -1; 25 fails value > 25, giving 0; 25.1 passes it,
        // giving 1.
        assertEquals(-1, bmi.compare(18.5));
        assertEquals(0, bmi.compare(18.6));
        assertEquals(0, bmi.compare(25));
        assertEquals(1, bmi.compare(25.1));
        assertEquals(WeightRange.LOW_COLOR, bmi.getColor(18.0));
        assertEquals(WeightRange.NORMAL_COLOR, bmi.mapTextColor(22.0));
        assertEquals(WeightRange.HIGH_COLOR, bmi.mapColors(26.0)[1]);
    }

    @Test
    public void statesFollowTheRangeOfTheAge() {
        // no user stored: the app takes the age as 25
        WeightAnalyzer analyzer = WeightAnalyzer.getInstance(RuntimeEnvironment.getApplication());
        // The first argument picks which gauge's range judges the value.
        assertEquals("偏瘦", analyzer.format(0, 0.89));
        assertEquals("正常", analyzer.format(0, 1.09));
        assertEquals("偏胖", analyzer.format(1, 25.1));
        assertEquals("偏高", analyzer.format(3, 23.1));
        assertEquals("正常", analyzer.format(3, 15.5));
        assertEquals("偏低", analyzer.format(6, 53.5));
        assertEquals("正常", analyzer.format(6, 59.5));
        assertEquals("偏高", analyzer.format(7, 2.6));
    }
}
