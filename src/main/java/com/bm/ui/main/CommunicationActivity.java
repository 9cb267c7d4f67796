/*
 * Hosts a two-page messaging screen: page 0 is the IM kit's conversation fragment and page 1 a
 * contacts fragment, switched by swiping the pager or by a tab group placed in the header. getText
 * runs after views are bound; it sets up the header, wires the tab and page listeners, fills the
 * pager through onSubmit and registers for bus events. Selecting a page checks its tab and
 * checking a tab moves the pager, so the two stay in step.
 */
package com.bm.ui.main;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.bm.common.CommonUtils;
import com.bm.data.entity.event.CommunicationFormSwitchEvent;
import com.bm.data.entity.event.CommunicationResumeEvent;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.FindDoctorActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.special.ResideMenu.ResideMenu;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_communication)
public class CommunicationActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @ViewById
    protected ViewPager pager;

    /**
     * Not injected by view lookup; getText fills it from the inflated header tab layout, so it is
     * null until getText has run.
     */
    protected RadioGroup tabGroup;

    @SystemService
    protected LayoutInflater inflater;

    private FragmentListAdapter adapter;

    @AfterViews
    public void getText() {
        // The tab layout is inflated without a parent and handed to Util2.replaceView with the
        // header's title view, which is why the tabs are looked up in this container and not in
        // the activity layout.
        View container = inflater.inflate(R.layout.component_tab_comm_item, null);
        Util2.replaceView(header.getTitleView(), container, true);
        tabGroup = (RadioGroup) container.findViewById(R.id.tabs);
        header.setBackOnClickLinstener(this);
        header.setRightBtnOnClicklistener(this);
        header.setBackIcon(R.drawable.nav_menu, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackMargins(Util2.dipToPixels(this, 10), 0, 0, 0);
        header.setBackButtonText("");
        header.setRightButtonBackgroud(R.drawable.nav_menu_plues);
        header.setRightButtonSize(Util2.dipToPixels(this, 26), Util2.dipToPixels(this, 26));
        header.setRightButtonText("");
        // showHiddenView is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            header.showHiddenView(this);
        }

        tabGroup.setOnCheckedChangeListener(this);
        pager.setOnPageChangeListener(pageChangeListener);
        onSubmit();
        Util2.registerBus(this);
    }

    /**
     * Holds a fixed list of fragment instances; FragmentPagerAdapter asks getItem for a position
     * only when it has no fragment there yet, and getItem returns the stored instance instead of
     * making a new one.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public FragmentListAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Repeated calls append further pages; lists that CommonUtils.isCollectionEmpty reports as
         * empty are skipped.
         */
        public void addFragments(List<Fragment> fragments) {
            if (!CommonUtils.isCollectionEmpty(fragments)) {
                this.fragments.addAll(fragments);
            }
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

    private void onSubmit() {
        adapter = new FragmentListAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of adding fixes the page indices that onPageSelected and onCheckedChanged
        // assume: conversations at 0, contacts at 1.
        fragmentList.add(Fragment.instantiate(this, ((YWIMKit) YWAPI.getIMKitInstance()).getConversationFragmentClass().getName()));
        fragmentList.add(ContactFragment2.builder().create());
        adapter.addFragments(fragmentList);
        pager.setAdapter(adapter);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener(){
        @Override
        public void onPageSelected(int position) {
            switch (position)
            {
                case 0:
                    // Page 0 gets ResideMenu.removeIgnoredView(pager) and page 1 gets ResideMenu.addIgnoredView(pager). onResume and onPause
                    // repeat the same pairing.
                    ResideMenu.removeIgnoredView(pager);
                    tabGroup.check(R.id.tabs_message);
                    break;
                case 1:
                    ResideMenu.addIgnoredView(pager);
                    tabGroup.check(R.id.tabs_contact);
                break;
            }
        }
    };

    @Override
    protected void onResume() {
        // On resume, addIgnoredView is reapplied only when page 1 is showing; onPause always applies removeIgnoredView.
        if(pager.getCurrentItem() == 1)
            ResideMenu.addIgnoredView(pager);
        EventBus.getDefault().post(new CommunicationResumeEvent());
        super.onResume();
    }

    @Override
    protected void onPause() {
        ResideMenu.removeIgnoredView(pager);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Util2.unregisterBus(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "通讯录";
    }

    /**
     * Indices outside 0 to count-1 are ignored; with two pages, 1 scrolls to contacts, while 2 or
     * -1 leave the pager where it is.
     */
    public void onEventMainThread(CommunicationFormSwitchEvent event) {
        int pageIndex = event.pageIndex;
        if (pageIndex >= 0 && pageIndex < adapter.getCount())
            pager.setCurrentItem(pageIndex, true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than tabs_contact, tabs_message included, maps to page 0.
        int pageIndex = 0;
        switch (checkedId)
        {
            case R.id.tabs_contact:
                pageIndex = 1;
                break;
        }
        pager.setCurrentItem(pageIndex, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // The back button carries the menu icon, so it posts MainMenuOperationEvent.
            case R.id.baseheader_back:
                EventBus.getDefault().post(new MainMenuOperationEvent());
                break;
            case R.id.baseheader_func:
                FindDoctorActivity.launch(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips the superclass handling and returns false, reporting the key as not consumed,
        // so the default Back behavior does not run here; other keys take the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;
        else
            return super.onKeyDown(keyCode, event);
    }
}
