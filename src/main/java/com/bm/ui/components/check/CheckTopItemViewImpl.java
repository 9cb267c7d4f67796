/*
 * Concrete CheckTopItemView that inflates the top layout into itself and looks up the inner
 * container, child container and border. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires it, so onViewChanged
 * assigns the fields and then calls afterViews. The create methods call onFinishInflate, so
 * setDelegate can use innerContainer right after create.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckTopItemViewImpl extends CheckTopItemView implements HasViews, OnViewChangedListener {

    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckTopItemViewImpl(Context context) {
        super(context);
        init_();
    }

    public CheckTopItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CheckTopItemView create(Context context) {
        CheckTopItemViewImpl instance = new CheckTopItemViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    // inflates the layout only once
    @Override
    public void onFinishInflate() {
    	// Keeps the layout from being inflated a second time on a repeated onFinishInflate call.
    	if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.check_item_layout_top, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
    	super.onFinishInflate();
    }

    private void init_() {
        // Replaces the static notifier only while this instance registers, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        innerContainer = ((ViewGroup) hasViews.findViewById(R.id.innerViewContainer));
        container = ((ViewGroup) hasViews.findViewById(com.alibaba.openim.kit.R.id.container));
        border = hasViews.findViewById(R.id.border);
        // afterViews is called only after all three fields are assigned.
        afterViews();
    }

    public static CheckTopItemView create(Context context, AttributeSet attrs) {
        CheckTopItemViewImpl instance = new CheckTopItemViewImpl(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
