/*
 * Settings screen with one checkbox for the baby plan flag stored on the app object. The checkbox
 * starts from the stored flag, and each toggle writes the flag back and shows the open or close
 * label in the status text.
 */
package com.bm.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_setup_func)
public class SetupFunctionActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	@ViewById(R.id.babyplan_chkbox)
	protected CheckBox babyplanCheckBox;
	@ViewById
	protected TextView statusText;

	public static void start(Context c) {
		c.startActivity(new Intent(c, SetupFunctionActivity_.class));
	}

	/**
	 * Runs after AndroidAnnotations has injected the views, so babyplanCheckBox and statusText are
	 * set here.
	 */
	@AfterViews
	protected void getText() {
		header.setHeaderTitle(R.string.setup_func);
		header.setBackOnClickLinstener(this);
		header.showBackButton();

		// The listener is attached before the stored value is applied, so a stored true goes
		// through onCheckedChanged and sets the label.
		babyplanCheckBox.setOnCheckedChangeListener(this);

		boolean isOpenBabyplan = getApp().isShowBabyPlan();
		babyplanCheckBox.setChecked(isOpenBabyplan);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		// Each change is written to the app at once; there is no separate save step.
		getApp().setShowBabyPlan(isChecked);
		if (isChecked) {
			statusText.setText(R.string.open);
		} else {
			statusText.setText(R.string.close);
		}
	}

	@Override
	public String getPageName() {
		return "宝贝计划设置";
	}
}
