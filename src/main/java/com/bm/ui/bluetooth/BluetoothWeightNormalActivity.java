/*
 * Shows a body-composition result screen with eight dashboard gauges: weight, BMI, BMR, body fat,
 * visceral fat, muscle, water and bone. Each gauge gets a scale, a color range and a click handler
 * that opens an analysis page with a normal-range text. The presenter drives the screen through
 * the WeightMeasureView methods: it pushes model values into the gauges, saves records and adds or
 * removes the helper fragment. Two RxProperty fields are bound to the weight text and the progress
 * image, so setting them updates those views. A one-second countdown started by showStep works
 * with onResume and onPause to decide when the presenter's progress is shown or hidden.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.contact.WeightAddPresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.view.measure.WeightMeasureView;
import com.bm.ui.bluetooth.fhr.WeightHelper2;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.ui.bluetooth.weight.ColorMapper;
import com.bm.ui.bluetooth.weight.ValueFormatter;
import com.bm.ui.bluetooth.weight.WeightAnalyzer;
import com.bm.ui.bluetooth.weight.WeightRange;
import com.dalneto.ui.components.WeightDashPanel;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.ui.weight.WeightBaseActivity;
import com.bm.util.Util2;
import com.bm.util.WeightCalculator;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_bluetooth_weight_normal)
public class BluetoothWeightNormalActivity extends WeightBaseActivity implements WeightMeasureView {

    /**
     * Launches the AndroidAnnotations-generated subclass, because only that subclass performs the
     * view, bean and click injection this class relies on.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BluetoothWeightNormalActivity_.class));
    }

    private static final String TAG = "BluetoothWeightNormalActivity";
    /**
     * Set in initViews and then added or removed under the tag HELPER by getText and
     * startMeasuring.
     */
    private WeightHelper2 helperFragment;
    /**
     * Null until the first showStep; each showStep replaces it after stopping the previous one.
     */
    private Subscription countdownSubscription;
    /**
     * Holds the two view bindings from bindViews; once finish unsubscribes it, a
     * SerialSubscription also unsubscribes anything set on it later.
     */
    private SerialSubscription bindingSubscriptions = new SerialSubscription();
    /**
     * The same instance is returned by getConnectionState and bound to progressImage, so whoever
     * sets it drives the progress view.
     */
    private RxProperty<BluetoothState> connectionState = RxProperty.of(BluetoothState.NONE);
    private RxProperty<Double> weightValue = RxProperty.of(0d);
    /**
     * Seconds left before the progress may be shown again; zero or below means it may be shown
     * now.
     */
    private int countdown = 0;
    /**
     * True between onResume and onPause, so a countdown that ends while the screen is paused does
     * not show progress.
     */
    private boolean resumed = false;

    @ViewById
    protected TextView weightText;

    @ViewById
    protected CircularProgressView progressView;

    /**
     * The list order fixes each gauge's index, and setupGauges and showWeight(IWeightModel) both
     * rely on it: 0 weight, 1 BMI, 2 BMR, 3 fat, 4 visceral fat, 5 muscle, 6 water, 7 bone.
     */
    @ViewsById({R.id.wdp_weight, R.id.wdp_bmi, R.id.wdp_bmr, R.id.wdp_fat, R.id.wdp_visceral_fat,
            R.id.wdp_muscle, R.id.wdp_water, R.id.wdp_bone})
    protected List<WeightDashPanel> weightDisplays;

    /**
     * Injects a WeightAnalyzer as the shared formatter for all eight gauges.
     */
    @Bean(WeightAnalyzer.class)
    protected ValueFormatter gaugeStyle;

    @Bean
    protected WeightCalculator settings;

    @Bean
    protected WeightAddPresenter presenter;

    /**
     * Runs after the layout and injected views exist; the presenter is attached last so that any
     * call back into the view finds gauges and bindings ready.
     */
    @AfterViews
    protected void initViews() {
        helperFragment = WeightHelper2.getInstance();
        configureHeader();
        bindViews();
        presenter.setView(this);
    }

    /**
     * Binds tvWeight to weightValue and progressImage to connectionState; calling this again
     * unsubscribes the earlier pair, because SerialSubscription.set drops the previous
     * subscription.
     */
    private void bindViews() {
        bindingSubscriptions.set(Subscriptions.from(
                RxView.findById(this, R.id.tvWeight).bind(weightValue, OneDecimalTextAction.instance()),
                RxView.findById(this, R.id.progressImage).bind(connectionState, ProgressStateBinder.get())));
    }

    /**
     * Rounds half up to one decimal in the default locale, so 56.25 gives "56.3" and some locales
     * print a comma.
     */
    static void setOneDecimalText(TextView textView, Double value) {
        textView.setText(String.format("%.1f", value));
    }

    /**
     * Collapses the connection states into three looks: idle or done shows NONE, search and
     * connection steps show PROGRESSING, connected or transferring shows FULL; a null state throws
     * NullPointerException in the switch.
     */
    static void setProgressStatus(CircularProgressView view, BluetoothState state) {
        switch (state) {
            case TRANSFERRED:
                // fallthrough
            case NONE:
                view.setStatus(CircularProgressView.Status.NONE);
                break;
            case SEARCHING:
                // fallthrough
            case LOCKED:
                // fallthrough
            case CONNECTING:
                view.setStatus(CircularProgressView.Status.PROGRESSING);
                break;
            case TRANSFERRING:
                // fallthrough
            case CONNECTED:
                view.setStatus(CircularProgressView.Status.FULL);
                break;
        }
    }

    private void configureHeader() {
        header.setVisibility(View.VISIBLE);
        header.setHeaderTitle(R.string.jh_ts_main);
        header.setHeaderTitleColor(Color.WHITE);
        header.setBackButtonText("");
        header.setBackIcon(R.drawable.nav_menu_back3, Util2.dipToPixels(this, 30),
                Util2.dipToPixels(this, 30));
        header.showBackButton();
        header.setBackgroundColor(0);
        adjustLayoutBelowHeader();

        // On API 19 and later with a translucent status bar, hideView is made visible and given
        // the status bar's height so that room is reserved at the top.
        if (Build.VERSION.SDK_INT >= 19 && Util2.isTranslucentStatus(getWindow())) {
            onGuideDismissed(findViewById(R.id.hideView));
        }

        // Loading the font throws a RuntimeException if the asset is absent.
        Typeface fontHelvetica = Typeface.createFromAsset(getAssets(), "helvetica.ttf");
        weightText.setTypeface(fontHelvetica);

        progressView.setCurrentGlobalAngle(-90);
        // Runs after the header and text setup, and needs weightDisplays already injected.
        setupGauges();
    }

    private void onGuideDismissed(View view) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Util2.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    /**
     * Builds every gauge the same way: format type equal to its list index, a scale, the shared
     * formatter, a color range and a click listener carrying that range. Example for a height of
     * 160 cm and age 25: the standard weight is 54, so the weight scale runs from 37.8 to 64.8 and
     * the color bounds lie near 48.6 and 59.4.
     */
    private void setupGauges() {
        //体重
        double standard = computeStandardWeight();
        int age = getApp().getUserAge();
        WeightRange weightRange = getWeightRange(standard);

        // The weight gauge also gets a value converter built from the standard weight; its scale
        // is 70% to 120% of that weight.
        weightDisplays.get(0).setFormatType(0).setMaxValue(standard * 1.2).setMinValue(standard * 0.7).setFormatter(gaugeStyle)
                .setValueConverter(DoubleMapper.create(standard)).setValueTextColor(Color.parseColor("#333333")).setColorMapper(weightRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                ValueClickListener.create(this, standard, weightRange));

        //bmi
        WeightRange bmiRange = getBmiRange();
        // BMI uses a fixed 8.5 to 35 scale. Its low condition includes 18.5 itself, while 25 falls
        // outside the high condition.
        weightDisplays.get(1).setFormatType(1).setMaxValue(35d).setMinValue(8.5d).setFormatter(gaugeStyle)
                .setValueTextColor(Color.parseColor("#333333")).setColorMapper(bmiRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                ViewClickListener.create(this, bmiRange));

        //bmr
        int lower = getBmrLowerLimit(age);
        int upper = getBmrUpperLimit(age);

        WeightRange bmrRange = getBmrRange(upper, lower);
        // The BMR scale runs from the age-based lower limit to the upper limit, for example 1095
        // to 1451 below age 30, and 1137 to 1467 from age 30 on.
        weightDisplays.get(2).setFormatType(2).setMaxValue(upper).setMinValue(lower).setFormatter(gaugeStyle)
                .setTextFormatter(TextDoubleSetter.get())
                .setValueTextColor(Color.parseColor("#333333")).setColorMapper(bmrRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                IndexClickListener.create(this, lower, upper, bmrRange));

        //体脂率
        double min = getFatLowerLimit(age);
        double max = getWaterRatio(age);
        WeightRange rateRange = getFatRateRange(max, min);
        // The fat scale is fixed at 3 to 50, while the color range and the dialog use age-based
        // bounds, for example 15.5 and 23.0 below age 31.
        weightDisplays.get(3).setFormatType(3).setMaxValue(50.0).setMinValue(3.0).setFormatter(gaugeStyle).setValueTextColor(Color.parseColor("#333333"))
                .setColorMapper(rateRange).setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                ScaleClickListener.create(this, min, max, rateRange));

        //内脏脂肪
        WeightRange visceralRange = getVisceralFatRange();
        // The visceral fat scale runs from 1 to 30 and is colored by the conditions "value < 1"
        // and "value > 9".
        weightDisplays.get(4).setFormatType(4).setMaxValue(30d).setMinValue(1d).setFormatter(gaugeStyle)
                .setTextFormatter(TextValueSetter.get()).setValueTextColor(Color.parseColor("#333333")).setColorMapper(visceralRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                VisceralFatClickListener.create(this, visceralRange));

        //肌肉率
        WeightRange muscleRateRange = getMuscleRateRange();
        weightDisplays.get(5).setFormatType(5).setMaxValue(95d).setMinValue(0d)
                .setFormatter(gaugeStyle).setValueTextColor(Color.parseColor("#333333")).setColorMapper(muscleRateRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                MuscleRateClickListener.create(this, muscleRateRange));

        //水分
        double maxLimit = getMuscleUpperLimit(age);
        double minLimit = getMuscleLowerLimit(age);
        WeightRange waterRange = getWaterRange(maxLimit, minLimit);
        // The water scale is fixed at 52 to 60. Its range and click text take getMuscleUpperLimit
        // and getMuscleLowerLimit, which give 53.5 and 59.5 at age 25.
        weightDisplays.get(6).setFormatType(6).setMaxValue(60.0).setMinValue(52.0).setFormatter(gaugeStyle)
                .setValueTextColor(Color.parseColor("#333333")).setColorMapper(waterRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                BoundsClickListener.create(this, maxLimit, minLimit, waterRange));

        //骨骼
        WeightRange boneRange = getBoneRange();
        // The bone scale runs from 0 to 5 kg, with the 1.9 and 2.5 conditions for its colors.
        weightDisplays.get(7).setFormatType(7).setMaxValue(5d).setMinValue(0d)
                .setFormatter(gaugeStyle).setValueTextColor(Color.parseColor("#333333")).setColorMapper(boneRange)
                .setPointerColor(Color.parseColor("#dddddd")).setOnClickListener(
                ViewItemClickListener.create(this, boneRange));
    }

    /**
     * Divides the raw value by b, for example 60 / 54 ≈ 1.11; a null rawValue throws on unboxing,
     * and a zero b gives Infinity or NaN.
     */
    static Double computeRatio(double b, Double rawValue) {
        return rawValue / b;
    }

    /**
     * Shows bounds truncated to whole kilograms, so a standard of 54 shows 48～59.
     */
    void showWeightInfo(double standard, ColorMapper metric, View view) {
        int min = (int) (standard * 0.9);
        int max = (int) (standard * 1.1);
        showInfoDialog(String.format("正常指标:%d～%d (kg)", min, max),
                "体重", WeightSummaryBinder.create(metric));
    }

    /**
     * Each bindX method binds one model property to the view through a binder built from the
     * metric; the caller owns the returned Subscription and must unsubscribe it.
     */
    static Subscription bindWeight(ColorMapper metric, RxView rxView,
                                   IWeightModel result) {
        RxProperty<Double> weight = result.getWeight();
        return rxView.bind(weight, TextGoalBinder.create(metric));
    }

    /**
     * Each showX method writes a formatted value and colors it with metric.getColor for that same
     * value.
     */
    static void showWeight(ColorMapper metric, TextView textView,
                           Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    void showBmiInfo(ColorMapper metric, View view) {
        showInfoDialog(String.format("正常指标:%s～%s (kg/㎡)", "18.5", "25"),
                "BMI", WeightStatusBinder.create(metric));
    }

    static Subscription bindBmi(ColorMapper metric, RxView rxView,
                                IWeightModel result) {
        RxProperty<Double> bmi = result.getBmi();
        return rxView.bind(bmi, TextTrendBinder.create(metric));
    }

    static void showBmi(ColorMapper metric, TextView textView,
                        Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    /**
     * Rounds half up to a whole number, so 7.5 shows as "8".
     */
    static void setWholeText2(TextView textView, double value) {
        textView.setText(String.format("%.0f", value));
    }

    void showBmrInfo(int min, int max, ColorMapper metric,
                     View view) {
        showInfoDialog(String.format("正常指标:%d～%d (K cal)", min, max),
                "基础代谢", WeightGraphBinder.create(metric));
    }

    static Subscription bindBmr(ColorMapper metric, RxView rxView,
                                IWeightModel result) {
        RxProperty<Double> bmr = result.getBmr();
        return rxView.bind(bmr, TextAverageBinder.create(metric));
    }

    static void showBmr(ColorMapper metric, TextView textView,
                        Double value) {
        // BMR is shown without decimals, so 1234.6 becomes "1235".
        textView.setText(String.format("%.0f", value));
        textView.setTextColor(metric.getColor(value));
    }

    void showFatInfo(double min, double max, ColorMapper metric,
                     View view) {
        showInfoDialog(String.format("正常指标:%.1f～%.1f (％)", min, max),
                "体内脂肪率", WeightLabelBinder.create(metric));
    }

    static Subscription bindFat(ColorMapper metric, RxView rxView,
                                IWeightModel result) {
        RxProperty<Double> fat = result.getFat();
        return rxView.bind(fat, TextTotalBinder.create(metric));
    }

    static void showFat(ColorMapper metric, TextView textView,
                        Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    static void setWholeText(TextView textView, double value) {
        textView.setText(String.format("%.0f", value));
    }

    void showVisceralInfo(ColorMapper metric, View view) {
        showInfoDialog(String.format("正常指标:%d～%d", 1, 9),
                "内脏脂肪指数", WeightChartBinder.create(metric));
    }

    static Subscription bindVisceralFat(ColorMapper metric,
                                        RxView rxView, IWeightModel result) {
        RxProperty<Double> visceralFat = result.getVisceralFat();
        return rxView.bind(visceralFat, TextScoreBinder.create(metric));
    }

    static void showVisceralFat(ColorMapper metric, TextView textView,
                                Double value) {
        textView.setText(String.format("%.0f", value));
        textView.setTextColor(metric.getColor(value));
    }

    void showMuscleInfo(ColorMapper metric, View view) {
        showInfoDialog(String.format("正常指标:%s～%s (％)", "35.0", "45.0"),
                "肌肉率", WeightTextBinder.create(metric));
    }

    static Subscription bindMuscle(ColorMapper metric, RxView rxView,
                                   IWeightModel result) {
        RxProperty<Double> muscle = result.getMuscle();
        return rxView.bind(muscle, TextRateBinder.create(metric));
    }

    static void showMuscle(ColorMapper metric, TextView textView,
                           Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    void showWaterInfo(double max, double min, ColorMapper metric,
                       View view) {
        showInfoDialog(String.format("正常指标:%.1f～%.1f (％)", max, min),
                "水分", WeightModelBinder.create(metric));
    }

    static Subscription bindWater(ColorMapper metric, RxView rxView,
                                  IWeightModel result) {
        RxProperty<Double> water = result.getWater();
        return rxView.bind(water, TextValueBinder.create(metric));
    }

    static void showWater(ColorMapper metric, TextView textView,
                          Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    void showBoneInfo(ColorMapper metric, View view) {
        showInfoDialog(String.format("正常指标:%.1f～%.1f (kg)", 1.9, 2.5),
                "骨骼", WeightViewBinder.create(metric));
    }

    static Subscription bindBone(ColorMapper metric, RxView rxView,
                                 IWeightModel result) {
        RxProperty<Double> bone = result.getBone();
        return rxView.bind(bone, TextDoubleBinder.create(metric));
    }

    static void showBone(ColorMapper metric, TextView textView,
                         Double value) {
        textView.setText(String.format("%.1f", value));
        textView.setTextColor(metric.getColor(value));
    }

    /**
     * Gives 23.0 below age 31 and 23.4 from age 31 on; setupGauges uses it as the upper fat bound.
     */
    private double getWaterRatio(int age) {
        double waterUpperRatio;
        if (age < 31) {
            waterUpperRatio = 23.0;
        } else {
            waterUpperRatio = 23.4;
        }
        return waterUpperRatio;
    }

    private double getFatLowerLimit(int age) {
        double lowerLimit;
        if (age < 31) {
            lowerLimit = 15.5;
        } else {
            lowerLimit = 16.1;
        }
        return lowerLimit;
    }

    /**
     * Uses the bands under 18, 18 to 30, 31 to 40, 41 to 60, and 61 or older, with the value
     * stepping down by 0.5 per band from 54.0 to 52.0.
     */
    private double getMuscleUpperLimit(int age) {
        double upperLimit;
        if (age < 18) {
            upperLimit = 54.0;
        } else if (age >= 18 && age < 31) {
            upperLimit = 53.5;
        } else if (age >= 31 && age < 41) {
            upperLimit = 53.0;
        } else if (age >= 41 && age < 61) {
            upperLimit = 52.5;
        } else {
            upperLimit = 52.0;
        }

        return upperLimit;
    }

    /**
     * Uses the same age bands as getMuscleUpperLimit, stepping from 60.0 down to 58.0.
     */
    private double getMuscleLowerLimit(int age) {
        double lowerLimit;
        if (age < 18) {
            lowerLimit = 60.0;
        } else if (age >= 18 && age < 31) {
            lowerLimit = 59.5;
        } else if (age >= 31 && age < 41) {
            lowerLimit = 59.0;
        } else if (age >= 41 && age < 61) {
            lowerLimit = 58.5;
        } else {
            lowerLimit = 58.0;
        }
        return lowerLimit;
    }

    /**
     * The cut-off is age 30, while the fat limits switch at 31.
     */
    private int getBmrUpperLimit(int age) {
        int upperLimit;
        if (age < 30) {
            upperLimit = 1451;
        } else {
            upperLimit = 1467;
        }
        return upperLimit;
    }

    private int getBmrLowerLimit(int age) {
        int lowerLimit;
        if (age < 30) {
            lowerLimit = 1095;
        } else {
            lowerLimit = 1137;
        }
        return lowerLimit;
    }

    /**
     * Logs the binder and opens WeightAnalysisListActivity with the limit text, the metric name
     * and the binder.
     */
    private void showInfoDialog(String limit, String name, WeightBinding imageResId) {
        Debugger.log(TAG, "binder:" + imageResId, 6);
        WeightAnalysisListActivity.start(BluetoothWeightNormalActivity.this, limit, name, imageResId);
    }

    /**
     * Writes the bounds straight into the condition text, so a standard of 54 gives lower and
     * upper bounds near 48.6 and 59.4, with the upper bound counting as high when equal.
     */
    private static WeightRange getWeightRange(double standardWeight) {
        double max = standardWeight * 1.1;
        double min = standardWeight * 0.9;
        String style = "value < " + min;
        String style2 = "value >= " + max;
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getBmiRange() {
        String style = String.format("value <= %s", "18.5");
        String style2 = String.format("value > %s", "25");
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getBmrRange(int max, int min) {
        String style = "value <= " + min;
        String style2 = "value > " + max;
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getFatRateRange(double max, double min) {
        String style = "value < " + min;
        String style2 = "value > " + max;
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getVisceralFatRange() {
        String style = "value < 1";
        String style2 = "value > 9";
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getMuscleRateRange() {
        String style = "value < 35";
        String style2 = "value > 45";
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getWaterRange(double max, double min) {
        String style = "value <= " + max;
        String style2 = "value > " + min;
        return new WeightRange(style, style2, "value");
    }

    private static WeightRange getBoneRange() {
        String style = "value < 1.9";
        String style2 = "value > 2.5";
        return new WeightRange(style, style2, "value");
    }

    // standard weight from the height, which counts as at least 100
    private double computeStandardWeight() {
        // A height of 160 gives (160 − 70) × 0.6 = 54, and any height under 100 is treated as 100,
        // which gives 18.
        double height = Math.max(getApp().getHeight(), 100.0);
        return (height - 70.0) * 0.6;
    }

    /**
     * Only back and the tip icon act here; clicks on the other listed ids pass through the switch
     * with no effect.
     */
    @Click({R.id.baseheader_back, R.id.title_next, R.id.icon_analyze_bmi,
            R.id.icon_analyze_visceralFat, R.id.icon_analyze_muscle, R.id.icon_analyze_like, R.id.icon_tip})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back: {
                // This goes through the overridden finish, which posts the switch event and drops
                // subscriptions.
                finish();
                break;
            }
            case R.id.icon_tip: {
                // Opens the tips page with a title, an HTML file name and two entries that map
                // image names to asset URIs.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tip_sweet));
                bundle.putString("filename", "weight_tips.html");
                bundle.putString("img_jh_ts02@2x.png", "file:///android_asset/img_jh_ts02_new.png");
                bundle.putString("ico_jh_ts@2x.png", "file:///android_asset/ico_jh_ts_2x.png");
                startPage(ProductDescWeightActivity_.class, bundle);
                break;
            }
        }
    }

    /**
     * Copies each property's current value once, so later changes to the model do not reach the
     * gauges unless this is called again.
     */
    @Override
    public void showWeight(IWeightModel model) {
        weightDisplays.get(0).setValue(model.getWeight().get());
        weightDisplays.get(1).setValue(model.getBmi().get());
        weightDisplays.get(2).setValue(model.getBmr().get());
        weightDisplays.get(3).setValue(model.getFat().get());
        weightDisplays.get(4).setValue(model.getVisceralFat().get());
        weightDisplays.get(5).setValue(model.getMuscle().get());
        weightDisplays.get(6).setValue(model.getWater().get());
        weightDisplays.get(7).setValue(model.getBone().get());
    }

    @Override
    public void getText() {

        Debugger.log(TAG, "start--isAdded:" + helperFragment.isAdded(), 6);
        // Adds the helper fragment only if it is not already added, which avoids a second add
        // under the same tag.
        if (helperFragment != null && !helperFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(helperFragment, "HELPER").commit();
        }
    }

    @Override
    public void startMeasuring() {
        Debugger.log(TAG, "stop--isAdded:" + helperFragment.isAdded(), 6);
        // Removes the helper fragment only when it is currently added.
        if (helperFragment != null && helperFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(helperFragment).commit();
        }
    }

    @Override
    public void saveRecord(IWeightModel model) {
        presenter.addWeight(model);
    }

    @Override
    public String getHint() {
        return getApp().getUid();
    }

    @Override
    public void onSubmit() {
        showStringToast(R.string.save_success);
    }

    @Override
    public void connectDevice() {
        showStringToast(R.string.save_fail);
    }

    @Override
    public RxProperty<BluetoothState> getConnectionState() {
        return connectionState;
    }

    @Override
    public RxProperty<Double> getWeightValue() {
        return weightValue;
    }

    @Override
    public void showStep(int interval) {
        countdown = interval;
        // A countdown still ticking is stopped first, or it too would start the session again.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        // The first tick arrives after one second and is handled on the main thread. For example,
        // showStep(3) counts down to 0 over three ticks, and the fourth tick ends the countdown.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimestampAction.create(this), ErrorAction.create(this));
    }

    /**
     * When the countdown has run out, this shows progress only while the screen is resumed, then
     * stops the ticks. If the screen is paused, countdown stays at 0 and the next onResume shows
     * progress instead.
     */
    void onStatusTimeout(Long tick) {
        if (countdown <= 0) {
            if (resumed) {
                presenter.showProgress();
            }

            countdownSubscription.unsubscribe();
        } else {
            --countdown;
        }
    }

    void onTimeoutError(Throwable throwable) {
        // Resetting to 0 lets the next onResume show progress even though the countdown failed.
        countdown = 0;
    }

    @Override
    protected void onResume() {

        // Set before the check so that a countdown tick arriving later also sees the screen as
        // resumed.
        resumed = true;
        Debugger.log(TAG, "onResume------------------------", 6);

        // While a countdown is still running, the progress is left for the final tick to show.
        if (countdown <= 0) {
            presenter.showProgress();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        Debugger.log(TAG, "onPause------------------------", 6);
        // Hides the presenter's progress on every pause; onResume or the countdown brings it back.
        presenter.hideProgress();
        super.onPause();
    }

    @Override
    public void finish() {
        // The event is posted first, then both subscriptions are stopped so no binding or tick
        // touches the views after the activity ends.
        EventBus.getDefault().post(new MainFormSwitchEvent(0));
        if (bindingSubscriptions != null && !bindingSubscriptions.isUnsubscribed()) {
            bindingSubscriptions.unsubscribe();
        }

        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "产后恢复";
    }
}
