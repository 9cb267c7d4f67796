/*
 * Wraps the service detail screen so that its creation is timed and logged, its intent extras are
 * in place before its own setup runs, and callers can start it through a fluent intent builder.
 * onCreate goes through traceOnCreate, which logs around invokeOnCreate. That method installs this
 * instance's notifier, registers the activity as its listener, copies the extras into inherited
 * fields, runs the superclass onCreate and then restores the previous notifier. Each later
 * setContentView fires onViewChanged, which binds the views, wires the back button and calls
 * initViews and getText. Requests to show or hide the empty view are posted to a main-thread
 * handler instead of running inline.
 */
package com.bm.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IComboSubItem;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.Date;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MyServiceDetailActivity_ extends MyServiceDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * Intent extra keys shared by two sides: the builder's setters write them and loadExtras reads
     * them back into the inherited fields of matching names. Changing a key on one side only would
     * leave that field unset on arrival.
     */
    public final static String EXTRA_ORDER_NO = "order_no";
    /**
     * Notifier owned by this instance. It is the current notifier only during invokeOnCreate, and
     * the setContentView overrides fire it so that its listener, this activity, binds its views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public final static String EXTRA_PRICE = "price";
    public final static String EXTRA_SID = "sid";
    public final static String EXTRA_IMAGE_URL = "image_url";
    public final static String EXTRA_HOSPITAL_NAME = "hospital_name";
    public final static String EXTRA_ORDER_TIME = "order_time";
    public final static String EXTRA_VIPSET_ITEM = "vipset_item";
    public final static String EXTRA_DEPART_NAME = "depart_name";
    public final static String EXTRA_SERVICE_NAME = "service_name";
    /**
     * Static description of the onCreate execution. It is built once when the class loads and
     * reused for every join point that onCreate makes.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyServiceDetailActivity_.java", MyServiceDetailActivity_.class);
        // Describes onCreate(Bundle) on this class as a method-execution join point. The declaring
        // type recorded here is the name that traceOnCreate prints.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.vip.MyServiceDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 52);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds a join point with this activity as both this and target, plus the saved state.
        // The same object goes to traceOnCreate twice, once in its proceeding form.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
        MyServiceDetailActivity_.traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Logs one line before and one after the real creation, then returns null. The indent is taken
     * at the current shared depth before depth is raised, so an onCreate traced while this one
     * runs logs one level deeper; depth is lowered again afterwards. The second line reports
     * elapsed milliseconds as the difference of the two timestamps: starts at 1000 and ends at
     * 1042 give 42.
     */
    private static final Object traceOnCreate(final MyServiceDetailActivity_ activity, final Bundle savedInstanceState, final JoinPoint joinPoint, final CreateTrackAspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        String methodFullName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date now = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(now)), 6);
        // The real creation runs between the two timestamps, so the measured time covers extras
        // loading, the superclass onCreate and any view binding it triggers.
        activity.invokeOnCreate(savedInstanceState, proceedingJoinPoint);
        Date then = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodFullName, DateUtils.formatDateTimeMillisAlt(then), then.getTime() - now.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    // Entry points for the posted runnables to reach the superclass implementations.
    static void callSuperHideEmptyView(MyServiceDetailActivity_ activity) {
        activity.superHideEmptyView();
    }

    static void callSuperShowEmptyView(MyServiceDetailActivity_ activity) {
        activity.superShowEmptyView();
    }

    /**
     * Makes this instance's notifier current so that the listener registration lands on it, then
     * restores whichever notifier was current before. registerListener must run before
     * super.onCreate: otherwise the extras would not yet be in their fields when setContentView
     * inside the superclass triggers onViewChanged.
     */
    private void invokeOnCreate(Bundle savedInstanceState, final JoinPoint joinPoint) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Runs while this instance's notifier is current: it adds this activity as a listener, then
     * copies the intent extras into fields.
     */
    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * All three content-view overloads let the superclass set the content first and notify
     * afterwards, so onViewChanged always sees the new hierarchy. Calling setContentView again
     * repeats the view lookups and the initViews and getText calls.
     */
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

    /**
     * Entry points to the builder. The Fragment overload makes startForResult deliver the result
     * to that fragment.
     */
    public static MyServiceDetailIntentBuilder intent(Context context) {
        return new MyServiceDetailIntentBuilder(context);
    }

    public static MyServiceDetailIntentBuilder intent(Fragment supportFragment) {
        return new MyServiceDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key (code 4) is routed to onBackPressed
        // here. The event still goes to the superclass in every case.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs through the notifier after each setContentView. findViewById yields null for an id
        // the layout lacks, and of these lookups only the back button is null-checked before use.
        // initViews and getText run last, once every field is bound.
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back!= null) {
            view_baseheader_back.setOnClickListener(new MyServiceDetailClickListener(this));
        }
        initViews();
        getText();
    }

    /**
     * Copies only the extras that are present. A missing key leaves its field unchanged, and an
     * intent without extras changes nothing. For example, if the first intent carried price "10"
     * and a later intent passed to setIntent has no price, price stays "10".
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_VIPSET_ITEM)) {
                vipSetItems = extras_.getParcelableArrayList(EXTRA_VIPSET_ITEM);
            }
            if (extras_.containsKey(EXTRA_DEPART_NAME)) {
                departName = extras_.getString(EXTRA_DEPART_NAME);
            }
            if (extras_.containsKey(EXTRA_SERVICE_NAME)) {
                serviceName = extras_.getString(EXTRA_SERVICE_NAME);
            }
            if (extras_.containsKey(EXTRA_SID)) {
                sid = extras_.getString(EXTRA_SID);
            }
            if (extras_.containsKey(EXTRA_PRICE)) {
                price = extras_.getString(EXTRA_PRICE);
            }
            if (extras_.containsKey(EXTRA_ORDER_TIME)) {
                orderTime = extras_.getString(EXTRA_ORDER_TIME);
            }
            if (extras_.containsKey(EXTRA_IMAGE_URL)) {
                imageUrl = extras_.getString(EXTRA_IMAGE_URL);
            }
            if (extras_.containsKey(EXTRA_HOSPITAL_NAME)) {
                hospitalName = extras_.getString(EXTRA_HOSPITAL_NAME);
            }
            if (extras_.containsKey(EXTRA_ORDER_NO)) {
                orderNo = extras_.getString(EXTRA_ORDER_NO);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replaces the intent and reloads the extras so the fields follow the new intent. Keys
        // missing from it keep their old values.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void hideEmptyView() {
        // Posted to the main handler instead of being called directly, so the work happens on the
        // UI thread after the current call returns. The runnable holds this activity.
        handler_.post(new MyServiceDetailLoadRunnable(this));
    }

    @Override
    public void showEmptyView() {
        handler_.post(new MyServiceDetailRefreshRunnable(this));
    }

    /**
     * Fluent builder for intents that open this activity. Each setter stores one extra under the
     * key that loadExtras reads and returns the builder for chaining.
     */
    public static class MyServiceDetailIntentBuilder
        extends ActivityIntentBuilder<MyServiceDetailIntentBuilder>
    {

        private Fragment fragment_;

        public MyServiceDetailIntentBuilder(Context context) {
            super(context, MyServiceDetailActivity_.class);
        }

        public MyServiceDetailIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment so that
            // startForResult can route the result to it.
            super(fragment.getActivity(), MyServiceDetailActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Chooses who receives the result. A stored fragment comes first; otherwise an
            // Activity context starts through ActivityCompat with the builder's last options. Any
            // other context gets a plain startActivity, so requestCode is dropped and no result
            // returns.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder vipsetItem(ArrayList<IComboSubItem> vipsetItems) {
            // Stored as a list extra, which loadExtras reads back with getParcelableArrayList.
            return super.extra(MyServiceDetailActivity_.EXTRA_VIPSET_ITEM, vipsetItems);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder departName(String departName) {
            return super.extra(MyServiceDetailActivity_.EXTRA_DEPART_NAME, departName);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder serviceName(String serviceName) {
            return super.extra(MyServiceDetailActivity_.EXTRA_SERVICE_NAME, serviceName);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder sid(String sid) {
            return super.extra(MyServiceDetailActivity_.EXTRA_SID, sid);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder price(String price) {
            return super.extra(MyServiceDetailActivity_.EXTRA_PRICE, price);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder orderTime(String orderTime) {
            return super.extra(MyServiceDetailActivity_.EXTRA_ORDER_TIME, orderTime);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder imageUrl(String imageUrl) {
            return super.extra(MyServiceDetailActivity_.EXTRA_IMAGE_URL, imageUrl);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder hospitalName(String hospitalName) {
            return super.extra(MyServiceDetailActivity_.EXTRA_HOSPITAL_NAME, hospitalName);
        }

        public MyServiceDetailActivity_.MyServiceDetailIntentBuilder orderNo(String orderNo) {
            return super.extra(MyServiceDetailActivity_.EXTRA_ORDER_NO, orderNo);
        }

    }

    /**
     * Direct calls to the superclass versions that skip the posting overrides above. They are
     * reached through the static callSuper methods.
     */
    private void superHideEmptyView() {
        super.hideEmptyView();
    }

    private void superShowEmptyView() {
        super.showEmptyView();
    }

}
