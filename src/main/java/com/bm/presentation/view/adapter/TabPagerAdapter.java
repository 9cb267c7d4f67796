/*
 * Serves a fixed list of fragments to a ViewPager. getCount, getItem and getPageTitle all read the
 * stored list, and titles come from each fragment's getPageTitle. The list reference is stored as
 * given, so later changes the caller makes to that list show through.
 */
package com.bm.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bm.common.CommonUtils;
import com.bm.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    public void setFragments(List<BaseFragment> fragments) {
        // A list that CommonUtils.isCollectionEmpty reports as empty is ignored, so the previous
        // list, initially an empty ArrayList, stays.
        if (!CommonUtils.isCollectionEmpty(fragments)) {
            this.fragments = fragments;
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end returns null instead of throwing.
        return !CommonUtils.isCollectionEmpty(fragments) && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions fall back to FragmentPagerAdapter's own title.
        return !CommonUtils.isCollectionEmpty(fragments) && position < fragments.size() ? fragments.get(position).getPageTitle() : super.getPageTitle(position);
    }
}
