/*
 * Two callback shapes: ValueFormatter turns a gauge type and a reading into text, and ColorMapper
 * turns a reading into track colours and a text colour.
 */
package com.bm.ui.bluetooth;

/**
 * What a body-composition gauge asks of the screen: the text telling where a reading stands, and
 * the colours for it.
 */
public interface BluetoothContract {

    interface ValueFormatter {
        /**
         * @param type the gauge: 0 weight (as a ratio to the standard weight), 1 BMI, 2 BMR,
         *             3 body fat, 4 visceral fat, 5 muscle, 6 water, 7 bone
         */
        String format(int type, double value);
    }

    /**
     * Generic in the reading's type, so one mapper can take doubles or any other value form.
     */
    interface ColorMapper<T> {
        /** Colours of the gauge's pointer track for the reading. */
        int[] mapColors(T value);

        int mapTextColor(T value);
    }
}
