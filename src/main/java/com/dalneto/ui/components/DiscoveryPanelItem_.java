/*
 * Subclass of DiscoveryPanelItem that inflates the panel layout into itself on its first
 * onFinishInflate, then looks up the icon, title and description views and hands control to
 * updateViews. The createItem factories call onFinishInflate themselves, so items built in code
 * are filled in the same way as items inflated from XML.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscoveryPanelItem_
    extends DiscoveryPanelItem
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents a second inflation when onFinishInflate runs once from a factory and again later.
     */
    private boolean alreadyInflated_ = false;

    public static DiscoveryPanelItem createItem(Context context) {
    	DiscoveryPanelItem_ instance = new DiscoveryPanelItem_(context);
    	instance.onFinishInflate();
        return instance;
    }

    public DiscoveryPanelItem_(Context context) {
        super(context);
        registerViewListener();
    }

	public static DiscoveryPanelItem createItem(Context context,
			AttributeSet attrs) {
		DiscoveryPanelItem_ instance = new DiscoveryPanelItem_(context, attrs);
    	instance.onFinishInflate();
        return instance;
	}
	
    public DiscoveryPanelItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewListener();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.panel_item_discovery, this);
            // Triggers onViewChanged, so the view fields are bound and updateViews has run before
            // super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // Registration goes to a shared current notifier; swapping in this instance's notifier
        // only for the call and then restoring the previous one ties this listener to its own
        // notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconImage = (ImageView) hasViews.findViewById(android.support.design.R.id.image);
        descText = (TextView) hasViews.findViewById(R.id.desc);
        titleText = (TextView) hasViews.findViewById(android.support.design.R.id.title);
        updateViews();
    }

}
