/*
 * Forwards a dialog button click to ShotTask.onDismissClicked, which dismisses the dialog and runs
 * the outer activity's onDialogClosed hook. Instances come only from create, because the
 * constructor is private.
 */
package com.bm.ui;

import android.content.DialogInterface;


final class ShotTaskClickListener implements DialogInterface.OnClickListener {
	private final ShotBaseActivity.ShotTask task;

	private ShotTaskClickListener(ShotBaseActivity.ShotTask task) {
		this.task = task;
	}

	public static DialogInterface.OnClickListener create(
			ShotBaseActivity.ShotTask task) {
		return (DialogInterface.OnClickListener) newInstance(task);
	}

	private static Object newInstance(ShotBaseActivity.ShotTask task) {
		return new ShotTaskClickListener(task);
	}

	public void onClick(DialogInterface dialog, int which) {
		task.onDismissClicked(dialog, which);
	}
}
