/*
 * Shared error callback for the diagnosis subscription; it prints the Throwable's stack trace and
 * nothing more, so the view gets no error message.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class PrintDiagnosisErrorAction implements Action1 {

    private static final PrintDiagnosisErrorAction INSTANCE = new PrintDiagnosisErrorAction();

    private PrintDiagnosisErrorAction() {
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
}
