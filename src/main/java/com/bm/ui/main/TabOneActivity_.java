/*
 * Times the onCreate of TabOneActivity and wires up its views. aroundOnCreate logs before and
 * after onCreateBody, indented by the shared CreateTrackAspect.depth, and reports the elapsed
 * milliseconds. onCreateBody makes this activity's notifier current while it injects fields and
 * runs the superclass onCreate, then restores the old notifier and sets the tab-one layout. The
 * setContentView override fires the notifier, so onViewChanged assigns the text views, attaches
 * the click listeners and finally calls onSubmit. The nested builder starts this activity from a
 * context or a fragment.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.contact2.ContextHealthMetricPresenter;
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

/**
 * Extends TabOneActivity, injecting the application and presenter and binding its text views
 * and click targets when a content view is set.
 */
public final class TabOneActivity_
    extends TabOneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The listener registered during onCreate attaches to this per-instance notifier, and every
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Set once by the static block and reused by each onCreate to build its join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
    	TabOneActivity_.bindProperties();
    }

    private static void bindProperties() {
        Factory factory = new Factory("TabOneActivity_.java", TabOneActivity_.class);
        // The recorded signature is the public onCreate of this class with one Bundle argument and
        // a void return.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.main.TabOneActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries this activity as both this and target, with the bundle as its
        // only argument.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        TabOneActivity_.aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs when onCreate starts and ends, with the time it took.
    private static final java.lang.Object aroundOnCreate(TabOneActivity_ ajc$target, android.os.Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
		String signature = ajc$aroundClosure.getSignature().getDeclaringTypeName();
		// The indent is computed from depth before it is raised, so a nested timed onCreate logs
		// one level deeper and both of its lines line up.
		String indent = CreateTrackAspect.indentFor(ajc$aspectInstance, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		// The elapsed time is after minus before in milliseconds; for example, 3000 ms then 3085
		// ms logs 85.
		Date before = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(before)), 6);
		ajc$target.onCreateBody(savedInstanceState, ajc$aroundClosure);
		Date after = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - before.getTime())), 6);
		// Putting depth back keeps later timed onCreate calls at the correct indentation.
		CreateTrackAspect.depth--;
		return null;
    }

    private void onCreateBody(Bundle savedInstanceState, JoinPoint jp) {
        // Makes this activity's notifier current and keeps the previous one to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initInjectedFields(savedInstanceState);
        // app and presenter are set before this call, so TabOneActivity.onCreate can rely on
        // them.
        super.onCreate(savedInstanceState);
        // Restored only after the superclass onCreate, so any setContentView made inside it still
        // reaches onViewChanged, because registration has already happened.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which triggers onViewChanged for the tab-one layout.
        setContentView(R.layout.layout_act_tabone_new);
    }

    private void initInjectedFields(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which here is this activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BMApplication_.getInstance();
        // The presenter is created with this activity as its context.
        presenter = ContextHealthMetricPresenter.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the super call so that view lookups see the new layout; the two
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

    public static TabOneActivity_.TabOneActivityIntentBuilder intentFor(Context context) {
        return new TabOneActivity_.TabOneActivityIntentBuilder(context);
    }

    public static TabOneActivity_.TabOneActivityIntentBuilder intentFor(Fragment fragment) {
        return new TabOneActivity_.TabOneActivityIntentBuilder(fragment);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first non-repeated press of key code 4 calls onBackPressed;
        // super.onKeyDown still runs for every key.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the view tree just set, and an id missing from the layout
        // leaves its field null.
        averageBmiView = ((TextView) hasViews.findViewById(R.id.averageBmi));
        heartDateView = ((TextView) hasViews.findViewById(R.id.heart_last_date));
        lastWeightView = ((TextView) hasViews.findViewById(R.id.lastWeight));
        bmiDateView = ((TextView) hasViews.findViewById(R.id.bmi_last_date));
        weightDateView = ((TextView) hasViews.findViewById(R.id.weight_last_date));
        growWeightView = ((TextView) hasViews.findViewById(R.id.growWeight));
        devicesView = ((TextView) hasViews.findViewById(R.id.look_devices));
        averageHeartView = ((TextView) hasViews.findViewById(R.id.averageHeart));
        {
            // A click target gets a listener only if the view is found, so a layout without one of
            // these ids just has no handler for it.
            View view = hasViews.findViewById(R.id.layout_go_bmi);
            if (view!= null) {
                view.setOnClickListener(new TabOneClickListener1(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_go_weight);
            if (view!= null) {
                view.setOnClickListener(new TabOneClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.layout_go_heart);
            if (view!= null) {
                view.setOnClickListener(new TabOneClickListener3(this));
            }
        }
        // devicesView also serves as a click target, reusing the reference found above instead of
        // a second lookup.
        if (devicesView!= null) {
            devicesView.setOnClickListener(new TabOneClickListener4(this));
        }
        {
            View view = hasViews.findViewById(R.id.baseheader_back);
            if (view!= null) {
                view.setOnClickListener(new TabOneClickListener5(this));
            }
        }
        {
        	View view = hasViews.findViewById(R.id.layout_go_temp);
        	if(view != null){
                view.setOnClickListener(new TabOneClickListener6(this));
        	}
        }
        // onSubmit runs last, after every view field and listener is in place.
        onSubmit();
    }

    public static class TabOneActivityIntentBuilder
        extends ActivityIntentBuilder<TabOneActivity_.TabOneActivityIntentBuilder>
    {

        private Fragment fragment;

        public TabOneActivityIntentBuilder(Context context) {
            super(context, TabOneActivity_.class);
        }

        public TabOneActivityIntentBuilder(Fragment fragment) {
            // The fragment must be attached, because its activity is the context used to build the
            // Intent.
            super(fragment.getActivity(), TabOneActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Built from a fragment, the result returns to that fragment's onActivityResult.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context can take a result and lastOptions; any other context is
                // started plainly, and the request code is lost.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
