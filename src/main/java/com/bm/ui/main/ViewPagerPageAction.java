/*
 * Singleton binding action that moves a ViewPager to the page index it receives, so
 * TabThreeActivity can change pages just by setting currentPageProperty.
 */
package com.bm.ui.main;

import android.support.v4.view.ViewPager;

import com.ogaclejapan.rx.binding.Rx;

final class ViewPagerPageAction implements Rx.Action {

    private static final ViewPagerPageAction INSTANCE = new ViewPagerPageAction();

    private ViewPagerPageAction(){
        
    }
    
    public static Rx.Action getInstance(){
        return INSTANCE;
    }
    
    @Override
    public void call(Object pager, Object page) {
        ((ViewPager)pager).setCurrentItem(((Integer)page).intValue());
    }
}
