/*
 * Subclass of VideoListActivity that creates its presenter, sets the layout and binds views, with
 * onCreate wrapped in timing logs from CreateTrackAspect. onCreate goes through the around closure
 * into the real body. That body registers this activity on its own notifier, creates the
 * presenter, runs the parent onCreate, restores the previous notifier and sets the layout. Each
 * setContentView overload notifies the listener, so onViewChanged binds the pager and tab
 * indicator and calls getText. IntentBuilder starts the activity from a context or from a
 * fragment.
 */
package com.bm.ui.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.videolist.VideoTypePresenterImpl;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.viewpagerindicator.TabPageIndicator;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoMainActivity_
    extends VideoListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(_AjcClosure1_onCreate, this, this, savedInstanceState);
        // The closure's return value is ignored, since onCreate returns nothing.
        _AroundClosure_traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), ((ProceedingJoinPoint) joinPoint));
    }

    private void _onCreate_aroundBody0(Bundle savedInstanceState, JoinPoint jp) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The presenter is created before super.onCreate, so the parent can use it there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap has been undone. The notification still
        // reaches this activity because setContentView uses the onViewChangedNotifier_ field it
        // registered on.
        setContentView(R.layout.layout_act_video);
    }

    // Logs the start and the duration of onCreate.
    private static final Object _AroundClosure_traceOnCreate(VideoMainActivity_ aspectTarget, Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect callTraceHelper, ProceedingJoinPoint pjp) {
        String signature = pjp.getSignature().getDeclaringTypeName();
        String prefix = CreateTrackAspect.indentFor(callTraceHelper, CreateTrackAspect.depth);
        // Shares the static depth counter with other traced classes, so a fragment created during
        // this onCreate logs one indent deeper.
        ++CreateTrackAspect.depth;
        Date startDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", prefix, signature, DateUtils.formatDateTimeMillisAlt(startDate)), 6);
        aspectTarget._onCreate_aroundBody0(savedInstanceState, pjp);
        Date endDate = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", prefix, signature, DateUtils.formatDateTimeMillisAlt(endDate), (endDate.getTime()- startDate.getTime())), 6);
        --CreateTrackAspect.depth;
        return null;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VideoMainActivity_.java", VideoMainActivity_.class);
        // Built once at class load by the static block and used for every onCreate join point.
        _AjcClosure1_onCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.video.VideoMainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = VideoTypePresenterImpl.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so onViewChanged always sees the new
        // views.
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

    public static IntentBuilder intentBuilder(Context context) {
        return new VideoMainActivity_.IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new VideoMainActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Below SDK level 5, a first (non-repeated) back key press calls onBackPressed; in both
        // branches the key is still passed to super.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
            result = super.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager and indicator are assigned before getText is called.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        getText();
    }

    private static JoinPoint.StaticPart _AjcClosure1_onCreate = null;
    static {
        initJoinPoints();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment_;

        public IntentBuilder(Context context) {
            super(context, VideoMainActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), VideoMainActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Started from a fragment, the result returns to that fragment; from an Activity it
            // goes through ActivityCompat with lastOptions. From any other context it starts with
            // no result at all.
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

    }

}
