/*
 * Singleton flatMap function that turns each contact list into an Observable emitting its elements
 * one by one in list order.
 */
package com.bm.presentation.doctor;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1
{
	private static final ListToObservable INSTANCE = new ListToObservable();

	private ListToObservable()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return Observable.from((Iterable) (List) object);
	}
}
