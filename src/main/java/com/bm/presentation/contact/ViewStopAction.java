/*
 * Rx Action0 bound to one ItemSelectionView when it is built; every call invokes cancel on that
 * view and does nothing else.
 */
package com.bm.presentation.contact;

import com.bm.presentation.view.measure.ItemSelectionView;

import rx.functions.Action0;

final class ViewStopAction implements Action0
{
	private final ItemSelectionView view;

	private ViewStopAction(ItemSelectionView view)
	{
		this.view = view;
	}

	public static Action0 of(ItemSelectionView view)
	{
		return new ViewStopAction(view);
	}

	@Override
	public void call()
	{
		view.cancel();
	}
}
