/*
 * Customizes item setup and exit for a ViewTransitionManager transition on the user info screen.
 * For the user_logo item it reuses a drawable already on the ImageView, or else loads the user's
 * avatar as a circle with a placeholder. Every item then goes through the base onItemInitView.
 */
package com.bm.ui.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.bm.presentation.Util.ImageLoader;
import com.dalneto.ui.components.ViewTransitionManager;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

class UserLogoVisibilityListener extends ViewTransitionManager.LoggingItemVisibilityListener {
	final UserInfoActivity userInfoActivity;

	UserLogoVisibilityListener(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	@Override
	public void onItemInitView(View v, int index) {
		switch (index) {
		case R.id.user_logo:
			ImageView imageView = (ImageView)v;
			Drawable d = imageView.getDrawable();
			if (d != null) {
				imageView.setImageDrawable(d);
			} else {
				ImageLoader.loadCircleWithPlaceholder(v.getContext(), Util2.getUserAvatarUrl(userInfoActivity.userInfo), imageView,R.drawable.patient_no_head);
			}
			break;
		default:
			break;
		}

		super.onItemInitView(v, index);
	}

	@Override
	public boolean onExited() {
		// On exit the VIP mark animates to scale 1.0 on both axes over 500 ms with an
		// accelerate-decelerate curve, starting from whatever scale it has.
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(ObjectAnimator.ofFloat(userInfoActivity.vipMark, "scaleX", 1.0f),
				ObjectAnimator.ofFloat(userInfoActivity.vipMark, "scaleY", 1.0f));
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.setDuration(500L).start();

		return super.onEntered();
	}
}
