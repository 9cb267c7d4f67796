/*
 * When run, calls MyServicesActivity_.superHideEmptyView, so hiding the empty view can be posted
 * to a Handler.
 */
package com.bm.ui.vip;

class MyServicesHideEmptyRunnable
implements Runnable
{

	private final MyServicesActivity_ activity;

	MyServicesHideEmptyRunnable(MyServicesActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.superHideEmptyView();
	}
}
