/*
 * Pages through a fixed list of prebuilt views with titles. instantiateItem adds the item's view
 * to the container and returns that view as the page key, which isViewFromObject matches by
 * identity. destroyItem removes the same view while keeping it in items for reuse.
 */
package com.bm.presentation.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<PageItem> items = new ArrayList<PageItem>();
      
    /**
     * A null or empty list is ignored and the old pages stay; a non-empty list is kept by
     * reference, and nothing is notified here.
     */
    public void setItems(List<PageItem> pageItems) {
        if (!CommonUtils.isCollectionEmpty(pageItems)) {
            this.items = pageItems;
        }
    }
    
    public static class PageItem {
        public View view;
        public String title;

        public PageItem(View view, String title) {
            this.view = view;
            this.title = title;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes straight from the PageItem; a position outside items throws.
        return items.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(items.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position).getView();
        container.addView(view);
        return view;
    }

}
