/*
 * RxAction that sets each bound BaseAdapter on the target ListView through applyAdapter, replacing
 * whatever adapter the list held before.
 */
package com.bm.presentation.Util;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ogaclejapan.rx.binding.RxAction;

/**
 * Adapter list view action
 */
final class AdapterAction extends RxAction<ListView, BaseAdapter> {
    public void applyAdapter(ListView listView, BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(ListView target, BaseAdapter adapter) {
        applyAdapter(target, adapter);
    }
}
