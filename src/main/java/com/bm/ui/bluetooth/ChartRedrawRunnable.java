/*
 * A Runnable holding one JChart that calls makeSymmetric when run; BluetoothTempActivity posts it
 * 100 ms after setup through create.
 */
package com.bm.ui.bluetooth;

import com.lanbelor.jchartlib.JChart;

final class ChartRedrawRunnable implements Runnable {
  private final JChart chart;

  private ChartRedrawRunnable(JChart chart) {
    this.chart = chart;
  }

  @java.lang.Override
  public void run() {
    chart.makeSymmetric();
  }

  public static Runnable create(JChart chart) {
    return new ChartRedrawRunnable(chart);
  }

  private static Runnable createCopy(JChart chart) {
    return new ChartRedrawRunnable(chart);
  }
}
