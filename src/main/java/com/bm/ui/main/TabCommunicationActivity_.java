/*
 * Extends CommunicationActivity, timing its onCreate and filling its inflater and pager fields.
 * onCreate passes through aroundOnCreate, which logs before and after onCreateBody, indented by
 * CreateTrackAspect.depth and with the elapsed milliseconds. onCreateBody makes the instance
 * notifier current and registers this activity. It then runs the superclass onCreate, restores the
 * old notifier and sets the communication layout. That setContentView fires onViewChanged, which
 * finds the pager and then calls getText. The nested builder launches the activity from a context
 * or a fragment.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabCommunicationActivity_
    extends CommunicationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The instance's own notifier; the registration made during onCreate attaches here, and each
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Set once by the static block and shared by the join point that every onCreate creates.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
    	TabCommunicationActivity_.onSubmit();
    }

    private static void onSubmit() {
        Factory factory = new Factory("TabCommunicationActivity_.java", TabCommunicationActivity_.class);
        // The recorded signature is the public onCreate of this class with one Bundle argument and
        // a void return.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.main.TabCommunicationActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The join point uses this activity as both this and target, with the bundle as its only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        TabCommunicationActivity_.aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs when onCreate starts and ends, with the time it took.
    private static final java.lang.Object aroundOnCreate(TabCommunicationActivity_ ajc$target, android.os.Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
		String signature = ajc$aroundClosure.getSignature().getDeclaringTypeName();
		// The indent is computed from depth before the increment, so nested timed onCreate calls
		// print one level deeper and both lines of a call match.
		String indent = CreateTrackAspect.indentFor(ajc$aspectInstance, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		// The reported time is after minus before in milliseconds; for example, 500 ms then 560 ms
		// logs 60.
		Date before = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(before)), 6);
		ajc$target.onCreateBody(savedInstanceState, ajc$aroundClosure);
		Date after = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - before.getTime())), 6);
		// Lowering depth lets the next timed onCreate start at the outer level.
		CreateTrackAspect.depth--;
		return null;
    }

    private void onCreateBody(Bundle savedInstanceState, JoinPoint jp) {
        // While this notifier is current, registerOnViewChangedListener in initInjectedFields
        // attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initInjectedFields(savedInstanceState);
        // Runs after injection, so CommunicationActivity.onCreate already has its inflater.
        super.onCreate(savedInstanceState);
        // The old notifier is restored only after the superclass onCreate has run.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so onViewChanged runs once the layout is in place.
        setContentView(R.layout.layout_act_communication);
    }

    private void initInjectedFields(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // layout_inflater is the Android service name for LayoutInflater, which is why the cast
        // holds.
        inflater = ((LayoutInflater) getSystemService("layout_inflater"));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the super call so that listeners find the new views; the two
        // overloads below keep the same order.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static TabCommunicationActivity_.TabCommunicationActivityIntentBuilder intentFor(Context context) {
        return new TabCommunicationActivity_.TabCommunicationActivityIntentBuilder(context);
    }

    public static TabCommunicationActivity_.TabCommunicationActivityIntentBuilder intentFor(Fragment fragment) {
        return new TabCommunicationActivity_.TabCommunicationActivityIntentBuilder(fragment);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first non-repeated press of key code 4 calls onBackPressed
        // directly; super.onKeyDown still runs afterwards for every key.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	public void onViewChanged(HasViews hasViews) {
        // pager is assigned before getText is called; a layout without R.id.pager leaves it null.
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        getText();
    }

    public static class TabCommunicationActivityIntentBuilder
        extends ActivityIntentBuilder<TabCommunicationActivity_.TabCommunicationActivityIntentBuilder>
    {

        private Fragment fragment;

        public TabCommunicationActivityIntentBuilder(Context context) {
            super(context, TabCommunicationActivity_.class);
        }

        public TabCommunicationActivityIntentBuilder(Fragment fragment) {
            // The fragment must be attached, because its activity is the context the Intent is
            // built with.
            super(fragment.getActivity(), TabCommunicationActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Built from a fragment, the result is delivered to that fragment.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // Only an Activity context can receive a result and use lastOptions; any other
                // context gets a plain start, and the request code is dropped.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
