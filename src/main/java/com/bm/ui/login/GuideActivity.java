/*
 * Shows a swipeable guide of four full-screen image pages with a dot indicator, plus login and
 * register buttons. After the views are bound, getText hides the header, attaches a
 * GuidePagerAdapter to the ViewPager and the indicator, and then onSubmit fills the adapter with
 * one GuideFragment_ per drawable. Either button starts the next screen and then finishes this
 * activity through the overridden onBackPressed.
 */
package com.bm.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.ui.BaseActivity;
import com.bm.ui.BaseFragment;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_guide)
public class GuideActivity extends BaseActivity {
	@ViewById
	protected ViewPager viewPager;
	@ViewById
	protected CirclePageIndicator pageIndicator;

	private GuidePagerAdapter pagerAdapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, GuideActivity_.class);
		context.startActivity(intent);
	}

	@AfterViews
	protected void getText() {
		header.setVisibility(View.GONE);
		// The adapter has to exist before onSubmit is called, because onSubmit writes its pages
		// into pagerAdapter.
		pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
		onSubmit();
	}

	@UiThread
	public void onSubmit() {
		int[] guideIds = new int[] { R.drawable.guide_01,
				R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04 };
		List<BaseFragment> list = new ArrayList<BaseFragment>();
		for (int i : guideIds) {
			list.add(createPageFragment(i));
		}
		pagerAdapter.setItems(list);
		// Both the adapter and the indicator are notified, so the pager shows the new pages and
		// the indicator redraws for the new page count.
		pagerAdapter.notifyDataSetChanged();
		pageIndicator.notifyDataSetChanged();
	}

	public BaseFragment createPageFragment(int guideId) {
		return GuideFragment_.builder().setBgId(guideId).buildFragment();
	}

	@Override
	public String getPageName() {
		return "引导页";
	}

	private void openLogin() {
		LoginActivity.start(this);
		// onBackPressed is overridden below to call finish, so the guide closes as soon as the
		// login screen has been started.
		onBackPressed();
	}

	private void openRegister() {
		LoginActivity.startWithLaunch(this, RegisterActivity_.class);
		onBackPressed();
	}

	@Click({ R.id.btn_login, R.id.btn_regist })
	protected void findRootView(View view) {
		// Only the two ids listed in @Click are routed here, and any other id falls to the default
		// branch and does nothing.
		switch (view.getId()) {
		case R.id.btn_login:
			openLogin();
			break;
		case R.id.btn_regist:
			// 跳转到注册界面
			openRegister();

			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	class GuidePagerAdapter extends FragmentPagerAdapter {
		private List<BaseFragment> pages = new ArrayList<BaseFragment>();

		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * An empty list is ignored and the current pages stay, so through this method the pages
		 * can only be replaced, never cleared.
		 */
		public void setItems(List<BaseFragment> list) {
			if (!CommonUtils.isCollectionEmpty(list)) {
				pages.clear();
				pages.addAll(list);
			}
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null for positions at or past the list size, or when there are no pages,
			// instead of letting List.get throw.
			return CommonUtils.isCollectionEmpty(pages)
					|| position >= pages.size() ? null : (Fragment) pages
					.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Falls back to the superclass title when the list cannot supply the position, and
			// otherwise asks that page fragment for its own title.
			return CommonUtils.isCollectionEmpty(pages)
					|| position >= pages.size() ? super
					.getPageTitle(position) : pages.get(position)
					.getPageTitle();
		}

		@Override
		public int getCount() {
			// The count equals the number of pages last set, which is four after onSubmit.
			return pages != null ? pages.size() : 0;
		}
	}
}
