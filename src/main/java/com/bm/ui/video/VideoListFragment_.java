/*
 * Subclass of VideoListFragment that creates the presenter, binds the views and wraps view
 * creation in timing logs from CreateTrackAspect. onCreate registers this fragment as the listener
 * of its own notifier and builds the presenter before the parent onCreate runs. onCreateView
 * inflates through the parent and keeps the root view. onViewCreated then triggers onViewChanged,
 * which looks up the refresh layout, recycler view and empty view, then calls initViews. Instances
 * are made through newInstance's builder, which attaches the builder's arguments.
 */
package com.bm.ui.video;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.videolist.VideoListPresenterImpl;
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

public final class VideoListFragment_
        extends VideoListFragment
        implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public VideoListFragment_() {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FragmentVideoList_.java", VideoListFragment_.class);
        // Builds the static join point that every onCreateView call uses for its logged signature.
        _AjcClosure1_onCreateView = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.video.FragmentVideoList_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 47);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A join point is made per call and passed to the around closure, which does the real
        // inflation.
        JoinPoint joinPoint = Factory.makeJP(_AjcClosure1_onCreateView, this, this, new Object[]{inflater, container, savedInstanceState});
        return ((View) _AroundClosure_traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), ((ProceedingJoinPoint) joinPoint)));
    }

    private View _onCreateView_aroundBody0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp) {
        // The unwrapped body of onCreateView: it inflates through the parent and keeps the root
        // view.
        return inflateBase(inflater, container, savedInstanceState);
    }

    // Logs the start and the duration of onCreateView.
    private static final Object _AroundClosure_traceOnCreateView(VideoListFragment_ aspectTarget, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect callTraceHelper, ProceedingJoinPoint pjp) {
        String signature = pjp.getSignature().getDeclaringTypeName();
        // The shared static depth sets the indentation, so nested traced creations log one level
        // deeper, and depth is restored after the call.
        String prefix = CreateTrackAspect.indentFor(callTraceHelper, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", prefix, signature, DateUtils.formatDateTimeMillisAlt(startDate)), 6);
        View view = aspectTarget._onCreateView_aroundBody0(inflater, container, savedInstanceState, pjp);
        Date endDate = new Date();
        // Duration is end minus start in milliseconds; for example, a start at 1000 and an end at
        // 1250 logs 250.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", prefix, signature, DateUtils.formatDateTimeMillisAlt(endDate), (endDate.getTime() - startDate.getTime())), 6);
        --CreateTrackAspect.depth;
        return view;
    }

    @Override
    public View findViewById(int id) {
        View view;
        // Returns null before onCreateView and after onDestroyView, since lookups go only through
        // the stored root view.
        if (rootView == null) {
            view = null;
        } else {
            view = rootView.findViewById(id);
        }
        return view;
    }

    private View inflateBase(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root first makes later findViewById calls return null.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register this fragment on its own notifier; the previous
        // global notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigns the presenter directly from the factory, using the hosting activity.
        presenter = VideoListPresenterImpl.create(this.getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires once the view exists, so onViewChanged can find the child views through hasViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VideoListFragmentBuilder newInstance() {
        return new VideoListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View fields are assigned before initViews runs, since initViews depends on them.
        this.refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout);
        this.recyclerView = (RecyclerView) hasViews.findViewById(R.id.mRecyclerView);
        this.emptyView = hasViews.findViewById(R.id.tipsView);
        initViews();
    }

    private static JoinPoint.StaticPart _AjcClosure1_onCreateView = null;

    static {
        // Runs initJoinPoints when the class loads, so the static join point exists before any
        // onCreateView.
        initJoinPoints();
    }

    public static class VideoListFragmentBuilder
            extends FragmentBuilder {


        public VideoListFragment buildFragment() {
            VideoListFragment_ fragment_ = new VideoListFragment_();
            // args is inherited from FragmentBuilder and holds any arguments set on the builder.
            fragment_.setArguments(args);
            return fragment_;
        }

        @Override
        public Object build() {
            return buildFragment();
        }
    }

}
