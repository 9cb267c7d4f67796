/*
 * Extends ComboDescriptionActivity to show a description text. The desc and title strings are read
 * from the launching intent before the superclass onCreate runs, and then the description layout
 * is set. Setting the layout fires the private notifier, so onViewChanged binds descView, attaches
 * a listener to the header back button when one is present, and calls getText. onCreate is timed
 * by traceOnCreate, which wraps injectAndCreate. IntentBuilder_ writes the two strings under
 * EXTRA_DESC and EXTRA_TITLE.
 */
package com.bm.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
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

public final class ComboServiceItemDescriptionActivity_ extends ComboDescriptionActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by IntentBuilder_.desc and title when writing, and by extract_ when reading.
     */
    public static final String EXTRA_DESC = "extra_desc";
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Made current during init so the registration in init_ lands here, and fired by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creation runs inside traceOnCreate. onCreateStaticPart is set by the static initializer
        // before any instance exists.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }

    /**
     * The notifier swap spans init_ and super.onCreate. The layout is set only after the previous
     * notifier is restored, so onViewChanged sees desc and title already read.
     */
    private final void injectAndCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_act_combo_service_item_desc);
    }

    /**
     * Registration must happen while viewChangedNotifier_ is current, which is why injectAndCreate
     * calls this inside the notifier swap.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        extract_();
    }

    /**
     * Notifies only after the superclass has installed the view, so the lookups in onViewChanged
     * find the new hierarchy.
     */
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

    public static ComboServiceItemDescriptionActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new ComboServiceItemDescriptionActivity_.IntentBuilder_(context);
    }

    public static ComboServiceItemDescriptionActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new ComboServiceItemDescriptionActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only below platform level 5, and the event is still passed on to
        // the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back button is optional, and the listener is attached only when the layout contains it.
     * getText runs last, once descView is bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        descView = ((TextView) hasViews.findViewById(R.id.desc));
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new ComboDescriptionClickListener(this));
        }
        getText();
    }

    /**
     * Each key is checked on its own. A missing key leaves that field unchanged, while a key
     * stored with a null value sets the field to null.
     */
    private void extract_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_DESC)) {
                desc = extras_.getString(EXTRA_DESC);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
        }
    }

    /**
     * Keeps desc and title in step with a replaced intent. Nothing here redraws the text
     * already shown.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        extract_();
    }
    /**
     * Built once when the class loads and reused for every onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;

    private static void initStaticParts() {
        Factory jpf = new Factory("ComboServiceItemDescriptionActivity_.java", ComboServiceItemDescriptionActivity_.class);
        onCreateStaticPart = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onCreate", "com.bm.ui.vip.ComboServiceItemDescriptionActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
    }

    static {
        initStaticParts();
    }

    /**
     * Wraps injectAndCreate in before and after log lines at level 6, indented by the shared depth
     * counter so nested creations print deeper. Example: a start at 500 ms and an end at 530 ms
     * logs 30 ms.
     */
    private static final Object traceOnCreate(ComboServiceItemDescriptionActivity_ activity, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect helper, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(helper, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;

        Date beforeTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatDateTimeMillisAlt(beforeTime)), 6);
        activity.injectAndCreate(savedInstanceState, proceedingJoinPoint);
        Date afterTime = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils.formatDateTimeMillisAlt(afterTime), afterTime.getTime() - beforeTime.getTime()), 6);

        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * Fluent launcher for the description screen. Given a Fragment, it uses the fragment's
     * activity as context and keeps the fragment so the result is delivered to it.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ComboServiceItemDescriptionActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ComboServiceItemDescriptionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ComboServiceItemDescriptionActivity_.class);
            fragment_ = fragment;
        }

        /**
         * A fragment starts the activity and receives the result. Otherwise an Activity context
         * starts it for a result, and any other context starts it plainly without a result.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragment_ == null) {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            } else {
                fragment_.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Passing null still adds the key, so extract_ would then set desc to null rather than
         * leave it unchanged.
         */
        public ComboServiceItemDescriptionActivity_.IntentBuilder_ desc(String value) {
            return super.extra(EXTRA_DESC, value);
        }

        public ComboServiceItemDescriptionActivity_.IntentBuilder_ title(String value) {
            return super.extra(EXTRA_TITLE, value);
        }

    }
}
