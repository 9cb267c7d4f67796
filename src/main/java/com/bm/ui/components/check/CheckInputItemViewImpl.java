/*
 * Concrete CheckInputItemView that inflates its layout into itself and looks up the title, content
 * and check box. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate inflates once and fires that notifier, and onViewChanged then assigns the fields
 * and attaches the text watcher. The create methods call onFinishInflate themselves, so views
 * built in code can be bound at once.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckInputItemViewImpl extends CheckInputItemView implements HasViews, OnViewChangedListener {

    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckInputItemViewImpl(Context context) {
        super(context);
        init_();
    }

    public CheckInputItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CheckInputItemView create(Context context) {
        CheckInputItemViewImpl instance = new CheckInputItemViewImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    // inflates the layout only once
    @Override
    public void onFinishInflate() {
    	// The flag stops a repeated onFinishInflate call from inflating the layout a second time.
    	if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.check_item_layout_not_input, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
    	super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped in only for this registration and then restored. This
        // ties the instance to its own notifier and leaves the previous one in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        content = ((EditText) hasViews.findViewById(R.id.content));
        checkBox = ((CheckBox) hasViews.findViewById(R.id.cb));
        title = ((TextView) hasViews.findViewById(android.support.design.R.id.title));
        // This must run after the lookups, since the watcher is added to content.
        setupListeners();
    }

    public static CheckInputItemView create(Context context, AttributeSet attrs) {
        CheckInputItemViewImpl instance = new CheckInputItemViewImpl(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
