/*
 * Subclass of UploadImageView that fills its injected fields by hand: each constructor sets the
 * application instance and the upload repository. The static create methods call onFinishInflate
 * themselves, because a view built in code is never inflated.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.app.shell.BMApplication_;
import com.bm.data.repository.CheckItemRepositoryImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadImageViewInjected
        extends UploadImageView
        implements HasViews
{

    private boolean injected = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public UploadImageViewInjected(Context context) {
        super(context);
        injectFields();
    }

    public UploadImageViewInjected(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectFields();
    }

    public static UploadImageView create(Context context) {
        UploadImageViewInjected view = new UploadImageViewInjected(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the notification to one, even if onFinishInflate runs again after create
        // already called it.
        if (!injected) {
            injected = true;
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectFields() {
        // This view's own notifier is swapped in only while fields are set, and the previous
        // global one is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        app = BMApplication_.getInstance();
        uploadService = CheckItemRepositoryImpl.create(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static UploadImageView create(Context context, AttributeSet attrs) {
        UploadImageViewInjected view = new UploadImageViewInjected(context, attrs);
        view.onFinishInflate();
        return view;
    }

}
