/*
 * Wraps a purchase-success screen so that its creation is timed and logged, and its order,
 * purchase type and diagnosis are taken from the launching intent. onCreate hands a join point to
 * aroundOnCreate, which logs before and after performOnCreate. performOnCreate reads the extras,
 * runs the base onCreate, then inflates layout_act_buysucceed. Inflating fires the notifier, whose
 * onViewChanged attaches the header and check-icon listeners and then calls getText.
 * BuySucceedIntentBuilder writes the three extras under the same keys that onSubmit reads.
 */
package com.bm.ui.pay;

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
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.IOrderEntityModel;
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

public final class BuySucceedActivity_ extends BuySucceedActivity implements HasViews, OnViewChangedListener {

    /**
     * The three EXTRA_ keys must match the literals used in the builder methods and in onSubmit,
     * since the builder and onSubmit each spell the keys out directly.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TYPE_TEXT = "预约购买";
    public static final String EXTRA_DIAGNOSIS = "dianosis";
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Per-instance notifier that every setContentView overload fires, which drives onViewChanged
     * for this activity.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BuySucceedActivity_.java", BuySucceedActivity_.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.pay.BuySucceedActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each onCreate gets its own join point built from the static part that initJoinPoints
        // fills when the class loads.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        aroundOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(ProceedingJoinPoint)joinPoint);
    }

    // Logs the start of onCreate and the time it took.
    private static final Object aroundOnCreate(BuySucceedActivity_ activity, Bundle b, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The shared static depth is read for the indent, then raised before the work and lowered
        // after it, so nested creations log one level deeper than their caller.
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        ++CreateTrackAspect.depth;
        Date start = new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(start)}),6);
        performOnCreate(activity, b, proceedingJoinPoint);
        Date end = new Date();
        // Reports end minus start in milliseconds; for example, Date times 5000 and 5120 give 120.
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, joinPointName, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())}),6);
        --CreateTrackAspect.depth;
        // Always returns null; onCreate ignores the value.
        return null;
    }

    private static final void performOnCreate(BuySucceedActivity_ activity, Bundle b, JoinPoint joinPoint){
        // The notifier swap scopes registerViewListener's registration to this activity's
        // notifier, and the previous notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activity.viewChangedNotifier);
        // Reads the extras before super.onCreate, so orderModel, purchaseType and diagnosisModel
        // are set before the base class runs.
        activity.registerViewListener(b);
        activity.superOnCreate(b);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override still fires this activity's own
        // notifier, so onViewChanged runs here.
        activity.setContentView(R.layout.layout_act_buysucceed);
    }

    private void registerViewListener(Bundle b){
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        onSubmit();
    }
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        viewChangedNotifier.notifyViewChanged(this);
    }
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * The Intent Builder.
     */
    public static class BuySucceedIntentBuilder extends ActivityIntentBuilder<BuySucceedIntentBuilder> {

        private Fragment fragment;

        public BuySucceedIntentBuilder(Context context) {
            super(context, BuySucceedActivity_.class);
        }

        public BuySucceedIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), BuySucceedActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Chooses the fragment, then an Activity context through ActivityCompat with lastOptions;
         * a non-Activity context falls back to startActivity, with no request code and no result.
         */
        @Override
        public void startForResult(int requestCode) {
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

        public BuySucceedIntentBuilder withOrder(IOrderEntityModel order) {
            return super.extra("data", order);
        }

        public BuySucceedIntentBuilder withTypeText(String type) {
            // Stores the purchase-type string under the EXTRA_TYPE_TEXT key; onSubmit reads it
            // back with getString.
            return super.extra("预约购买", type);
        }

        public BuySucceedIntentBuilder withDiagnosis(IDiagnosisModel diagnosis) {
            return super.extra("dianosis", diagnosis);
        }
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static BuySucceedIntentBuilder createBuilder(Context context) {
        return new BuySucceedIntentBuilder(context);
    }

    public static BuySucceedIntentBuilder createBuilder(Fragment fragment) {
        return new BuySucceedIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 is a first back press (repeat count 0) turned into onBackPressed
        // here; the key event is always forwarded to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_baseheader_back = hasViews.findViewById(R.id.baseheader_back);
        if (view_baseheader_back != null) {
            view_baseheader_back.setOnClickListener(new BuySucceedClickListener(this));
        }
        // Each listener is attached only when its view exists in the layout; getText runs after
        // both checks either way.
        View view_iv_check = hasViews.findViewById(R.id.iv_check);
        if (view_iv_check != null) {
            view_iv_check.setOnClickListener(new BuySucceedBackListener(this));
        }
        this.getText();
    }

    private void onSubmit() {
        Bundle extras_ = getIntent().getExtras();
        // The break limits the loop to one pass, so it works as a null check on extras; each key
        // is tested on its own, and a missing key leaves its field unchanged.
        while (extras_!=null) {
            if (extras_.containsKey("data")) {
                this.orderModel = (com.bm.presentation.model.IOrderEntityModel) extras_.getParcelable("data");
            }
            if (extras_.containsKey("预约购买")) {
                this.purchaseType = extras_.getString("预约购买");
            }
            if (extras_.containsKey("dianosis")) {
                this.diagnosisModel = (com.bm.presentation.model.IDiagnosisModel) extras_.getParcelable("dianosis");
            }
            break;
        };
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads all three extras from the new intent so the fields follow the latest one.
        super.setIntent(newIntent);
        onSubmit();
    }
}
