/*
 * Concrete CheckShowItemView that inflates the show layout into itself and assigns the check box
 * and title. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and notifies it, which runs onViewChanged. The create
 * methods call onFinishInflate immediately, so a view made in code has its fields set before
 * bindEntity uses them.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckShowItemViewImpl extends CheckShowItemView implements HasViews, OnViewChangedListener {

    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckShowItemViewImpl(Context context) {
        super(context);
        init_();
    }

    public CheckShowItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CheckShowItemView create(Context context) {
        CheckShowItemViewImpl instance = new CheckShowItemViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    // inflates the layout only once
    @Override
    public void onFinishInflate() {
    	// Guards against inflating the layout twice if onFinishInflate is called again.
    	if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.check_item_layout_show, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
    	super.onFinishInflate();
    }

    private void init_() {
        // Swaps the static notifier in only to register this instance, then restores the previous
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkBox = ((CheckBox) hasViews.findViewById(R.id.cb));
        // Only these two fields exist in this row type; there is no content view to look up.
        title = ((TextView) hasViews.findViewById(android.support.design.R.id.title));
    }

    public static CheckShowItemView create(Context context, AttributeSet attrs) {
        CheckShowItemViewImpl instance = new CheckShowItemViewImpl(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
