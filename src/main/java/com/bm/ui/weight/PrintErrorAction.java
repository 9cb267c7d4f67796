/*
 * Shared error handler for Rx subscriptions; it casts the emitted object to Throwable and prints
 * its stack trace.
 */
package com.bm.ui.weight;

import rx.functions.Action1;

final class PrintErrorAction implements Action1
{
    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction()
    {
    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object o)
    {
        ((Throwable) o).printStackTrace();
    }
}
