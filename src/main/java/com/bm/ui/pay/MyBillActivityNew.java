/*
 * Bill screen with tabs in the header and a ViewPager below. getText puts an inflated radio group
 * in place of the header title, then fills the pager with the fragments from onSubmit. Checking a
 * tab moves the pager, and MyBillPageChangeListener checks the matching tab when a page is
 * selected.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.bm.presentation.view.adapter.TabPagerAdapter;
import com.bm.ui.BaseFragment;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_billmine_new)
public class MyBillActivityNew extends com.bm.ui.BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	@ViewById
	protected ViewPager viewPager;
	/**
	 * Not injected: getText assigns it from the inflated tab layout, so it is null until then.
	 */
	RadioGroup tabsGroup;
	/**
	 * Created with the activity instance; it reads viewPager and tabsGroup, which are only ready
	 * after getText has run.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new MyBillPageChangeListener(this);

	public static void start(Context context) {
		Intent myBill = new Intent(context, MyBillActivityNew_.class);
		context.startActivity(myBill);
	}

	@AfterViews
	protected void getText() {
		View rootView = View.inflate(this, R.layout.component_tab_bill_item, null);
		// Passes the header's title view and the inflated tab layout to Util2.replaceView; the
		// tabs are then read from that same layout.
		Util2.replaceView(header.getTitleView(), rootView, true);
		tabsGroup = (RadioGroup) rootView.findViewById(R.id.tabs);

		header.setBackButtonText("返回");
		header.setBackOnClickLinstener(this);
		header.showBackButton();
		tabsGroup.setOnCheckedChangeListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
		adapter.setFragments(onSubmit());
		viewPager.setAdapter(adapter);
	}

	private List<BaseFragment> onSubmit() {
		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		fragments.add(new MyFragmentBill_());
		return fragments;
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
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than tabs_task maps to position 0, so tabs_recharge gives 0 and tabs_task
		// gives 1.
		int position = 0;
		switch (checkedId) {
		case R.id.tabs_task:
			position = 1;
			break;
		}
		viewPager.setCurrentItem(position, true);
	}

	@Override
	public String getPageName() {
		return "我的账单";
	}

}
