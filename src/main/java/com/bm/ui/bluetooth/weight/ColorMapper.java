/*
 * Narrows the contract's generic ColorMapper to Double readings; WeightRange implements it.
 */
package com.bm.ui.bluetooth.weight;

import com.bm.ui.bluetooth.BluetoothContract;

/**
 * Colours a reading by where it stands in its normal range.
 */
public interface ColorMapper extends BluetoothContract.ColorMapper<Double> {
    int getColor(Double value);
}
