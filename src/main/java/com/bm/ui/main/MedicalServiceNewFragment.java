/*
 * Concrete subclass that wires the screen's views by hand and times view creation. onCreate makes
 * this fragment's notifier current, registers the fragment as a view-changed listener, then
 * restores the previous notifier. onViewCreated later fires that notifier, and onViewChanged looks
 * up each view, attaches click listeners to those it finds, and then runs the parent's setup
 * method. onCreateView runs through a static timing helper that logs before and after the parent
 * inflates the layout. The inflated root is kept so findViewById can search it until onDestroyView
 * clears it. The builder creates instances with the collected arguments.
 */
package com.bm.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.dalneto.ui.components.MedicalServiceImageView;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MedicalServiceNewFragment extends MedicalServiceFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Static method descriptor for onCreateView, built once in the static initializer and reused
     * for every join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;


    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("MedicalServiceNewFragment_.java", MedicalServiceNewFragment.class);
        MethodSignature signature = factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.MedicalServiceNewFragment_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View");
        joinPointStaticPart = factory.makeSJP("method-execution", signature, 47);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a join point carrying this fragment and the three arguments. Then it runs the
        // parent's view creation through the timing helper, together with the tracking aspect
        // singleton.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this,
                new Object[]{inflater, container, savedInstanceState});
        CreateTrackAspect aspect = CreateTrackAspect.getInstance();
        return (View) logCreateView(this, inflater, container, savedInstanceState, joinPoint, aspect,
                (ProceedingJoinPoint) joinPoint);
    }

    static {
        initJoinPointStaticPart();
    }

    // Logs the start and the duration of onCreateView
    private static final Object logCreateView(MedicalServiceNewFragment view,
                                              LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                              JoinPoint joinPoint, CreateTrackAspect aspect,
                                              ProceedingJoinPoint pjp) {

        Signature signature = pjp.getSignature();
        String methodName = signature.getName();
        // The indent comes from the current nesting depth. Depth is then raised so nested tracked
        // creations log further indented, and it is lowered again after the call returns.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date dateBefore = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName,
                DateUtils.formatDateTimeMillisAlt(dateBefore))
                , 6);
        // Inflation happens here, between the two log lines, so the logged time covers only the
        // parent's onCreateView and the storing of rootView.
        Object object = view.callSuperOnCreateView(inflater, container, savedInstanceState, pjp);
        Date dateCalled = new Date();
        // Elapsed time is the difference of the two timestamps in milliseconds; for example, 1000
        // before and 1042 after gives 42.
        long elapseTime = dateCalled.getTime()-dateBefore.getTime();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName,
                DateUtils.formatDateTimeMillisAlt(dateCalled),elapseTime)
                , 6);

        CreateTrackAspect.depth--;
        return object;
    }

    @Override
    public View findViewById(int id) {
        // Views are searched only in this fragment's own root. Before creation or after destroy
        // this returns null, which the null checks in onViewChanged handle.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView makes findViewById return null after teardown instead of searching the
        // old hierarchy.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap registerNotifier. Registration goes to whichever notifier is
        // current, so this fragment's own notifier collects the listener and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent has handled the new view; by then rootView is set and
        // onViewChanged can find the views.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static MedicalServiceNewFragmentBuilder builder() {
        return new MedicalServiceNewFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // The parent's fields are assigned first because showProgress, called at the end, uses
        // them directly.
        this.vipService = (MedicalServiceImageView) views.findViewById(R.id.VIP_Service);
        this.pointTotal = (TextView) views.findViewById(R.id.point_total);

        // Each lookup is null-checked, so a layout without that view skips its listener instead of
        // crashing.
        View rlOnline24 = views.findViewById(R.id.rl_online_24);
        if (rlOnline24 != null) {
            rlOnline24.setOnClickListener(new OnlineConsultClickListener(this));
        }

        View rlTodayDiagnosis = views.findViewById(R.id.rl_today_diagnosis);
        if (rlTodayDiagnosis != null) {
            rlTodayDiagnosis.setOnClickListener(new MainClickForwarderTwo(this));
        }

        View firstDiagnosis = views.findViewById(R.id.vFirstDiagnosis);
        if (firstDiagnosis != null) {
            firstDiagnosis.setOnClickListener(new MainClickForwarderThree(this));
        }

        View vHealthCounselor = views.findViewById(R.id.vHealthCounselor);
        if (vHealthCounselor != null) {
            vHealthCounselor.setOnClickListener(new MainClickForwarderFour(this));
        }

        View vWeightNutrition = views.findViewById(R.id.vWeightNutrition);
        if (vWeightNutrition != null) {
            vWeightNutrition.setOnClickListener(new MainClickForwarderFive(this));
        }

        View vGestation = views.findViewById(R.id.vGestation);
        if (vGestation != null) {
            vGestation.setOnClickListener(new MainClickForwarderSix(this));
        }

        View vPregnancyCheck = views.findViewById(R.id.vPregnancyCheck);
        if (vPregnancyCheck != null) {
            vPregnancyCheck.setOnClickListener(new MainClickForwarderSeven(this));
        }

        View vRaiseChildren = views.findViewById(R.id.vRaiseChildren);
        if (vRaiseChildren != null) {
            vRaiseChildren.setOnClickListener(new MainClickForwarderEight(this));
        }

        if (this.vipService != null) {
            this.vipService.setOnClickListener(new MainClickForwarderNine(this));
        }

        View baseheaderBack = views.findViewById(R.id.baseheader_back);
        if (baseheaderBack != null) {
            baseheaderBack.setOnClickListener(new BackClickListener(this));
        }

        View departService = views.findViewById(R.id.depart_Service);
        if (departService != null) {
            departService.setOnClickListener(new MainClickForwarderOne(this));
        }

        // Runs the parent's setup only after both fields and every listener are in place.
        this.showProgress();
    }

    public static class MedicalServiceNewFragmentBuilder extends FragmentBuilder {
        public MedicalServiceNewFragmentBuilder() {
        }

        @Override
        public Object build() {
            return this.createFragment();
        }

        /**
         * Declared to return the parent type, but it builds this subclass with the builder's
         * arguments bundle.
         */
        public MedicalServiceFragment createFragment() {
            MedicalServiceNewFragment fragment = new MedicalServiceNewFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
