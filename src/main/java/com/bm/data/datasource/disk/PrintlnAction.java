/*
 * Success handler for the DiskCache.put subscription: prints the status string returned by
 * DiskCache.writeContent to the PrintStream given at construction, which there is System.out.
 */
package com.bm.data.datasource.disk;

import java.io.PrintStream;

import rx.functions.Action1;

final class PrintlnAction implements Action1 {
    private final PrintStream out;

    private PrintlnAction(PrintStream out) {
        this.out = out;
    }

    public static Action1 forStream(PrintStream out) {
        return create(out);
    }

    private static Action1 create(PrintStream out) {
        return new PrintlnAction(out);
    }

    @Override
    public void call(Object obj) {
        this.out.println((String) obj);
    }
}
