package com.bm.ui.setting;

/**
 * Captures the nickname at construction and passes it to the base showNickname when run.
 */
class ShowNicknameRunnable implements Runnable {
	final UserInfoActivity_ userInfoActivity;
	final String nickname;

	ShowNicknameRunnable(UserInfoActivity_ activity, String nickname) {
		this.userInfoActivity = activity;
		this.nickname = nickname;
	}

	@Override
	public void run() {
		UserInfoActivity_.invokeSuperShowNickname(userInfoActivity, nickname);
	}
}
