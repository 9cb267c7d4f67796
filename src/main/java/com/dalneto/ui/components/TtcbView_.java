/*
 * View with a title and content label that inflates its inner layout on the first onFinishInflate.
 * After inflating, its notifier calls back onViewChanged, which binds titleView and contentView
 * and then calls updateViews. The build factories call onFinishInflate straight away, because
 * views built in code don't get that call from layout inflation.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TtcbView_ extends LabeledItemView implements HasViews, OnViewChangedListener
{
	/**
	 * Guards against inflating twice if onFinishInflate runs more than once.
	 */
	private boolean inflated = false;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public TtcbView_(Context context)
	{
		super(context);
		initLayoutInflater();
	}

	public TtcbView_(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initLayoutInflater();
	}

	public static LabeledItemView build(Context context)
	{
		TtcbView_ instance = new TtcbView_(context);
		// A view built in code gets no onFinishInflate from inflation, so it is called here.
		instance.onFinishInflate();

		return instance;
	}

	@Override
	public void onFinishInflate()
	{
		if (!this.inflated)
		{
			this.inflated = true;

			// Passing this as root attaches the inner layout's views to this view.
			inflate(getContext(), R.layout.components_ttcb_inner, this);

			// Runs onViewChanged on the listeners registered with this notifier.
			this.viewChangedNotifier.notifyViewChanged(this);
		}

		super.onFinishInflate();
	}

	private void initLayoutInflater()
	{
		// 这里替换掉
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		// The shared notifier is this view's own while this runs, so the registration goes to
		// viewChangedNotifier.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Keeps the system LayoutInflater in the inherited layoutInflater field.
		this.layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		// 还原
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static LabeledItemView build(Context context, AttributeSet attrs)
	{
		TtcbView_ instance = new TtcbView_(context, attrs);
		instance.onFinishInflate();

		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// Looks up the title by the design support library id and the content by the app's own id.
		this.titleView = (TextView) hasViews.findViewById(android.support.design.R.id.title);
		this.contentView = (TextView) hasViews.findViewById(R.id.content);

		// Called once both views are bound.
		this.updateViews();
	}
}
