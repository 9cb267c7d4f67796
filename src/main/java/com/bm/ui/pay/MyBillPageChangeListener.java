/*
 * Keeps the header tabs and ResideMenu's ignored views in step with the pager of a
 * MyBillActivityNew.
 */
package com.bm.ui.pay;

import android.support.v4.view.ViewPager;

import com.example.beautifulmumu.R;

class MyBillPageChangeListener
  extends ViewPager.SimpleOnPageChangeListener
{

  final MyBillActivityNew activity;

  MyBillPageChangeListener(MyBillActivityNew activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Page 0 removes the pager from ResideMenu's ignored views and checks tabs_recharge; page 1
    // adds it and checks tabs_task; any other position changes nothing.
    switch (position) {
      case  0 :
        com.special.ResideMenu.ResideMenu.removeIgnoredView(activity.viewPager);
        activity.tabsGroup.check(R.id.tabs_recharge);
        break;
      case  1 :
        com.special.ResideMenu.ResideMenu.addIgnoredView(activity.viewPager);
        activity.tabsGroup.check(R.id.tabs_task);
        break;

    }
  }

}
