/*
 * Adds layout inflation and view binding to WeightDashPanel: each constructor registers the
 * instance with its own OnViewChangedNotifier, and onFinishInflate inflates
 * component_weight_dash_panel into the panel and notifies that notifier. onViewChanged then looks
 * up the value text and the pointer and hands control to onViewsReady.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightDashPanel_ extends WeightDashPanel implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeightDashPanel_(Context context) {
        super(context);
        init_();
    }

    public WeightDashPanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WeightDashPanel_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate from an inflater, so each build factory calls
     * it itself to inflate and bind.
     */
    public static WeightDashPanel build(Context context) {
        WeightDashPanel_ instance = new WeightDashPanel_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and bound a second time if onFinishInflate
        // runs again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.component_weight_dash_panel, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, then restores the previous
        // one, so the listener is attached to this view's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static WeightDashPanel build(Context context, AttributeSet attrs) {
        WeightDashPanel_ instance = new WeightDashPanel_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static WeightDashPanel build(Context context, AttributeSet attrs, int defStyleAttr) {
        WeightDashPanel_ instance = new WeightDashPanel_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueView = ((TextView) hasViews.findViewById(R.id.value));
        pointer = ((ProgressImage) hasViews.findViewById(R.id.pointer));
        onViewsReady();
    }

}
