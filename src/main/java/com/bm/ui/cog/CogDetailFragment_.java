/*
 * Subclass of CogDetailFragment that performs the wiring its annotations call for. In onCreate it
 * registers itself on its own view-change notifier and copies the url argument into the url field.
 * onCreateView is wrapped in the same timing trace and keeps the returned root view for
 * findViewById. onViewCreated fires the notifier, whose onViewChanged looks up the WebView and
 * runs showProgress. The nested builder creates instances with the url stored in the fragment
 * arguments.
 */
package com.bm.ui.cog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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

public final class CogDetailFragment_ extends CogDetailFragment
        implements HasViews, OnViewChangedListener {

    public static final String URL_ARG = "url";

    /**
     * Join point description for this class's onCreateView, built once in the static initializer.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoint2();
    }

    private static void initJoinPoint2(){
        Factory factory = new Factory("CogDetailFragment_.java", CogDetailFragment_.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.cog.CogDetailFragment_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 46);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        // This trace wraps the parent's own traced onCreateView, so one creation logs twice:
        // CogDetailFragment_ at depth d and CogDetailFragment at depth d+1.
        return ((View) traceOnCreateView(this, inflater, container, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) jp));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while listeners register, so
        // registration attaches to viewChangedNotifier_; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Arguments are injected before super.onCreate, so url is already set when the parent's
        // onCreate runs.
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static final Object traceOnCreateView( CogDetailFragment_ _this, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect me, ProceedingJoinPoint jp0) {
        String s = jp0.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(me, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date begin = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, s, DateUtils.formatDateTimeMillisAlt(begin)), 6);
        View rtn = _this.onCreateViewInternal(inflater, container, savedInstanceState, jp0);
        Date end = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, s, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - begin.getTime())), 6);
        CreateTrackAspect.depth--;
        return rtn;
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; lookups search inside the
        // FoldAnimator wrapper returned by the parent.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    private View onCreateViewInternal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp) {
        // The parent's result, the FoldAnimator wrapper or null, becomes the lookup root.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so lookups after the view is torn down return null instead of
        // reaching the old tree.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the root view is in place, and that is what starts
        // showProgress.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain R.id.content, since showProgress uses webView without a null
        // check.
        webView = (WebView) hasViews.findViewById(R.id.content);
        CogDetailFragment_.super.showProgress();
    }

    public static CogDetailFragment_.CogDetailFragmentBuilder builder() {
        return new CogDetailFragment_.CogDetailFragmentBuilder();
    }

    private void injectFragmentArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments or without the key, url keeps its prior value, null on a fresh
            // instance.
            if (args.containsKey(URL_ARG)) {
                url = args.getString("url");
            }
        }
    }

    public static class CogDetailFragmentBuilder extends FragmentBuilder<CogDetailFragment_.CogDetailFragmentBuilder, CogDetailFragment> {

        @Override
        public CogDetailFragment build() {
            // build and create return the same kind of instance; newInstance uses create.
            return create();
        }

        public CogDetailFragment create() {
            CogDetailFragment_ fragment_ = new CogDetailFragment_();
            // Arguments are set right away, before the fragment can be added, so onCreate finds
            // them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CogDetailFragment_.CogDetailFragmentBuilder withUrl(String url) {
            // Stored under the same key as URL_ARG, which injectFragmentArguments looks up.
            args.putString("url", url);
            return this;
        }

    }

}
