/*
 * Contract for showing a toast message for a given duration.
 */
package com.bm.presentation.view.selectable;

public interface SelectableNotifier {
    void showToast(String message, int duration);
    void getText();
}
