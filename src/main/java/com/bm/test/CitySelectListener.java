/*
 * Refills the zone spinner's adapter with the sub-areas of whichever city was picked, falling back
 * to an empty list when the city or its sub-list is null.
 */
package com.bm.test;

import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

class CitySelectListener implements AdapterView.OnItemSelectedListener {
    final AreaSelectActivity activity;

    CitySelectListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Debugger.print("选择城市");
        List<CityEntity> zones;
        // Reads the city from the activity's adapter by position rather than from parent, so the
        // spinner and this adapter must hold the same list.
        CityEntity city = activity.cityAdapter.getItem(position);
        if(city == null || city.getSub() == null){
            zones = new ArrayList<CityEntity>();
        }else{
            zones = city.getSub();
        }

        activity.zoneAdapter.setItems(zones);
        activity.zoneAdapter.notifyDataSetChanged();
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
