/*
 * Specialist clinic screen with two DiagnosisFragment pages, 特诊预约 and 义诊预约, in a ViewPager. Its
 * RadioGroup tabs come from a layout inflated into the header's title slot. onCheckedChanged and
 * TabSyncPageListener keep tab and page in step in both directions. getText does all setup after
 * views are bound, including registering a DiagnosisCloseReceiver for a close broadcast that
 * onDestroy unregisters.
 */
package com.bm.ui.communication;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.bm.common.CommonUtils;
import com.bm.receiver.DiagnosisCloseReceiver;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.fragments.DiagnosisFragment;
import com.dalneto.ui.components.DefaultHeader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_specialist_clinic)
public class SpecialistDiagnosisActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Package-visible so that TabSyncPageListener can check tabs; it stays null until getText
     * assigns it.
     */
    protected RadioGroup tabGroup;

    private TabPagerAdapter tabAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @ViewById
    protected DefaultHeader headerView;

    @ViewById
    protected ViewPager viewPager;

    @SystemService
    protected LayoutInflater inflater;

    private BroadcastReceiver receiver;

    public static void start(Context context) {
        Intent starter = new Intent(context, SpecialistDiagnosisActivity_.class);
        context.startActivity(starter);
    }

    /**
     * The page listener is built here but attached only in getText, after tabGroup is set, so it
     * cannot fire on a null tabGroup.
     */
    public SpecialistDiagnosisActivity() {
        pageChangeListener = new TabSyncPageListener(this);
    }

    @SuppressLint("InflateParams")
    @AfterViews
    public void getText() {
        // The layout is inflated with a null root because Util2.replaceView puts it in place of
        // the title view, hence the InflateParams suppression.
        View contentView = inflater.inflate(R.layout.component_tab_diagnosis_item, null);
        Util2.replaceView(headerView.getTitleView(), contentView, true);
        tabGroup = (RadioGroup) contentView.findViewById(R.id.tabs);

        headerView.hideRightButton();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headerView.showHiddenView(this);
        }

        tabGroup.setOnCheckedChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);

        onSubmit();

        Util2.registerBus((Object) this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Util2.setTranslucentStatus(this.getWindow(), true);
        }

        receiver = new DiagnosisCloseReceiver(this);

        // A failed registration is only logged. onDestroy likewise swallows the
        // IllegalArgumentException Android throws when unregistering a receiver that was never
        // registered.
        try {
            IntentFilter intentFilter = new IntentFilter("com.mb.action.diagnosis.close");
            registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPageName() {
        return "专家门诊";
    }

    /**
     * Builds the pages in tab order: index 0 uses dtpClass 2 and index 1 uses dtpClass 1, both
     * with isCheck 1. This order must match the ids used in onCheckedChanged and
     * TabSyncPageListener.
     */
    private void onSubmit() {
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();

        DiagnosisFragment consult = (DiagnosisFragment) DiagnosisFragment.builder().dtpClass(2).isCheck(1).title("特诊预约").build();
        fragmentList.add(consult);

        DiagnosisFragment meet = (DiagnosisFragment) DiagnosisFragment.builder().dtpClass(1).isCheck(1).title("义诊预约").build();
        fragmentList.add(meet);

        tabAdapter.setFragments(fragmentList);

        viewPager.setAdapter(tabAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // tabs_contact selects page 1, and every other id, including tabs_message, falls back to
        // page 0.
        int currentItem = 0;
        switch (checkedId) {
            case R.id.tabs_contact:
                currentItem = 1;
                break;
            default:
                break;
        }

        viewPager.setCurrentItem(currentItem, true);
    }

    @Override
    @Click(2131690165)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so getItem
     * is consulted only for pages not yet created.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(List<Fragment> fragmentList) {
            // A list that isCollectionEmpty reports as empty is ignored and the previous one kept;
            // that list starts empty, so getCount is 0 until a list is set.
            if (CommonUtils.isCollectionEmpty(fragmentList)) return;
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
