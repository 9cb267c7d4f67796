/*
 * Lists doctors as list_item_doctor rows, each showing a Doctor's name, title, hospital,
 * department and round avatar. Child views are cached in a DoctorTag on the row view, so recycled
 * rows skip findViewById.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.Doctor;
import com.example.beautifulmumu.R;

/**
 * 医生列表的Adapter
 */
public class DoctorListAdapter extends DataListAdapter<Doctor> {
	
	/**
	 * Public copy of the consult view's id, for code outside the adapter.
	 */
	public static final int CONSULT_ID=R.id.consult;


	public DoctorListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_doctor;
	}

	@Override
	protected void bindView(int position, View convertView) {
		DoctorTag tag=(DoctorTag) convertView.getTag();
		// A null tag marks a freshly inflated row; its views are looked up once and kept in the
		// tag.
		if(tag==null){
			tag=new DoctorTag();
			tag.nameView=(TextView)convertView.findViewById(R.id.contact_name);
			tag.hospitalView=(TextView)convertView.findViewById(R.id.hospital);
			tag.dutyView =(TextView)convertView.findViewById(R.id.d_duty);
			tag.departmentView=(TextView)convertView.findViewById(R.id.d_depart);
			tag.headView=(ImageView)convertView.findViewById(R.id.doc_head);
			tag.consultView=(ImageView)convertView.findViewById(R.id.consult);
		}
		convertView.setTag(tag);
		Doctor doctor=(Doctor)getItem(position);
		if (doctor != null) {
			// The placeholder goes in first, so a doctor with no image path never inherits the
			// avatar of the row's previous doctor.
			tag.headView.setImageResource(R.drawable.no_head);//先填充一个占位头像，后面再加载完整路径的头像
			tag.nameView.setText(CommonUtils.nullToEmpty(doctor.getDoctorname()));
			tag.dutyView.setText(CommonUtils.nullToEmpty(doctor.getTechnical()));
			tag.hospitalView.setText(CommonUtils.nullToEmpty(doctor.getHospitalname()));
			tag.departmentView.setText(CommonUtils.nullToEmpty(doctor.getDeptname()));
			String imgUrl=doctor.getDoctoridimg();
			// Only a non-empty path is loaded: it is appended to a fixed base URL and drawn as a
			// circle over the placeholder.
			if(!TextUtils.isEmpty(imgUrl)) {
				final String url = "http://files.example/" + imgUrl;
				com.bm.presentation.Util.ImageLoader.loadCircle(this.context, url, tag.headView);

            }
		}
	}

    class DoctorTag {
		public TextView nameView;
		public TextView hospitalView;
		public TextView dutyView;
		public TextView departmentView;
		public ImageView headView;
		public ImageView consultView;
    }
}
