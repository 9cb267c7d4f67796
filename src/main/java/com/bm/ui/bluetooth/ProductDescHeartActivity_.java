/*
 * Subclass of ProductDescHeartActivity that sets the fixed layout after the base onCreate, then in
 * onViewChanged fills the three layout fields and wires five click listeners. Each setContentView
 * overload notifies this activity's own notifier, which calls onViewChanged.
 */
package com.bm.ui.bluetooth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the heart product page's entries and their clicks once the layout is set.
 */
public final class ProductDescHeartActivity_
    extends ProductDescHeartActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, but this activity is still registered with
        // its own notifier, so setContentView still reaches onViewChanged.
        setContentView(R.layout.layout_act_product_desc_heart);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        heartTipLayout = ((LinearLayout) hasViews.findViewById(R.id.heart_tip));
        howUseLayout = ((LinearLayout) hasViews.findViewById(R.id.how_use));
        imageKnowledgeLayout = ((LinearLayout) hasViews.findViewById(R.id.image_knowledge));
        // The three layouts are looked up a second time for their listeners, and each listener
        // gets this activity.
        listen(hasViews.findViewById(R.id.heart_tip), new ProductDescHeartClickListener1(this));
        listen(hasViews.findViewById(R.id.how_use), new ProductDescHeartClickListener2(this));
        listen(hasViews.findViewById(R.id.image_knowledge), new ProductDescHeartClickListener3(this));
        listen(hasViews.findViewById(R.id.baseheader_back), new ProductDescHeartClickListener4(this));
        listen(hasViews.findViewById(R.id.buy), new ProductDescHeartClickListener5(this));
        // Runs last, once all fields and listeners are in place.
        getText();
    }

    private static void listen(View view, View.OnClickListener listener) {
        // A view missing from the layout gets no listener instead of causing a
        // NullPointerException.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
