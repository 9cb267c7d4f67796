/*
 * Zero-argument Rx action bound to one DoctorDetailView that calls refresh when run, with no
 * knowledge of whether the stream succeeded or failed.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DoctorDetailView;

import rx.functions.Action0;

final class ViewRefreshAction2 implements Action0 {
	private final DoctorDetailView view;

	private ViewRefreshAction2(DoctorDetailView view) {
		this.view = view;
	}

	public static Action0 create(DoctorDetailView view) {
		return new ViewRefreshAction2(view);
	}

	@Override
	public void call() {
		this.view.refresh();
	}
}
