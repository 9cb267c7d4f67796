/*
 * Extends GuideFragment with the view binding, argument reading and creation timing that its
 * annotations call for. onCreate registers this fragment with its own OnViewChangedNotifier and
 * copies the bgId argument into backgroundResId. onCreateView goes through trackOnCreateView,
 * which logs before and after inflation and keeps the inflated view in contentView. onViewCreated
 * then fires the notifier, so onViewChanged binds mainView and runs showProgress.
 * GuideFragmentBuilder writes bgId into the arguments that onCreate later reads.
 */
package com.bm.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideFragment_
        extends GuideFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key used by setBgId to write the value and by readBgIdArgument to read it back, so
     * both sides must use this same string.
     */
    public static final String ARG_BG_ID = "bgId";
    /**
     * A notifier for each fragment instance; listeners registered during onCreate attach to it and
     * are called from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View contentView;
    /**
     * Built once by the static initialiser and reused for every onCreateView join point.
     */
    private static  JoinPoint.StaticPart onCreateViewStaticPart = null;

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of onCreateView
    private static void initJoinPoints() {
        Factory factory = new Factory("GuideFragment_.java", GuideFragment_.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",  "onCreateView", "com.bm.ui.login.GuideFragment_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 45);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The join point captures this fragment and the three call arguments, and the tracking
        // code reads the method signature from it for its log lines.
        JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{layoutInflater, viewGroup, bundle});
        return (View) (trackOnCreateView(this, layoutInflater, viewGroup, bundle, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier, so the registerOnViewChangedListener
        // call inside setUpNotifier attaches to this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        setUpNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The restore comes after super.onCreate, so any registration made during the parent's
        // onCreate also goes to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    // Around advice of CreateTrackAspect: logs the time taken by onCreateView
    private static final Object trackOnCreateView(GuideFragment_ fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect aspectOf, ProceedingJoinPoint joinPoint) {
        String methodShortName = joinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken from depth before it is raised, so tracked calls nested inside this
        // one print one level deeper; depth is lowered again once the call returns.
        String indentStrBuilder = CreateTrackAspect.indentFor(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date d1 = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStrBuilder, methodShortName, DateUtils.formatDateTimeMillisAlt(d1)), 6);
        View v = attachView(fragment, inflater, container, savedInstanceState, joinPoint);
        Date d2 = new Date();
        // The elapsed time is d2 minus d1 in milliseconds. For example, if inflation takes 12 ms,
        // the second log line ends with 耗时:12毫秒.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentStrBuilder, methodShortName, DateUtils.formatDateTimeMillisAlt(d2), Long.valueOf(d2.getTime() - d1.getTime())), 6);
        CreateTrackAspect.depth--;
        return v;
    }

    @Override
    public View findViewById(int id) {
        // Lookups search only contentView, which is null before onCreateView finishes and after
        // onDestroyView, so lookups at those times return null.
        return (contentView == null) ? null : contentView.findViewById(id);
    }

    private static final View attachView(GuideFragment_ guideFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint) {
        // Storing the inflated view here is what lets findViewById, and therefore onViewChanged,
        // see the layout.
        guideFragment.contentView = guideFragment.superOnCreateView(layoutInflater, viewGroup, bundle);
        return guideFragment.contentView;
    }


    @Override
    public void onDestroyView() {
        // Dropping the reference makes findViewById return null once the view has been torn down.
        contentView = null;
        super.onDestroyView();
    }

    private void setUpNotifier(Bundle savedInstanceState) {
        // Registration has to come before onViewCreated, where the notifier calls onViewChanged on
        // its registered listeners.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readBgIdArgument();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after super.onViewCreated, when contentView is already set, so onViewChanged
        // can find R.id.main.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static GuideFragmentBuilder builder() {
        return new GuideFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mainView = hasViews.findViewById(R.id.main);
        showProgress();
    }

    private void readBgIdArgument() {
        Bundle args = getArguments();
        if (args != null) {
            // Without a bgId key, backgroundResId keeps its Java default of 0.
            if (args.containsKey(ARG_BG_ID)) {
                backgroundResId = args.getInt(ARG_BG_ID);
            }
        }
    }

    public static class GuideFragmentBuilder
            extends FragmentBuilder {

        @Override
        public Object build() {
            return buildFragment();
        }

        public GuideFragment buildFragment() {
            GuideFragment_ fragment = new GuideFragment_();
            // The arguments are attached before the fragment is added anywhere, so
            // readBgIdArgument can see them during onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public GuideFragmentBuilder setBgId(int bgId) {
            // Returns the builder so calls can chain, as GuideActivity does with
            // builder().setBgId(id).buildFragment().
            args.putInt(ARG_BG_ID, bgId);
            return this;
        }
    }

    /**
     * Bridge to GuideFragment's onCreateView, called from attachView inside the timed section.
     */
    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
