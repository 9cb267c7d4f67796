/*
 * Handles a province pick by loading that province's sub-areas into the city adapter, or an empty
 * list when the province or its sub-list is null. It also empties the zone adapter.
 */
package com.bm.test;

import android.view.View;
import android.widget.AdapterView;

import com.bm.common.Debugger;
import com.bm.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

    final AreaSelectActivity activity;

    ProvinceSelectListener(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Debugger.print("选择省份");
        List<CityEntity> cities;
        CityEntity province = activity.provinceAdapter.getItem(position);
        if(province == null || province.getSub() == null){
            cities = new ArrayList<CityEntity>();
        }else{
            cities = province.getSub();
        }
        activity.cityAdapter.setItems(cities);
        activity.cityAdapter.notifyDataSetChanged();

        // Zones are cleared here because they still hold the previous province's sub-areas until a
        // new city selection refills them.
        activity.zoneAdapter.setItems(new ArrayList<CityEntity>());
        activity.zoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
