/*
 * An AreaSelectActivity subclass that binds its views and wraps onCreate in timing logs. onCreate
 * builds a join point and passes control to traceOnCreate, which logs a start line, runs
 * performCreate and logs an end line with the elapsed milliseconds. Each setContentView override
 * fires this activity's notifier, which calls onViewChanged to look up the widgets and run
 * initViews. TestActivityBuilder starts the activity from a Context or a Fragment.
 */
package com.bm.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.TimeTablePanel;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestActivity_ extends AreaSelectActivity
        implements HasViews,
        OnViewChangedListener {


    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * The static initializer fills this once, and every onCreate call reuses it to build its own
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("TestActivity_.java", TestActivity_.class);
        TestActivity_.joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onCreate", "com.bm.test.TestActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        // The join point binds this instance as both this and target and the Bundle as its
        // argument. The same object is then passed both as JoinPoint and as ProceedingJoinPoint.
        JoinPoint localf = org.aspectj.runtime.reflect.Factory.makeJP(TestActivity_.joinPoint, this, this, paramBundle);
        TestActivity_.traceOnCreate(this, paramBundle, localf, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) localf);

    }

    // Woven CreateTrackAspect advice: logs the start and duration of onCreate
    private static final Object traceOnCreate(TestActivity_ paramTestActivity_, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, org.aspectj.lang.ProceedingJoinPoint paramProceedingJoinPoint) {
        String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
        Object[] arrayOfObject1 = new Object[2];
        // The indent is computed from depth before depth is raised, so a nested onCreate logs one
        // level deeper than its caller.
        arrayOfObject1[0] = CreateTrackAspect.indentFor(paramCreateTrackAspect, CreateTrackAspect.depth);
        arrayOfObject1[1] = str1;
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        String str2 = "CreateTrackAspect";
        Object localObject = "onCreate";
        int i = 6;
        Date localDate = new Date();
        Object[] arrayOfObject = new Object[4];
        arrayOfObject[0] = arrayOfObject1[0];
        arrayOfObject[1] = arrayOfObject1[1];
        arrayOfObject[2] = localObject;
        arrayOfObject[3] = DateUtils.formatDateTimeMillisAlt(localDate);
        Debugger.printLevel(str2, String.format("%s%s %s before call@%s", arrayOfObject), i);
        // If this throws, the end line is not logged and depth is not lowered, so later indents
        // stay one level deeper.
        paramTestActivity_.performCreate(paramBundle, paramProceedingJoinPoint);
        String s="%s%s %s called@%s, 耗时:%d毫秒";
        String s2 = "CreateTrackAspect";
        int i2 = 6;
        Date date_end = new Date();
        Object[] arrayo2 = new Object[5];
        arrayo2[0] = arrayOfObject1[0];
        arrayo2[1] = arrayOfObject1[1];
        arrayo2[2] = localObject;
        arrayo2[3] = DateUtils.formatDateTimeMillisAlt(date_end);
        // The elapsed time is the difference of the epoch milliseconds, so a start at 1000 and an
        // end at 1250 logs 250.
        arrayo2[4] = date_end.getTime() - localDate.getTime();
        Debugger.printLevel(s2,String.format(s,arrayo2),i2);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return null;
    }


    private void performCreate(Bundle savedInstanceState, JoinPoint paramJoinPoint) {
        // replaceNotifier returns the notifier it displaced. Installing this one first makes the
        // listener registered next, and views built during super.onCreate, report to it; the old
        // notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored, yet the override still fires this
        // instance's own notifier, so onViewChanged runs at this point.
        setContentView(R.layout.layout_act_test);
    }


    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }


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


    public static TestActivityBuilder intentBuilder(Context c) {
        return new TestActivityBuilder(c);
    }

    public static TestActivityBuilder intentBuilder(Fragment fragment) {
        return new TestActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to a fixed widget type. A view of another type under that id throws
        // ClassCastException, and a missing id leaves the field null.
        resultText = (TextView) hasViews.findViewById(R.id.testText);
        citySpinner = (Spinner) hasViews.findViewById(R.id.city);
        showButton = (Button) hasViews.findViewById(R.id.btnShow);
        provinceSpinner = (Spinner) hasViews.findViewById(R.id.province);
        backgroundView = (ImageView) hasViews.findViewById(R.id.time_image);
        timeTablePanel = (TimeTablePanel) hasViews.findViewById(R.id.time_panel);
        zoneSpinner = (Spinner) hasViews.findViewById(R.id.zone);
        initViews();
    }

    public static class TestActivityBuilder
            extends ActivityIntentBuilder<TestActivityBuilder> {

        private Fragment fragment;

        public TestActivityBuilder(Context context) {
            super(context, TestActivity_.class);
        }

        public TestActivityBuilder(Fragment fragment) {
            // The fragment must be attached, because its activity becomes the builder's context.
            super(fragment.getActivity(), TestActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The fragment is preferred, then an Activity context with the options. Any other
            // context falls back to startActivity, where requestCode is dropped.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }
}
