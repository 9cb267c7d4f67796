/*
 * Extends CheckableButton so that its click binding runs once the view is fully built. Each
 * constructor registers the button with its own notifier, and the first onFinishInflate fires that
 * notifier, which calls back onViewChanged and then bindClick. The static create factories build
 * the view in code and call onFinishInflate themselves, because no layout inflater will.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckableButton_ extends CheckableButton implements
        HasViews, OnViewChangedListener {

    /**
     * Guards against a second notification, so bindClick runs only once even when onFinishInflate
     * is called by a factory and again later.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public CheckableButton_(Context context) {
        super(context);
        registerListener();
    }

    public CheckableButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public CheckableButton_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListener();
    }

    public static CheckableButton create(Context context) {
        CheckableButton_ ext_cb = new CheckableButton_(context);
        ext_cb.onFinishInflate();
        return ext_cb;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // registerOnViewChangedListener registers with whichever notifier is current, so this
        // view's notifier is swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CheckableButton create(Context context, AttributeSet attrs) {
        CheckableButton_ ext_cb = new CheckableButton_(context, attrs);
        ext_cb.onFinishInflate();
        return ext_cb;
    }

    public static CheckableButton create(Context context, AttributeSet attrs, int defStyle) {
        CheckableButton_ ext_cb = new CheckableButton_(context, attrs, defStyle);
        ext_cb.onFinishInflate();
        return ext_cb;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bindClick();
    }

}
