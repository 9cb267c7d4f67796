/*
 * Fills the consultation doctor list with one list_item_diagnosis row per DoctorProfile, for a
 * ListView-style DataListAdapter. bindView caches the row's child views in a DiagnosisTag stored
 * on the row, so findViewById runs once per row view. Later rebinds only reset text, visibility
 * and the avatar. The order button and the doctor info block carry the DoctorProfile as their tag
 * and send clicks to the adapter's own onClick. That method passes them to the listener set
 * through setItemClickListener, which can read the doctor back with getTag.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.callback.DoctorProfile;
import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;

/**
 * 问诊医生列表的Adapter
 */
public class DiagnosisListAdapter extends DataListAdapter<DoctorProfile> implements View.OnClickListener {
	
	/**
	 * Public copies of the row's view ids, for code outside the adapter that works with these
	 * views.
	 */
	public static final int CONSULT_ID=R.id.consult;
	public static final int TV_ORDER_ID=R.id.tv_order;
	public static final int DOC_HEAD_ID=R.id.doc_head;
	public static final int CONTACT_NAME_ID= R.id.contact_name;
	public static final int HOSPITAL_ID=R.id.hospital;
	public static final int D_DUTY_ID = R.id.d_duty;
	public static final int LL_DOCTOR_INFO_ID=R.id.ll_doctor_info;
	/**
	 * Receives order and doctor info clicks; while it is null, those clicks are ignored.
	 */
	private View.OnClickListener itemClickListener;

	public DiagnosisListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_diagnosis;
	}

	@Override
	protected void bindView(int position, View convertView) {
		DiagnosisTag tag=(DiagnosisTag) convertView.getTag();
		// A null tag means the row view was just inflated; a recycled view already holds its tag.
		if(tag==null){
			tag=new DiagnosisTag();
			tag.nameView=(TextView)convertView.findViewById(R.id.contact_name);
			tag.hospitalView=(TextView)convertView.findViewById(R.id.hospital);
			tag.dutyView =(TextView)convertView.findViewById(R.id.d_duty);
			tag.departmentView=(TextView)convertView.findViewById(R.id.d_department);
			tag.goodAtView=(TextView)convertView.findViewById(R.id.goodat);
			tag.placesNumView=(TextView)convertView.findViewById(R.id.tv_places_num);
			tag.fubiNumView=(TextView)convertView.findViewById(R.id.tv_fubi_num);
			tag.timeNumView=(TextView)convertView.findViewById(R.id.tv_time_num);

			tag.headView=(ImageView)convertView.findViewById(R.id.doc_head);
			tag.consultView=(ImageView)convertView.findViewById(R.id.consult);
            tag.logoView = (ImageView)convertView.findViewById(R.id.logo_img);
			tag.orderView =convertView.findViewById(R.id.tv_order);
            tag.dividerView=convertView.findViewById(com.alibaba.openim.kit.R.id.divider);
            tag.doctorInfoView=convertView.findViewById(R.id.ll_doctor_info);

		}
		convertView.setTag(tag);
        DoctorProfile doctor=(DoctorProfile)getItem(position);
		if (doctor != null) {
			// The first row gets no divider, so there is no line above the top of the list.
			if(position==0){
				tag.dividerView.setVisibility(View.GONE);
			}else{
				tag.dividerView.setVisibility(View.VISIBLE);
			}
			// Reset before any load, so a recycled row never keeps the previous doctor's photo
			// when this doctor has no image path.
			tag.headView.setImageResource(R.drawable.no_head);//先填充一个占位头像，后面再加载完整路径的头像
			tag.nameView.setText(CommonUtils.nullToEmpty(doctor.getName()));
			tag.dutyView.setText(CommonUtils.nullToEmpty(doctor.getTechnical()));
			tag.hospitalView.setText(CommonUtils.nullToEmpty(doctor.getHospital()));
			tag.departmentView.setText(CommonUtils.nullToEmpty(doctor.getDepartment()));
			tag.placesNumView.setText(CommonUtils.nullToEmpty(doctor.getPlaces()));
			//填写咨询费用
			String fubiNum = doctor.getPrice();
            // A null or empty price counts as "0", so it shows the same fixed label as an explicit
            // zero; a price of "30" is shown as "30".
            if (TextUtils.isEmpty(fubiNum)) {
                fubiNum = "0";
            }
            if("0".equals(fubiNum)){
                tag.fubiNumView.setText("免费");
            }else{
                tag.fubiNumView.setText(fubiNum);
            }
			//类型为"1"时显示标识
			String responseType=doctor.getType();
			// Any type other than "1", including null or empty, hides the logo.
			if(TextUtils.isEmpty(responseType)){
				responseType="0";
			}
              if("1".equals(responseType)){
				 tag.logoView.setVisibility(View.VISIBLE);
			  }else{
                tag.logoView.setVisibility(View.GONE);
			  }

			tag.timeNumView.setText(CommonUtils.nullToEmpty(doctor.getTime()));
			tag.goodAtView.setText(String.format(this.context.getResources().getString(R.string.gootat_content), CommonUtils.nullToEmpty(doctor.getGoodAt())));
			// Tags and listeners are set again on each bind, so a recycled row reports its current
			// doctor, not the one it showed before.
			tag.orderView.setTag(doctor);
			tag.orderView.setOnClickListener(this);
			tag.doctorInfoView.setTag(doctor);
			tag.doctorInfoView.setOnClickListener(this);
			String imgUrl=doctor.getHeadImg();
			// With no image path, only the placeholder set above remains.
			if(!TextUtils.isEmpty(imgUrl)) {
				final String url = "http://files.example/" + imgUrl;
				com.bm.presentation.Util.ImageLoader.loadCircle(this.context, url, tag.headView);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(itemClickListener!=null){
			itemClickListener.onClick(v);
		}
	}

	public void setItemClickListener(View.OnClickListener itemClicklistener){
		this.itemClickListener = itemClicklistener;
	}

    class DiagnosisTag {
        public TextView nameView;
		public TextView hospitalView;
		public TextView dutyView;
		public TextView departmentView;
		public TextView goodAtView ;
		public TextView fubiNumView ;
		public TextView placesNumView ;
		public TextView timeNumView ;
		public ImageView headView;
		public ImageView consultView;
		public ImageView logoView;
		public View orderView;
        public View dividerView;
		public View doctorInfoView;
    }
}
