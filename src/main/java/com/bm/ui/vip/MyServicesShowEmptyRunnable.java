/*
 * When run, calls MyServicesActivity_.superShowEmptyView, so showing the empty view can be posted
 * to a Handler.
 */
package com.bm.ui.vip;

class MyServicesShowEmptyRunnable
implements Runnable
{

	private final MyServicesActivity_ activity;

	MyServicesShowEmptyRunnable(MyServicesActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.superShowEmptyView();
	}
}
