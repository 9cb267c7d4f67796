/*
 * Backs a city spinner list: each row shows a CityEntity's name in a CheckedTextView, and
 * findPosition maps a city name back to its row index.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.bm.common.Debugger;
import com.bm.data.entity.CityEntity;
import com.example.beautifulmumu.R;

public class CityAdapter extends DataListAdapter<CityEntity> {

	public CityAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_spinner_city;
	}

	@Override
	protected void bindView(int position, View v) {
		// A holder stored as the view's tag is reused; otherwise the text view is looked up again.
		CityViewHolder holder = (CityViewHolder) v.getTag();
		if (holder == null) {
			holder = new CityViewHolder();
			holder.nameView = (CheckedTextView) v.findViewById(android.R.id.text1);
		}

		CityEntity cityData = (CityEntity) getItem(position);
		if (cityData != null) {
			// Concatenating with an empty string turns a null name into the text null.
			holder.nameView.setText(""+cityData.getName());
		}
	}
	/**
	 * A linear scan returns the first exact, case-sensitive match. An empty or null name, or no
	 * match at all, falls back to row 0, so callers cannot tell a miss from the first city. Every
	 * entry's name must be non-null.
	 */
	public int findPosition(String cityName){
		if(!TextUtils.isEmpty(cityName)){
			int count=getCount();
			for (int i = 0; i < count; i++) {
				CityEntity data=items.get(i);
				Debugger.print("data.name:"+data.getName());
				if(data.getName().equals(cityName)){
					Debugger.print("position:"+i);
					return i;
				}
			}
			return 0;
		}
		return 0;
	}

	class CityViewHolder {
		public CheckedTextView nameView;
	}

}
