/*
 * One guide page whose only content is a background drawable. The drawable id arrives as the
 * backgroundResId fragment argument, and once the views are bound, showProgress hides the shared
 * header and paints mainView with that resource.
 */
package com.bm.ui.login;

import android.view.View;

import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import com.bm.ui.BaseFragment;

@EFragment
public class GuideFragment extends BaseFragment {
	@ViewById
	protected View mainView;
	@FragmentArg
	protected int backgroundResId;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_guide;
	}

	@Override
	protected String getPageName() {
		return "guide";
	}

	@AfterViews
	protected void showProgress() {
		header.setVisibility(View.GONE);
		mainView.setBackgroundResource(backgroundResId);
	}
}
