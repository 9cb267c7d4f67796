/*
 * Runnable that calls userInfoActivity.finishTransition when run and holds the activity strongly
 * for as long as the runnable is referenced; wrap and the private wrapCopy each build a new
 * instance.
 */
package com.bm.ui.setting;

final class FinishTransitionRunnable implements Runnable {
	private final UserInfoActivity userInfoActivity;

	private FinishTransitionRunnable(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	private static Runnable wrapCopy(UserInfoActivity userInfoActivity) {
		return new FinishTransitionRunnable(userInfoActivity);
	}

	public static Runnable wrap(UserInfoActivity userInfoActivity) {
		return new FinishTransitionRunnable(userInfoActivity);
	}

	@Override
	public void run() {
		userInfoActivity.finishTransition();
	}
}
