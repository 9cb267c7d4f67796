/*
 * Pages a list of prepared Views in a ViewPager, where each page View serves as its own key
 * object. setPages must supply the list before the pager asks for items, and a null or empty list
 * gives a count of zero.
 */
package com.bm.presentation.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {


    private List<View> pages;

    @Override
    public int getCount() {
        if (pages == null || pages.size() == 0){
            return 0;
        }
        return pages.size();
    }

    /**
     * The identity check works because instantiateItem returns the page View itself as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {

        return view == o;
    }

    public void setPages(List<View> pages) {
        this.pages = pages;
    }

    /**
     * Detaches the page from its current ViewPager parent first, because a View that already has a
     * parent cannot be added to another one. The page is then inserted at index 0.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //在ViewPager中添加一个View


        if (pages.get(position % pages.size()).getParent() != null) {
            ((ViewPager) pages.get(position % pages.size()).getParent()).removeView(pages.get(position % pages.size()));
        }

        ((ViewPager) container).addView(pages.get(position % pages.size()), 0);
        return pages.get(position % pages.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //移除
        container.removeView(pages.get(position % pages.size()));

    }

}
