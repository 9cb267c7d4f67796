package com.bm.ui.bluetooth.weight;

import com.bm.ui.bluetooth.BluetoothContract;

/**
 * Gives the text of where a gauge's reading stands.
 */
public interface ValueFormatter extends BluetoothContract.ValueFormatter {
}
