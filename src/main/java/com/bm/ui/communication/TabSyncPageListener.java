/*
 * Moves the activity's tab selection to match the ViewPager: page 0 checks tabs_message, page 1
 * checks tabs_contact, and other positions change nothing. It reads activity.tabGroup, so it works
 * only after getText has set that field.
 */
package com.bm.ui.communication;

import android.support.v4.view.ViewPager;

import com.example.beautifulmumu.R;

class TabSyncPageListener extends ViewPager.SimpleOnPageChangeListener {
    final SpecialistDiagnosisActivity activity;

    TabSyncPageListener(SpecialistDiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0: {
                activity.tabGroup.check(R.id.tabs_message);
                break;
            }
            case 1: {
                activity.tabGroup.check(R.id.tabs_contact);
                break;
            }
            default:
                break;
        }
    }
}
