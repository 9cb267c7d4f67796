/*
 * Runnable that calls makeSymmetric on the chart given to of; the constructor is private.
 */
package com.bm.ui.bluetooth;

import com.lanbelor.jchartlib.JChart;

final class ChartRefreshRunnable implements Runnable {

  private final JChart chart;

  private ChartRefreshRunnable(JChart chart) {
    this.chart = chart;
  }

  public static Runnable of(JChart chart) {
    return new ChartRefreshRunnable(chart);
  }

  @Override
  public void run() {
    chart.makeSymmetric();
  }

}
