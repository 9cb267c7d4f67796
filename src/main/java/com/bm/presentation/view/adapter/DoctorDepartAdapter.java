/*
 * Lists doctor departments as list_item_doctordepart rows, each showing a DoctorDepart's name and
 * doctor count. The two text views are cached in a DoctorDepartTag on the row view.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.DoctorDepart;
import com.example.beautifulmumu.R;

import org.apache.http.util.TextUtils;

/**
 * 医生科室列表的Adapter
 */
public class DoctorDepartAdapter extends DataListAdapter<DoctorDepart> {

	public DoctorDepartAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_doctordepart;
	}

	@Override
	protected void bindView(int position, View convertView) {
		DoctorDepartTag tag=(DoctorDepartTag) convertView.getTag();
		if(tag==null){
			tag=new DoctorDepartTag();
			tag.nameView=(TextView)convertView.findViewById(R.id.name);
			tag.countView=(TextView)convertView.findViewById(R.id.count);

		}
		convertView.setTag(tag);
		DoctorDepart doctordepart=(DoctorDepart)getItem(position);
		tag.nameView.setText(CommonUtils.nullToEmpty(doctordepart.name));
		// Apache's TextUtils.isEmpty is true for null or empty, so a missing count shows "0"; a
		// count of "12" is shown as is.
		tag.countView.setText(TextUtils.isEmpty(doctordepart.doctorNum) ? "0" : doctordepart.doctorNum);

	}

    class DoctorDepartTag {
		public TextView nameView;
        public TextView countView;
    }
}
