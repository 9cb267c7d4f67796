/*
 * Ties DiagnosisListFragment into the fragment lifecycle and feeds it its arguments. During
 * onCreate it registers for view-change callbacks, copies the title, dtpClass and isCheck
 * arguments into the inherited fields, and builds the presenter through
 * DiagnosisPresenterImpl.create; afterwards the previous notifier is restored. onCreateView is
 * timed and logged by onCreateViewAround, which keeps the inflated root so findViewById can search
 * it. After onViewCreated, onViewChanged binds the refresh layout, empty view and list and then
 * runs initViews and setupViews. Builder stores values under the same three keys that
 * readArguments reads.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.DiagnosisPresenterImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiagnosisFragment extends DiagnosisListFragment implements HasViews, OnViewChangedListener {
    /**
     * Argument keys shared by Builder and readArguments; if only one side changes, the value
     * silently falls back to the field default.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_DTP_CLASS = "dtpClass";
    public static final String ARG_IS_CHECK = "isCheck";
    /**
     * Signature holder for the per-call join points; it is set once in the static initializer.
     */
    private static JoinPoint.StaticPart createViewStaticPart = null;
    /**
     * Inflated root, or null before inflation and after onDestroyView.
     */
    private View contentView;
    /**
     * This fragment's own notifier, fired from onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiagnosisFragment_.java", DiagnosisFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.communication.fragment.DiagnosisFragment_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 50);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Each call builds a new join point that carries the inflater, container and saved state.
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, group, bundle});
        return (View) onCreateViewAround(this, inflater, group, bundle, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Create-tracking advice: logs before and after onCreateView with the time it took
    private static final Object onCreateViewAround(DiagnosisFragment fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String signatureText = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // The depth is read for the indent before it is raised, so nested creations log one step
        // further in.
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signatureText,
                DateUtils.formatTime(start)), 6);
        // The timed work is the base-class inflation, reached through onCreateViewBody.
        View view = onCreateViewBody(fragment, inflater, group, bundle, proceedingJoinPoint);
        Date end = new Date();
        // The logged duration is end minus start in milliseconds; for example, 2000 ms and 2012 ms
        // give 12.
        Debugger.log("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signatureText, DateUtils.formatTime(end),
                Long.valueOf(end.getTime() - start.getTime())), 6);
        // Brings the shared depth back to what this call found.
        CreateTrackAspect.depth--;
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping in this instance's notifier makes the registration inside initFragment go to
        // it; the old notifier is put back once the base onCreate has run.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initFragment(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(notifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only the stored root, so a call made without a live view returns null.
        return contentView == null ? null : contentView.findViewById(id);
    }

    private static final View onCreateViewBody(DiagnosisFragment fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle, JoinPoint joinPoint) {
        // The root is kept here so that view lookups in onViewChanged can find its children.
        fragment.contentView = fragment.callSuperOnCreateView(inflater, group, bundle);
        return fragment.contentView;
    }

    @Override
    public void onDestroyView() {
        // Dropped before the base teardown, so no later lookup reaches the destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void initFragment(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before super.onCreate and well before setupViews, so the fields
        // already hold their values when the list is first set up.
        readArguments();
        // Replaces whatever the @Bean field held with an instance for the host activity.
        presenter = DiagnosisPresenterImpl.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs onViewChanged after the base class has handled the view and contentView is set.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // All three fields are set before initViews and setupViews, which rely on them.
        refreshLayout = (CircleRefreshLayout) views.findViewById(R.id.circleRefreshLayout);
        emptyView = views.findViewById(R.id.tipsView);
        recyclerView = (RecyclerView) views.findViewById(R.id.mRecyclerView);
        initViews();
        setupViews();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without an arguments bundle every field keeps its default: dtpClass 0, isCheck 0 and
        // sourceTitle null.
        if(args != null){
            // Each containsKey check keeps the default when its key is absent; for example, a
            // builder that only called title leaves dtpClass at 0.
            if(args.containsKey(ARG_DTP_CLASS)) {
                dtpClass = args.getInt(ARG_DTP_CLASS);
            }

            if(args.containsKey(ARG_TITLE)) {
                sourceTitle = args.getString(ARG_TITLE);
            }
            if(args.containsKey(ARG_IS_CHECK)){
                isCheck = args.getInt(ARG_IS_CHECK);
            }
        }
    }

    /**
     * Collects arguments into the FragmentBuilder bundle and hands them to a new
     * DiagnosisFragment.
     */
    public static class Builder extends FragmentBuilder {
        @Override
        public Object build() {
            return create();
        }

        /**
         * Returns this subclass, so the argument reading and presenter setup above apply, typed as
         * DiagnosisListFragment.
         */
        public DiagnosisListFragment create() {
            DiagnosisFragment fragment = new DiagnosisFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Each setter writes to the shared args bundle and returns this for chaining; calling the
         * same setter twice keeps the last value.
         */
        public Builder dtpClass(int dtpClass) {
            args.putInt(ARG_DTP_CLASS, dtpClass);
            return this;
        }

        public Builder title(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder isCheck(int isCheck) {
            args.putInt(ARG_IS_CHECK, isCheck);
            return this;
        }
    }

    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Lets the static helper call the base onCreateView without re-entering this class's timed
        // override.
        return super.onCreateView(inflater, group, bundle);
    }
}
