/*
 * Concrete activity for HeartDetailActivity that wires in its repository, intent extra and views,
 * and wraps onCreate in timing logs from CreateTrackAspect. onCreate builds a join point from
 * onCreateStaticPart, which the static block fills in, and hands it to aroundOnCreate, which calls
 * performOnCreate between two log lines. performOnCreate injects dependencies before
 * super.onCreate and then sets the layout. Each setContentView override fires the notifier, which
 * calls onViewChanged to bind tagImage and run afterViews. HeartDetailIntentBuilder starts the
 * screen with a model.
 */
package com.bm.ui.heart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IHeartRateModel;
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

public final class HeartDetailActivity_
        extends HeartDetailActivity
        implements HasViews, OnViewChangedListener {
    /**
     * Extra key shared by withModel, which writes the model, and injectExtras_, which reads it.
     */
    public static final String EXTRA_DATA = "data";

    private final OnViewChangedNotifier viewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint =
                Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Tracking advice woven around onCreate: logs the call start and the elapsed time.
    private static final Object aroundOnCreate(HeartDetailActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint,
                                               CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String name = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // depth is raised for the duration of the call, so nested tracked onCreate calls log with
        // a deeper indent.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indent, name, DateUtils.formatDateTime(start)), 6);
        activity.performOnCreate(savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        // The logged elapsed time is end minus start in milliseconds; a start at 1000 and an end
        // at 1250 give 250.
        Debugger.printLevel("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indent, name, DateUtils.formatDateTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private void performOnCreate(Bundle savedInstanceState, JoinPoint aj_tjp_0) {
        // Swapping in this activity's notifier during initialize and super.onCreate makes
        // listeners registered there attach to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the notifier is restored, so the override below reaches
        // onViewChanged with every injected field already set.
        setContentView(R.layout.layout_act_heartdetail
        );
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // contactService and model are set before super.onCreate, so base-class code run from it
        // can use them.
        contactService = DefaultDoctorRepository.create(this);
        injectExtras_();
    }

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

    public static HeartDetailIntentBuilder intent(Context context) {
        return new HeartDetailIntentBuilder(context);
    }

    public static HeartDetailIntentBuilder intent(Fragment fragment) {
        return new HeartDetailIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, a first back press is turned into onBackPressed explicitly, and the
        // event still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // tagImage is bound before afterViews and getText run.
        tagImage = ((ImageView) hasViews.findViewById(R.id.tagimg));
        afterViews();
        getText();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // When the key is absent, model keeps its current value.
            if (extras_.containsKey(EXTRA_DATA)) {
                model = ((IHeartRateModel) extras_.getParcelable(EXTRA_DATA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps model in step with a replaced intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the static join point data that onCreate passes to makeJP.
     */
    private static void startMeasuring() {
        Factory factory = new Factory("HeartDetailActivity_.java", HeartDetailActivity_.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.heart.HeartDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    public static class HeartDetailIntentBuilder
            extends ActivityIntentBuilder<HeartDetailIntentBuilder> {

        private Fragment fragment_;

        public HeartDetailIntentBuilder(Context context) {
            super(context, HeartDetailActivity_.class);
        }

        public HeartDetailIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), HeartDetailActivity_.class);
            fragment_ = fragment;
        }

        /**
         * A fragment gets the result if one was given, and an Activity context gets it through
         * ActivityCompat with any stored options. Any other context just starts the screen, and
         * the request code is dropped.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }

        public HeartDetailIntentBuilder withModel(IHeartRateModel model) {
            return super.extra(EXTRA_DATA, model);
        }
    }

    /**
     * Must stay declared above the static block: static initializers run in text order, so a null
     * assignment placed later would wipe the value the block sets.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        startMeasuring();
    }
}
