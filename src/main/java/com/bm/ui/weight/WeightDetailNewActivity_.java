/*
 * Subclass of WeightDetailNewActivity that injects its IWeightModel extra and a doctor repository,
 * wires two click targets and logs onCreate timing. onCreate runs invokeOnCreate inside
 * onCreateAspect, which writes a line through Debugger before and after the call, the second with
 * the elapsed milliseconds. invokeOnCreate makes this instance's notifier current, registers the
 * activity, creates contactRepository and reads the extra. It then runs the base onCreate,
 * restores the previous notifier and sets the layout, which fires onViewChanged. The nested
 * builder starts the activity with the model stored under "data".
 */
package com.bm.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IWeightModel;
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

public final class WeightDetailNewActivity_ extends WeightDetailNewActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_DATA = "data";
    /**
     * Filled once by the static block through connectDevice, which only builds this join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static
    {
        connectDevice();
    }

    private static void connectDevice() {
        Factory factory = new Factory("WeightDetailNewActivity_.java", WeightDetailNewActivity_.class);
        // Signature of this class's onCreate(Bundle savedInstanceState) with a void return,
        // described as a method-execution join point.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onCreate", "com.bm.ui.weight.WeightDetailNewActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries this activity as both this and target, with savedInstanceState as
        // its argument.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        onCreateAspect(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint)joinPoint);

    }

    private static final Object onCreateAspect(WeightDetailNewActivity_ akp, Bundle bundle, JoinPoint joinPoint,
                                               CreateTrackAspect aspect, ProceedingJoinPoint pjp)
    {
        String clazzName = pjp.getSignature().getDeclaringTypeName();
        // depth is read before it is raised and lowered after the closing log, so an onCreate
        // nested inside this one logs with deeper indentation.
        String indentation = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(start)), 6);
        invokeOnCreate(akp, bundle, pjp);

        Date end = new Date();
        // Elapsed time is end.getTime() minus start.getTime(); readings of 2000 and 2030 log 30
        // milliseconds.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentation, clazzName, DateUtils.formatDateTimeMillisAlt(end), end.getTime() - start.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }


    private static final void invokeOnCreate(WeightDetailNewActivity_ act, Bundle savedInstanceState, JoinPoint joinPoint)
    {
        // Registration must happen between the two replaceNotifier calls so the listener lands in
        // act.notifier and not in whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(act.notifier);
        act.registerListener(savedInstanceState);
        act.super$onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the base onCreate; the override fires the notifier, which
        // runs onViewChanged.
        act.setContentView(R.layout.layout_act_weightdetail_new);

    }

    /**
     * Runs before super.onCreate, so contactRepository and weightModel are already set when the
     * base onCreate executes.
     */
    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contactRepository = DefaultDoctorRepository.create(this);
        onSubmit();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each overload fires the notifier after the content is set, so onViewChanged can find views
     * by id.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static WeightDetailNewActivityIntentBuilder intent(Context context) {
        return new WeightDetailNewActivityIntentBuilder(context);
    }

    public static WeightDetailNewActivityIntentBuilder intent(Fragment supportFragment) {
        return new WeightDetailNewActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key on SDK below 5: the first press calls onBackPressed and repeats do not;
        // super.onKeyDown is returned either way.
        if (SdkVersionHelper.getSdkInt()<5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            } 
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A listener is attached only when its view exists in the layout; a missing id is skipped
        // without error.
        View view = hasViews.findViewById(R.id.baseheader_back);
        if (view!= null) {
            view.setOnClickListener(new DetailClickListener(this));
        }
        view = hasViews.findViewById(R.id.rl_week_grow);
        if (view!= null) {
            view.setOnClickListener(new DetailTapListener(this));
        }
        // onViewsReady and initViews run only after both listeners are attached.
        onViewsReady();
        initViews();
    }

    private void onSubmit() {
        Intent mIntent = getIntent ();
        Bundle extras_ = mIntent.getExtras();
        // weightModel changes only when the key is present; an Intent without it leaves the field
        // as it was.
        if(extras_ != null && extras_.containsKey(EXTRA_DATA))
        {
            weightModel = ((IWeightModel) extras_.getParcelable(EXTRA_DATA)) ;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again keeps weightModel in step with the newly set Intent.
        super.setIntent(newIntent);
        onSubmit();
    }

    public static class WeightDetailNewActivityIntentBuilder
        extends ActivityIntentBuilder<WeightDetailNewActivityIntentBuilder>
    {

        private Fragment fragment;

        public WeightDetailNewActivityIntentBuilder(Context context) {
            super(context, WeightDetailNewActivity_.class);
        }

        public WeightDetailNewActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), WeightDetailNewActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A builder made from a Fragment starts from that Fragment; otherwise an Activity
            // context uses ActivityCompat with lastOptions, and any other context starts without a
            // result.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity){
                    ActivityCompat.startActivityForResult(((Activity) context), this.intent, requestCode, lastOptions);
                } else{
                    context.startActivity(this.intent);
                }
            }
        }

        /**
         * Puts the model under EXTRA_DATA, the key onSubmit reads back with getParcelable.
         */
        public WeightDetailNewActivityIntentBuilder data(IWeightModel weightModel) {
            return super.extra (EXTRA_DATA, weightModel);
        }
    }

}
