/*
 * Adapts a DeviceListPresenter to an Rx Action1: each emitted item is cast to UniResult and
 * passed, with the captured presenter, to DeviceListPresenter.handleResult.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ResultConsumer2 implements Action1
{
	private final DeviceListPresenter presenter;

	private ResultConsumer2(DeviceListPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 of(DeviceListPresenter presenter)
	{
		return new ResultConsumer2(presenter);
	}

	@Override
	public void call(Object object)
	{
		DeviceListPresenter.handleResult(presenter, (UniResult) object);
	}
}
