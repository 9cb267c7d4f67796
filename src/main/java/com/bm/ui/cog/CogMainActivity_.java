/*
 * Subclass of CogMainActivity that wires its views, presenter and click handling, with onCreate
 * wrapped in the same timing trace as the detail fragment. Inside the trace, the activity
 * registers on its own view-change notifier, creates the presenter through MessagePresenterImpl,
 * runs the parent's onCreate and then sets layout_act_cogmain. Every setContentView overload fires
 * the notifier, and onViewChanged binds foldLayout, attaches the header click listeners and calls
 * onSubmit. The nested builder starts the activity from a context or from a fragment, routing
 * results to the fragment when one was given.
 */
package com.bm.ui.cog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.paging.MessagePresenterImpl;
import com.bm.ui.components.anim.FoldLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CogMainActivity_ extends CogMainActivity implements HasViews, OnViewChangedListener {

    private static JoinPoint.StaticPart joinPoint = null;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CogMainActivity_.java", CogMainActivity_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.cog.CogMainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, savedInstanceState);
        // The trace prints the declaring type com.bm.ui.cog.CogMainActivity_ taken from joinPoint,
        // before and after creation, with the elapsed milliseconds.
        traceOnCreate(this, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    private static final Object traceOnCreate(CogMainActivity_ _this, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect me, ProceedingJoinPoint jp0) {
        String s = jp0.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(me, CreateTrackAspect.depth);
        // Any traced creation nested inside this onCreate, such as a fragment's view, logs one
        // indent level deeper.
        CreateTrackAspect.depth++;
        Date begin = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, s, DateUtils.formatDateTimeMillisAlt(begin)), 6);
        _this.onCreateWithNotifier(savedInstanceState, jp0);
        Date end = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, s, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - begin.getTime())), 6);
        CreateTrackAspect.depth--;
        // onCreate is void, so the trace returns null and the caller discards it.
        return null;
    }

    private final void onCreateWithNotifier(Bundle savedInstanceState, JoinPoint jp) {
        // Swapped so the registration in initPresenter lands on viewChangedNotifier_. The swap is
        // undone before setContentView, which still fires this activity's own notifier directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // The presenter exists before super.onCreate, so parent code run there can use it.
        initPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate; this call fires onViewChanged through the
        // override below.
        setContentView(R.layout.layout_act_cogmain);
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = MessagePresenterImpl.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call reruns onViewChanged, including its onSubmit call.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static CogMainActivity_.CogMainActivityBuilder intentBuilder(Context context) {
        return new CogMainActivity_.CogMainActivityBuilder(context);
    }

    public static CogMainActivity_.CogMainActivityBuilder intentBuilderFromFragment(Fragment fragment) {
        return new CogMainActivity_.CogMainActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, a first, non-repeated back key press is sent to onBackPressed;
        // the event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The container id comes from a library's R class rather than the app's; foldLayout is
        // null if no such view exists.
        foldLayout = (FoldLayout) hasViews.findViewById(com.alibaba.openim.kit.R.id.container);
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        // Listeners are attached only when the header views exist in the layout.
        if (view_baseheader_back!= null) {
            view_baseheader_back.setOnClickListener(new FirstCogMainClickListener(this));
        }
        View view_baseheader_func = hasViews.findViewById(R.id.baseheader_func);
        if (view_baseheader_func!= null) {
            view_baseheader_func.setOnClickListener(new SecondCogMainClickListener(this));
        }
        // Runs after the views and listeners are in place.
        CogMainActivity_.super.onSubmit();
    }

    public static class CogMainActivityBuilder extends ActivityIntentBuilder<CogMainActivity_.CogMainActivityBuilder> {

        private Fragment fragment;

        public CogMainActivityBuilder(Context context) {
            super(context, CogMainActivity_.class);
        }

        public CogMainActivityBuilder(Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), CogMainActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment-based builder starts through the fragment, so the result is delivered to
            // the fragment.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive results, so requestCode is dropped and
                    // the activity is simply started.
                    context.startActivity(intent);
                }
            }
        }

    }

}
