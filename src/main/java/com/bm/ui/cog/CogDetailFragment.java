/*
 * Displays a single page in a WebView whose address comes from the fragment's url argument. After
 * views are bound, the argument flows through an Rx chain that drops blank values, forces a
 * leading slash, prefixes a fixed host and applies ServerHostInterceptor.rewrite, logs the result,
 * and sets urlProperty on the main thread. bindWebView has already tied urlProperty to
 * WebView.loadUrl, and onDetach cuts that binding. View creation is wrapped in a timing trace that
 * logs before and after with CreateTrackAspect's depth-based indent, and the inflated layout is
 * wrapped in a FoldAnimator. A single tap on the page triggers a back press.
 */
package com.bm.ui.cog;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.net.ServerHostInterceptor;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.ui.BaseFragment;
import com.bm.ui.components.anim.FoldAnimator;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.squareup.okhttp.HttpUrl;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EFragment
public class CogDetailFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Built once in the static initializer and reused for every onCreateView trace.
     */
    private static JoinPoint.StaticPart createViewJoinPoint = null;

    @ViewById(R.id.content)
    protected WebView webView;

    @FragmentArg protected String url;

    private final RxProperty<String> urlProperty = RxProperty.create();

    private final SerialSubscription subscription = new SerialSubscription();

    private GestureDetector gestureDetector;

    static {
        initCreateViewJoinPoint();
    }

    private static void initCreateViewJoinPoint() {
        Factory factory = new Factory("CogDetailFragment.java", CogDetailFragment.class);
        // Describes this class's onCreateView; its declaring type name is what the trace prints,
        // as in "<indent>com.bm.ui.cog.CogDetailFragment onCreate before call@<time>".
        createViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.cog.CogDetailFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 52);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint jp = Factory.makeJP(createViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        // The same join point is passed both plainly and as ProceedingJoinPoint; only the latter's
        // signature is read by the trace.
        return (View) traceFragmentCreateView(this, inflater, container, savedInstanceState, jp, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    private static final Object traceFragmentCreateView(CogDetailFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect me, ProceedingJoinPoint jp0) {
        String s = jp0.getSignature().getDeclaringTypeName();
        // The indent is computed from depth before it is raised, so any traced creation nested
        // inside this one sees a higher depth.
        String indent = CreateTrackAspect.indentFor(me, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date begin = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, s, DateUtils.formatDateTimeMillisAlt(begin)), 6);
        View view = fragment.createFoldView(inflater, container, savedInstanceState, jp0);
        Date end = new Date();
        // Elapsed time is end minus begin in milliseconds; begin at 1000 and end at 1042 logs 42.
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, s, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - begin.getTime())), 6);
        // Depth is lowered only on normal return; if view creation throws, the exception
        // propagates with depth left raised.
        CreateTrackAspect.depth--;
        return view;
    }

    // Wraps the inflated content in a fold animation view
    private View createFoldView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint jp) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FoldAnimator foldView;
        // When the base class yields no view, null is returned rather than a FoldAnimator wrapped
        // around nothing.
        if (view == null) {
            foldView = null;
        } else {
            foldView = new FoldAnimator(inflater.getContext(), view, 0);
            foldView.setReversed(false);
        }
        return foldView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_act_cognewsdetail;
    }

    /**
     * Returns a CogDetailFragment_ carrying url in its arguments under "url"; the subclass copies
     * it into the url field during onCreate.
     */
    public static CogDetailFragment newInstance(String url) {
        return CogDetailFragment_.builder()
                .withUrl(url)
                .create();
    }

    @Override
    protected String getPageName() {
        return "每日必读详情";
    }

    @AfterViews
    protected void showProgress() {
        // The shared header is hidden; closing the page is done by tapping it, through
        // BackTapListener.
        header.setVisibility(View.GONE);
        gestureDetector = new GestureDetector(getActivity(),new BackTapListener(this));
        // Binding comes before the URL chain starts, so the WebView is already subscribed to
        // urlProperty when the value is set.
        bindWebView();
        webView.setOnTouchListener(this);
        // Example: url "news/1.html" passes the filter, becomes "/news/1.html", then the fixed
        // host plus that path, rewritten. A blank url is filtered out and nothing loads.
        // Filtering, mapping and logging run on the io scheduler, and the property is set on the
        // main thread.
        Observable.just(url)
                .filter(NonEmptyFilter.getInstance())
                .map(SlashPrefixFunc.getInstance())
                .map(AbsoluteUrlFunc.getInstance())
                .doOnNext(LogAction.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PropertySetter.create(urlProperty));
    }

    /**
     * Returns a boxed Boolean to fit Func1; true means CommonUtils.isBlank rejected nothing.
     */
    static Boolean hasContent(String value) {
        return !CommonUtils.isBlank(value);
    }

    static String ensureLeadingSlash(String value) {
        // "a/b" becomes "/a/b" and "/a" is kept as is. A null value would throw here, and the
        // chain only calls this after the blank filter.
        return (value.startsWith("/")) ? value : "/" + value;
    }

    static String toAbsoluteUrl(String value) {
        // The value is appended to the host with no separator, so it must start with "/" to form a
        // path. HttpUrl.parse returns null for input it cannot parse.
        return ServerHostInterceptor.rewrite(HttpUrl.parse(String.format("%s%s", "http://static.example", value))).toString();
    }


    private void bindWebView() {
        // SerialSubscription.set unsubscribes any previous binding, so calling this again leaves
        // only the newest one active.
        subscription.set(
                Subscriptions.from(
                        RxView.of(webView).bind(urlProperty, RxActions.loadUrl())
                )
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Replacing the binding with an empty subscription unsubscribes it, so later urlProperty
        // changes no longer reach loadUrl.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.set(Subscriptions.empty());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch to the WebView for scrolling and links; the detector
        // only observes it.
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
