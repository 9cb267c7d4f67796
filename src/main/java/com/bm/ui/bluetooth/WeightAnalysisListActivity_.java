/*
 * Wraps creation of the weight analysis list screen in timed logging, reads its header text and
 * title from intent extras, and binds its refresh layout, empty view, list and back button once a
 * layout is set. onCreate builds an AspectJ join point from the static signature and hands it to
 * traceOnCreate, which logs around onCreateWithViews. That method registers this activity on its
 * own notifier, creates the presenter and reads the extras, all before the inherited onCreate
 * runs. Any setContentView overload fires onViewChanged, which binds the views and then calls
 * initViews and initViews4. showEmptyView and hideEmptyView post their work to the main thread,
 * and the nested builder writes the two extras into the launch intent.
 */
package com.bm.ui.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.contact.WeightPresenterImpl;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightAnalysisListActivity_
    extends WeightAnalysisListActivity
    implements HasViews , OnViewChangedListener
{

    /**
     * Keys read by bindRefresh. The builder's headerText and title methods write the same literal
     * strings, so a change on one side must be matched on the other.
     */
    public final static String HEADER_TEXT_EXTRA = "header_text";
    public final static String TITLE_EXTRA = "title";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private static JoinPoint.StaticPart onCreateSignature = null;

    static {
        initSignatures();
    }

    private static void initSignatures() {
        Factory factory = new Factory("WeightAnalysisListActivity_.java", WeightAnalysisListActivity_.class);
        onCreateSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.bluetooth.WeightAnalysisListActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateSignature, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Used by the posted runnables to reach the inherited implementations
    static void callSuperShowEmptyView(WeightAnalysisListActivity_ activity) {
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(WeightAnalysisListActivity_ activity) {
        activity.superHideEmptyView();
    }

    // Logs the start time and the duration of onCreate around the actual creation
    private final Object traceOnCreate(WeightAnalysisListActivity_ weightAnalysisListActivity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect trackAspect, org.aspectj.lang.ProceedingJoinPoint pjp) {
        String signture = pjp.getSignature().getDeclaringTypeName();
        // The indent comes from the depth before it is raised, so a traced onCreate that runs
        // inside this one logs one level deeper; depth is lowered again afterwards.
        String indentStr = CreateTrackAspect.indentFor(trackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        {
            Date locat = new Date();
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, signture, DateUtils.formatDateTimeMillisAlt(locat)), 6);
            onCreateWithViews(weightAnalysisListActivity, savedInstanceState, pjp);
            Date tracLocat = new Date();
            // Milliseconds between the two stamps; for example 2000 ms and 2075 ms give 75.
            long traceElapse = (tracLocat.getTime() - locat.getTime());
            Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentStr, signture, DateUtils.formatDateTimeMillisAlt(tracLocat), traceElapse), 6);
        }
        CreateTrackAspect.depth--;
        return null;
    }

    private final void onCreateWithViews(WeightAnalysisListActivity_ weightAnalysisListActivity, Bundle savedInstanceState, JoinPoint jp) {
        // Makes this activity's notifier current so that init_ registers the listener on it; the
        // previous notifier is put back once the inherited onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(weightAnalysisListActivity.viewChangedNotifier_);
        weightAnalysisListActivity.init_(savedInstanceState);
        // Runs with the presenter, headerText and title already set by init_. No layout is set
        // here, so view binding waits for whichever setContentView call the screen makes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before the inherited onCreate, so that method can already use the presenter.
        presenter = WeightPresenterImpl.create(this);
        bindRefresh();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so onViewChanged always runs
        // against the new layout.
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

    public static WeightAnalysisListActivity_.WeightAnalysisListIntentBuilder intentBuilder(Context context) {
        return new WeightAnalysisListActivity_.WeightAnalysisListIntentBuilder(context);
    }

    public static WeightAnalysisListActivity_.WeightAnalysisListIntentBuilder intentBuilder(Fragment fragment) {
        return new WeightAnalysisListActivity_.WeightAnalysisListIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called by hand only on SDK levels below 5 and only for the first back
        // event (repeat count 0). super.onKeyDown still receives every event.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        // emptyView stays a plain View. The refresh layout and the list are cast, so a view of
        // another type under their ids throws ClassCastException.
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        // The back button is optional: if the layout has no baseheader_back view, no listener is
        // attached and no error occurs.
        if (view_baseheader_back!= null) {
            view_baseheader_back.setOnClickListener(new WeightAnalysisListClickListener(this));
        }
        // initViews and then initViews4 run only after every field above has been assigned.
        initViews();
        initViews4();
    }

    private void bindRefresh() {
        // getExtras() returns null when the intent carries no extras, which leaves both fields
        // unchanged. A field is overwritten only when its key is present: a present key with a
        // null value sets the field to null, while an absent key keeps the old value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(HEADER_TEXT_EXTRA)) {
                headerText = ((String) extras_.getString(HEADER_TEXT_EXTRA));
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = ((String) extras_.getString(TITLE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the replacing intent. For example, a new intent carrying only
        // "title" updates title and keeps the earlier headerText.
        bindRefresh();
    }

    @Override
    public void showEmptyView() {
        // Posts instead of running inline, so the call returns at once and the work runs later on
        // the main thread; the posted task holds a reference to this activity.
        handler_.post(new WeightAnalysisListLoadTask(this));
    }

    @Override
    public void hideEmptyView() {
        // Both show and hide go through the same handler queue, so their tasks run in the order
        // the calls were made.
        handler_.post(new WeightAnalysisListRefreshTask(this));
    }

    public static class WeightAnalysisListIntentBuilder
        extends ActivityIntentBuilder<WeightAnalysisListActivity_.WeightAnalysisListIntentBuilder>
    {

        private Fragment fragment_;

        public WeightAnalysisListIntentBuilder(Context context) {
            super(context, WeightAnalysisListActivity_.class);
        }

        public WeightAnalysisListIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WeightAnalysisListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment receives the result itself, and an Activity context launches through
            // ActivityCompat with any stored options. Any other Context uses a plain
            // startActivity, where requestCode is not used.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public WeightAnalysisListActivity_ .WeightAnalysisListIntentBuilder headerText(String headerText) {
            // Writes the value under the key that bindRefresh reads into headerText, and returns
            // the builder so calls can be chained.
            return super.extra("header_text", headerText);
        }

        public WeightAnalysisListActivity_ .WeightAnalysisListIntentBuilder title(String title) {
            return super.extra("title", title);
        }

    }

    /**
     * Reaches the inherited showEmptyView directly. Calling showEmptyView here would hit the
     * override above, which only posts again instead of running the inherited behavior.
     */
    private void superShowEmptyView() {
        super.showEmptyView();
    }

    private void superHideEmptyView() {
        super.hideEmptyView();
    }

}
