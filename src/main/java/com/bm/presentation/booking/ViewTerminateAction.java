package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DepartmentPickerView;

import rx.functions.Action0;

/**
 * The action will refresh the area list view
 * when the stream terminates.
 *
 * you could apply this action with the following code:
 * <code>
 * Observable.just(1)
 *  .doOnTerminate(ViewTerminateAction.of(view))
 * </code>
 *
 * @see rx.Observable#doOnTerminate(Action0)
 * @see DepartmentPickerView#refresh()
 */
final class ViewTerminateAction implements Action0 {
    private final DepartmentPickerView view;

    private ViewTerminateAction(DepartmentPickerView view) {
        this.view = view;
    }

    public static Action0 of(DepartmentPickerView view) {
        return create(view);
    }

    private static Action0 create(DepartmentPickerView view) {
        return new ViewTerminateAction(view);
    }

    /**
     * doOnTerminate calls this on completion and on error, so the view refreshes even when a
     * request fails or every result was filtered out.
     */
    @Override
    public void call() {
        view.refresh();
    }
}
