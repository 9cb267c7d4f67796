/*
 * Tab-change callback that forwards the new tab's tag to MainActivity.handleTabChange.
 * MainActivity installs it in initTabs, after all four tabs have been added, and it holds only
 * that activity.
 */
package com.bm.ui.main;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
    private final MainActivity activity;

    private TabChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public static TabHost.OnTabChangeListener create(MainActivity mainActivity) {
        return newInstance(mainActivity);
    }

    private static TabHost.OnTabChangeListener newInstance(MainActivity mainActivity) {
        return new TabChangeListener(mainActivity);
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.handleTabChange(tabId);
    }
}
