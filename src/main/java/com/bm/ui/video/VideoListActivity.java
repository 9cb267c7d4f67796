/*
 * Shows a tabbed pager whose pages are fragments supplied by VideoTypePresenter. After views are
 * injected, getText titles the header, wires the back button, attaches a fresh adapter to the
 * pager and tab indicator, and only then registers the activity with the presenter. Fragments
 * arrive later through showSelectableItems, which swaps them into the adapter and refreshes both
 * the pager and the tabs.
 */
package com.bm.ui.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.presentation.videolist.VideoTypePresenter;
import com.bm.presentation.view.adapter.TabPagerAdapter;
import com.bm.presentation.view.item.ItemSelectionView;
import com.bm.ui.BaseActivity;
import com.bm.ui.BaseFragment;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_video)
public class VideoListActivity extends BaseActivity implements
		View.OnClickListener, ItemSelectionView {

	@Bean
	protected VideoTypePresenter presenter;

	@ViewById
	protected ViewPager viewPager;

	@ViewById
	protected TabPageIndicator tabIndicator;

	private TabPagerAdapter adapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, VideoMainActivity_.class);
		context.startActivity(intent);
	}

	/**
	 * Runs after injection, so viewPager, tabIndicator and header are bound. setView comes last so
	 * the adapter already exists if the presenter delivers fragments right away.
	 */
	@AfterViews
	protected void getText() {
		header.setHeaderTitle("孕妇课堂");
		header.setBackOnClickLinstener(this);
		header.showBackButton();

		adapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The indicator reads its tabs from the pager's adapter, so the adapter must be set on the
		// pager first.
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setVisibility(View.VISIBLE);
		
		presenter.setView(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the header's back button is handled, and it closes the activity.
		case R.id.baseheader_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void showSelectableItems(List<BaseFragment> fragments) {
		adapter.setFragments(fragments);
		adapter.notifyDataSetChanged();
		tabIndicator.notifyDataSetChanged();
	}

	@Override
	public String getPageName() {
		return "视频列表";
	}

}
