/*
 * Animator listener for FindDoctorActivity. When the animation ends and the activity's
 * popupMenuHelper reports the slide state IN, it opens SearchDotctorActivityNew_ for a result and
 * applies the search_in and search_out animations.
 */
package com.bm.ui.communication;

import com.bm.ui.util.SlideAnimator;
import com.example.beautifulmumu.R;

class SearchDoctorTransitionListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final FindDoctorActivity activity;

    SearchDoctorTransitionListener(FindDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator transition) {
        super.onAnimationStart(transition);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator transition) {
        super.onAnimationEnd(transition);

        if (activity.popupMenuHelper.getState() == SlideAnimator.SlideState.IN) {
            activity.startPageForResult(SearchDotctorActivityNew_.class,511);
            // overridePendingTransition applies to the start just requested, so it must follow
            // that call.
            activity.overridePendingTransition(R.anim.search_in, R.anim.search_out);
        }
    }
}
