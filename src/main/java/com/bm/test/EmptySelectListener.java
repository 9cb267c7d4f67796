/*
 * A selection listener for the zone spinner whose callbacks do nothing; neither method reads the
 * stored activity reference.
 */
package com.bm.test;

import android.view.View;
import android.widget.AdapterView;

class EmptySelectListener implements AdapterView.OnItemSelectedListener {
    final AreaSelectActivity activity;

    EmptySelectListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
