/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bm.ui.components.chart;

class ChartPlaceholder {
}
