/*
 * Hosts a fold layout in which the cog list and a detail fragment are shown. Once views are bound
 * it sets the header, gives the fold layout the fragment manager and registers itself with the
 * MessagePresenter. getText puts the list fragment into the fold container, reusing it by tag, and
 * drops any detail fragment. showToast adds a detail fragment for a message. List item clicks come
 * back through onCogItemClick, which converts the item's bottom edge into fold-layout coordinates
 * for the presenter. Back presses go to the fold layout first.
 */
package com.bm.ui.cog;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bm.presentation.paging.MessagePresenter;
import com.bm.presentation.view.selectable.SelectableNotifier;
import com.bm.ui.BaseActivity;
import com.bm.ui.components.anim.FoldLayout;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_cogmain)
public class CogMainActivity extends BaseActivity implements SelectableNotifier,CogListFragment.CogItemClickListener{

	@ViewById
    protected FoldLayout foldLayout;
	/**
	 * Tag used to find and reuse the existing list fragment.
	 */
	private static final String LIST_TAG = "_tag_list";
    
    public static void start(Context context) {
        // Starts the CogMainActivity_ subclass, which performs the view and click binding.
        Intent starter = new Intent(context, CogMainActivity_.class);
        context.startActivity(starter);
    }

    @Bean
    protected MessagePresenter presenter;
    
	@AfterViews
	protected void onSubmit() {
        initMainHeader();
        initFoldLayout();
    }
	
	private void initMainHeader() {
		header.setHeaderTitle("每日必读");
		header.showBackButton();
	}

	private void initFoldLayout() {
		foldLayout.setFragmentManager(getSupportFragmentManager());
		presenter.setView(this);
	}

	@Override
	public String getPageName() {
		return "每日必读";
	}
	

	@Click({R.id.baseheader_back , R.id.tv_other})
	protected void findRootView(View view) {
		// Only the back button acts; a tv_other click falls to default and does nothing.
		switch (view.getId()) {
		case R.id.baseheader_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// The activity closes only when the fold layout is absent or reports that it did not
		// consume the press.
		if (foldLayout == null || !foldLayout.handleBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void showToast(String message, int resId) {
		CogDetailFragment detail = CogDetailFragment.newInstance(message);
		foldLayout.setFoldCenter(resId);
		// The "detail" tag is the one getText looks up. commitAllowingStateLoss lets this commit
		// even after state has been saved.
		getSupportFragmentManager().beginTransaction().add(foldLayout.getId(), detail, "detail").commitAllowingStateLoss();
	}
	@Override
	public void getText() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(LIST_TAG);
		// An existing list fragment is reused so it keeps its loaded items; otherwise a new one is
		// built.
		if(mainFragment == null) {
			mainFragment = CogListFragment.newInstance();
		}
		Fragment detailFragment = getSupportFragmentManager().findFragmentByTag("detail");
		
		transaction.replace(foldLayout.getId(), mainFragment, LIST_TAG);
		if(detailFragment != null) {
			transaction.remove(detailFragment);
		}
		// A plain commit throws if it runs after the activity has saved its state.
		transaction.commit();
	}
	
	@Override
	public void onCogItemClick(View rootView, String transitionName, int footerHeight) {
		presenter.showMessage(transitionName, computeFoldOffset(rootView, footerHeight));
	}
	
	/**
	 * Vertical position of view.y + footerHeight, measured from the top of the fold layout.
	 * @param view
	 * @return
	 */
	private int computeFoldOffset(View view, int footerHeight) {
		int[] array = new int[2];
		foldLayout.getLocationInWindow(array);
		
		int[] array2 = new int[2];
		view.getLocationInWindow(array2);
		// Example: fold layout at window y 100, item at y 300, footerHeight 360 gives 560.
		return (array2[1] + footerHeight - array[1]);
	}
}
