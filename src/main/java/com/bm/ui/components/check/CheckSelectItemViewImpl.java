/*
 * Concrete CheckSelectItemView that inflates its select layout into itself and looks up the check
 * box, content text, title and content container. Each constructor registers the instance with its
 * own OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier so
 * onViewChanged can assign the fields. Both create methods call onFinishInflate directly, so the
 * returned view can be passed to bindEntity straight away.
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

public final class CheckSelectItemViewImpl extends CheckSelectItemView implements HasViews, OnViewChangedListener {

    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckSelectItemViewImpl(Context context) {
        super(context);
        init_();
    }

    public CheckSelectItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CheckSelectItemView create(Context context) {
        CheckSelectItemViewImpl instance = new CheckSelectItemViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    // inflates the layout only once
    @Override
    public void onFinishInflate() {
    	// The flag stops a repeated onFinishInflate call from inflating the layout a second time.
    	if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.check_item_layout_select, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
    	super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only while this instance registers, then the previous
        // one is put back, so other views' registrations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkBox = ((CheckBox) hasViews.findViewById(R.id.cb));
        content = ((TextView) hasViews.findViewById(R.id.content));
        title = ((TextView) hasViews.findViewById(android.support.design.R.id.title));
        // No setup runs after the lookups. The click listener on contentContainer is attached
        // later, in bindView.
        contentContainer = hasViews.findViewById(R.id.contentContainer);
    }

    public static CheckSelectItemView create(Context context, AttributeSet attrs) {
        CheckSelectItemViewImpl instance = new CheckSelectItemViewImpl(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
