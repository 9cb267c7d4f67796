/*
 * Shows one tab per order status in a ViewPager linked to a TabPageIndicator. After the views are
 * injected, initTabs asks the subclass for statuses through onSubmit and turns each into a
 * fragment through createTab. It then fills the adapter, attaches the pager and the indicator, and
 * only after that calls getText to set up the header.
 */
package com.bm.ui.pay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bm.common.CommonUtils;
import com.bm.data.entity.OrderStatus;
import com.bm.ui.BaseActivity;
import com.bm.ui.BaseFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 
 * 描述：订单分类
 */
@EActivity
public abstract class TabbedOrderActivity extends BaseActivity {

	@ViewById
	protected ViewPager viewPager;
	@ViewById
	protected TabPageIndicator tabIndicator;

	protected TabPagerAdapter tabAdapter;


	/**
	 * 初始化 ViewPager 与 TabPageIndicator
	 */
	@AfterViews
	protected void initTabs() {
		tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
		// setPages ignores a null or empty list, so with no statuses the adapter keeps its empty
		// list and shows no tabs.
		tabAdapter.setPages(buildTabs());

		viewPager.setAdapter(tabAdapter);
		// The indicator is attached after the pager has its adapter, because it reads the tab
		// count and titles from that adapter.
		tabIndicator.setViewPager(viewPager);

		//初始化标题栏
		getText();
	}

	private List<BaseFragment> buildTabs(){
		List<OrderStatus> tabInfos = onSubmit();
		// Returns null instead of an empty list when there are no statuses; setPages accepts
		// either.
		if(CommonUtils.isCollectionEmpty(tabInfos)) return null;

		List<BaseFragment> pages = new ArrayList<>();
		for (OrderStatus info : tabInfos){
			BaseFragment f =  createTab(info.getStatus(), info.getName(),
					info.getDtp_class(), info.getD_check(), info.getU_check(),	info.getA_check());
			// Builds every page with its listener disabled before adding it.
			f.setListenerDisabled(true);
			pages.add(f);
		}
		return pages;
	}

	public abstract BaseFragment createTab(int status, String title, int drawableId, int salesStatus, int transportStatus, int approvalStatus);


	/**
	 * 初始化标题栏
	 */
	public abstract void getText();
	public abstract List<OrderStatus> onSubmit();




	/**
	 * ViewPager Adapter
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {

		private List<BaseFragment> pages = new ArrayList<>();


		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setPages(List<BaseFragment> pages) {
			// Replaces the list only with a non-empty one, so pages never becomes null.
			if(!CommonUtils.isCollectionEmpty(pages)) this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {
			if(!CommonUtils.isCollectionEmpty(pages)){
				// Returns null for a position past the end of the list instead of throwing.
				if(position < pages.size()) return pages.get(position);
			}

			return null;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			if(!CommonUtils.isCollectionEmpty(pages)){
				// The title comes from the fragment itself; MyOrderActivity sets it in createTab.
				if(position < pages.size()) return pages.get(position).getPageTitle();
			}

			return super.getPageTitle(position);
		}


		@Override
		public int getCount() {
			return pages != null ? pages.size() : 0;
		}


	}


}
