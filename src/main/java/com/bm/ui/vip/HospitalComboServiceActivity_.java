/*
 * Extends HospitalComboActivity to list the combo services of one hospital. Before the superclass
 * onCreate runs, init_ registers for view changes, creates both presenters and reads hid, imageUrl
 * and hospitalName from the intent. No layout is set here, so onViewChanged runs only when a
 * setContentView overload is called. It then binds the refresh layout, empty view and list, and
 * calls initViews and init. showEmptyView and hideEmptyView are posted to a main-looper Handler
 * and reach the superclass through static callSuper entry points.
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
import com.bm.presentation.combo.ComboServicePresenterImpl;
import com.bm.presentation.model.mapper.ComboServiceConverterFactory;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.dalneto.ui.components.CircleRefreshLayout;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalComboServiceActivity_
    extends HospitalComboActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by the IntentBuilder_ setters and loadExtras.
     */
    public static final String EXTRA_HID = "hid";
    public static final String EXTRA_IMAGE_URL = "image_url";
    public static final String EXTRA_HOSPITAL_NAME = "hospital_name";
    /**
     * Made current during init_ and super.onCreate, and fired by each setContentView overload.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ =
        new OnViewChangedNotifier();

    /**
     * Main-looper handler, so empty-view changes posted from any thread run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creation is timed by traceOnCreate. The static part it needs is set when the class
        // loads.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }

    /**
     * Unlike the sibling activities, this sets no layout. The presenters and extras are ready
     * before super.onCreate, and binding waits for a setContentView call.
     */
    private final void injectAndCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hospitalPresenter = ComboServicePresenterImpl.create(this);
        comboPresenter = ComboServiceConverterFactory.create(this);
        // Runs after the presenters exist. A missing key leaves its field unchanged.
        loadExtras();
    }

    /**
     * Each overload notifies after the view is installed, so the lookups in onViewChanged see the
     * new hierarchy.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static HospitalComboServiceActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new HospitalComboServiceActivity_.IntentBuilder_(context);
    }

    public static HospitalComboServiceActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new HospitalComboServiceActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is dispatched by hand only below platform level 5.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are bound before initViews and init run, so both can use them. An id missing
        // from the layout leaves its field null.
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        initViews();
        init();
    }

    private void loadExtras() {
        Bundle tmp_extras = getIntent().getExtras();
        if (tmp_extras != null) {
            if (tmp_extras.containsKey(EXTRA_HID)) {
                hid = tmp_extras.getString(EXTRA_HID);
            }
            if (tmp_extras.containsKey(EXTRA_IMAGE_URL)) {
                imageUrl = tmp_extras.getString(EXTRA_IMAGE_URL);
            }
            if (tmp_extras.containsKey(EXTRA_HOSPITAL_NAME)) {
                hospitalName = tmp_extras.getString(EXTRA_HOSPITAL_NAME);
            }
        }
    }

    /**
     * Re-reads hid, imageUrl and hospitalName from a replaced intent. Nothing already on screen is
     * reloaded here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Both empty-view calls only queue work and return. The superclass body runs later on the main
     * thread, even when the caller is already on it.
     */
    @Override
    public void hideEmptyView() {
        handler_.post(new HospitalComboLoadRunnable(this));
    }

    @Override
    public void showEmptyView() {
        handler_.post(new HospitalComboRefreshRunnable(this));
    }

    // Entry points for the posted runnables to run the superclass implementations
    static void callSuperHideEmptyView(HospitalComboServiceActivity_ activity) {
        activity.superHideEmptyView();
    }

    static void callSuperShowEmptyView(HospitalComboServiceActivity_ activity) {
        activity.superShowEmptyView();
    }

    /**
     * Exposes the superclass bodies to the static entry points. Calling the overrides instead
     * would post again without end.
     */
    private void superHideEmptyView() {
        super.hideEmptyView();
    }

    private void superShowEmptyView() {
        super.showEmptyView();
    }

    /**
     * Built once when the class loads and reused for every creation.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;

    private static void initStaticParts() {
        Factory jpf = new Factory("HospitalComboServiceActivity_.java", HospitalComboServiceActivity_.class);
        onCreateStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onCreate", "com.bm.ui.vip.HospitalComboServiceActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 44);
    }

    static {
        initStaticParts();
    }

    /**
     * Logs before and after injectAndCreate at level 6, indented by the shared depth, which is
     * raised before the call and lowered after it. Example: timestamps of 2000 ms and 2045 ms log
     * 45 ms.
     */
    private static final Object traceOnCreate(HospitalComboServiceActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect helper, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(helper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;

        Date beforeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatDateTimeMillisAlt(beforeTime)), 6);
        activity.injectAndCreate(savedInstanceState, proceedingJoinPoint);
        Date afterTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils.formatDateTimeMillisAlt(afterTime), afterTime.getTime() - beforeTime.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Fluent launcher for the hospital screen. The Fragment constructor uses the fragment's
     * activity as context and routes the result back to the fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HospitalComboServiceActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, HospitalComboServiceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HospitalComboServiceActivity_.class);
            fragment_ = fragment;
        }

        /**
         * With no fragment, an Activity context starts the screen for a result with lastOptions,
         * while any other context starts it plainly and drops requestCode.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment_ == null) {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            } else {
                fragment_.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Each setter stores one string extra and returns the builder, so calls chain and a
         * repeated key keeps the last value.
         */
        public HospitalComboServiceActivity_.IntentBuilder_ hid(String value) {
            return super.extra(EXTRA_HID, value);
        }

        public HospitalComboServiceActivity_.IntentBuilder_ imageUrl(String value) {
            return super.extra(EXTRA_IMAGE_URL, value);
        }

        public HospitalComboServiceActivity_.IntentBuilder_ hospitalName(String value) {
            return super.extra(EXTRA_HOSPITAL_NAME, value);
        }

    }
}
