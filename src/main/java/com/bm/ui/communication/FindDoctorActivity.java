/*
 * Hosts four doctor-search tabs (recommended, by department, by area and hot hospitals) in a
 * ViewPager with a tab indicator. It also lets the header's search button slide a popup in through
 * SlideAnimator. The @AfterViews method getText styles the header, creates the animator and builds
 * the tabs through onSubmit. When a result with request code 511 comes back, the next onResume
 * slides the popup out after 250 ms.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.bm.ui.BaseFragment;
import com.bm.ui.communication.fragments.AreaListFragmentNew;
import com.bm.ui.communication.fragments.DoctorDepartFragment;
import com.bm.ui.communication.fragments.RecommendDoctorFragment2;
import com.bm.ui.communication.fragments.RecommendHospitalFragmentNew;
import com.bm.presentation.view.adapter.TabPagerAdapter;
import com.bm.ui.util.SlideAnimator;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

/**
 * 查找医生
 */
@EActivity(R.layout.layout_act_search_doctor)
public class FindDoctorActivity extends BaseActivity implements View.OnClickListener {
	
	@ViewById
	protected ViewPager viewPager;
	@ViewById
    protected TabPageIndicator tabIndicator;
	
	/**
	 * Null until getText runs, which is why onResume checks it.
	 */
	SlideAnimator popupMenuHelper;
	/**
	 * The only view the popup animator treats as one of the other views is baseContainer.
	 */
	private View[] tabViews;
	
	@SystemService protected LayoutInflater 			layoutInflater;
	/**
	 * Set by onActivityResult and cleared by onResume once the popup is slid out.
	 */
	private boolean needsRefresh = false;
	private TabPagerAdapter tabAdapter;
	
	private final static int REQUEST_CODE_ADD_DOCTOR = 511;
	
	@AfterViews
    protected void getText() {    
	    header.setHeaderTitle(R.string.find_doctor);
	    
	    header.setRightButtonBackgroud(R.drawable.header_func_search_selector);
        // Makes a 35dp square, converted to pixels, and the empty text leaves only the search
        // icon.
        header.setRightButtonSize(Util2.dipToPixels(this, 35), Util2.dipToPixels(this, 35));
        header.setRightButtonText("");
        
        // The translucent status bar and the header's hidden view apply only on API 19 or above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	Util2.setTranslucentStatus(getWindow(), true);
        	header.showHiddenView(this);
        }
        
        popupMenuHelper = new SlideAnimator(this);
        tabViews = new View[] { baseContainer };
        
        onSubmit();
	}
	
	private void onSubmit() {
		// Tab order follows the list order, and each tab's title comes from setPageTitle. Each
		// fragment is created by class name with no arguments.
		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		BaseFragment fragment = (BaseFragment) BaseFragment.instantiate(this, RecommendDoctorFragment2.class.getName());
		fragment.setPageTitle(getString(R.string.by_recommend));
		fragments.add(fragment);
		
		fragment = (BaseFragment)Fragment.instantiate(this, DoctorDepartFragment.class.getName());
		fragment.setPageTitle(getString(R.string.by_depart));
		fragments.add(fragment);
		
		fragment = (BaseFragment)Fragment.instantiate(this, AreaListFragmentNew.class.getName());
		fragment.setPageTitle(getString(R.string.by_area));
		fragments.add(fragment);
		
		fragment = (BaseFragment)Fragment.instantiate(this, RecommendHospitalFragmentNew.class.getName());
		fragment.setPageTitle(getString(R.string.by_hotHospital));
		fragments.add(fragment);
		
		tabAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);
        // The indicator is attached after the adapter is set, so it can read the pages and their
        // titles.
        tabIndicator.setViewPager(viewPager);	
	}
	
	@Override
	@Click({ R.id.baseheader_back, R.id.baseheader_func })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		case R.id.baseheader_func:
			showPopupMenu();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// For example, returning with request code 511 sets needsRefresh, so this resume slides
		// the popup out after 250 ms and resets the flag to run only once.
		if (popupMenuHelper != null && needsRefresh) {
			// 需要刷新
			popupMenuHelper.slideOutDelayed(250);
			needsRefresh = false;
		}
		
		super.onResume();
	}
	
	@Override
	public String getPageName() {
	    return "找医生";
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is ignored, so even a cancelled result with this request code triggers the
		// refresh.
		if (REQUEST_CODE_ADD_DOCTOR == requestCode) {
			needsRefresh = true;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void showPopupMenu() {
		// Taps during an animation are dropped so the slide is not restarted mid-way.
		if (popupMenuHelper.isAnimating()) {
			return;
		}
		
		popupMenuHelper.setListener(new SearchDoctorTransitionListener(this))
			.setView(header)
			.setOtherViews(tabViews)
			.slideIn();
	}
	
	public static void launch(Context context) {
	    Intent intent = new Intent(context, AddDoctorActivity_.class);
	    context.startActivity(intent);
	}
}
