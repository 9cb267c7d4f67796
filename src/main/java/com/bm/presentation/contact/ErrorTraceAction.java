/*
 * Shared error callback that casts whatever the Rx stream delivers to Throwable and prints its
 * stack trace.
 */
package com.bm.presentation.contact;

import rx.functions.Action1;

final class ErrorTraceAction implements Action1
{
	private static final ErrorTraceAction INSTANCE = new ErrorTraceAction();

	private ErrorTraceAction()
	{
	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object object)
	{
		((Throwable) object).printStackTrace();
	}
}
