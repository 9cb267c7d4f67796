/*
 * Health counselor screen whose header gets a title and a back button. A single onClick, bound by
 * @Click to both the back and the find-consultant buttons, either finishes the screen or opens
 * FindDoctorActivity.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_health_counselor)
public class HealthCounselorActivity extends BaseActivity implements View.OnClickListener
{
	public static void start(Context context) {
		Intent intent = new Intent(context, HealthCounselorActivity_.class);
		context.startActivity(intent);
	}
	
	@AfterViews
	protected void getText(){
		header.setHeaderTitle("健康顾问");
		header.showBackButton();
	}
	
	@Override
	@Click(value={R.id.baseheader_back, R.id.bt_findConsultant})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.baseheader_back:
				finish();
				break;
			case R.id.bt_findConsultant:
				FindDoctorActivity.launch(this);
				break;
		}
	}
	
	@Override
	public String getPageName() {
		return "健康顾问";
	}

}
