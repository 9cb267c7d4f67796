/*
 * Pregnancy weight analysis screen that binds one IWeightModel's week, weight and growth streams
 * to text views. initViews reads the current user's pre-pregnancy weight and height into a BMI
 * property. It then zips the model's streams into level pairs and WeightResult values, which feed
 * the suggestion views through helper functions in this package. All bindings are grouped into one
 * subscription that finish releases, and findRootView handles the header back button and the
 * week-growth row.
 */
package com.bm.ui.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.WeightResult;
import com.bm.presentation.model.IWeightModel;
import com.bm.util.WeightGuide;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_weightdetail_new)
public class WeightDetailNewActivity extends WeightBaseActivity {


    private final static String EXTRA_KEY_DATA = "data";

    @Extra(EXTRA_KEY_DATA)
    protected IWeightModel weightModel;

    /**
     * Pre-pregnancy BMI, 0 until initViews sets it; being a reactive property lets both the BMI
     * text and the results zip observe it.
     */
    private RxProperty<Double> preWeight = RxProperty.of(0D);

    /**
     * Holds every view binding so that finish can release them together.
     */
    private Subscription subscription;
    private UserInfo userInfo;

    public static void start(@NonNull Context context, @NonNull IWeightModel weightModel) {
        // The Intent targets WeightDetailNewActivity_, and the model travels under EXTRA_KEY_DATA,
        // the key the weightModel field reads.
        Intent intent = new Intent(context, WeightDetailNewActivity_.class);
        intent.putExtra(EXTRA_KEY_DATA, weightModel);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("体重指数分析");
        header.showBackButton();
        // userInfo is dereferenced right away, and setGrowthText later reads its weight again.
        userInfo = getApp().getCurrentUser();
        //设置孕前BMI值
        String preW = userInfo.getWeight();
        String height = userInfo.getHeight();
        // Unparsable strings or a non-positive weight leave the BMI at 0.0.
        preWeight.set(calculateBmi(preW, height));
        // zip pairs the Nth week with the Nth growth value and emits only once both have emitted;
        // toPair produces {week, growth}.
        Observable<String[]> levels = Observable.zip(weightModel.getWeek().asObservable(),
                weightModel.getGrowWeight().asObservable(),
                PairStringsFunc.getInstance());


        // Each WeightResult combines the Nth BMI, formatted growth value and parsed week through
        // CombineFunc, which is created with this activity.
        Observable<WeightResult> results = Observable.zip(
                preWeight.asObservable(),
                weightModel.getGrowWeight().asObservable().map(FormatStringFunc.getInstance()),
                weightModel.getWeek().asObservable().map(ParseStringFunc4.getInstance()),
                CombineFunc.create(this));


        // One composite, so a single unsubscribe stops all nine bindings; the five bindings that
        // use results each subscribe to it separately, running their own zip.
        Subscription weightAnalysis = Subscriptions.from(
                RxView.findById(this, R.id.tv_weight_number).bind(weightModel.getWeight().asObservable().map(DoubleFunc.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.tv_conceive_before).bind(preWeight.asObservable().map(DoubleBindFunc.create(this)), RxActions.setText()),
                RxView.findById(this, R.id.tv_week_grow).bind(levels, TextArrayAction.create(this)),
                RxView.findById(this, R.id.tv_total_grow).bind(weightModel.getWeight(), TextDoubleAction.create(this)),
                RxView.findById(this, R.id.tv_weight_grow).bind(results.map(WeightResultFunc.getInstance()).map(WeightTextFunc.getInstance()).map(HtmlFunc.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.tv_weight_grow_suggest).bind(Observable.zip(results, weightModel.getWeek().asObservable().map(StringLengthFunc.getInstance()), GrownSuggestFunc.getInstance()).map(SuggestHtmlFunc.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.tv_nutrition_suggest).bind(Observable.zip(results, weightModel.getWeek().asObservable().map(SuggestLengthFunc.getInstance()), NutritionSuggestFunc.getInstance()).map(FromHtmlFunc.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.tv_movement_suggest).bind(Observable.zip(results, weightModel.getWeek().asObservable().map(ParseStringFunc1.getInstance()), SportSuggestFunc.getInstance()).map(FromHtmlFunc2.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.et_weight_grow_influence).bind(Observable.zip(results, weightModel.getWeek().asObservable().map(ParseStringFunc2.getInstance()), EffectFunc.getInstance()).map(FromHtmlFunc3.getInstance()), RxActions.setText()));

        subscription = weightAnalysis;
    }

    /**
     * Keeps argument order, so in the levels stream levels[0] is the week and levels[1] is the
     * growth value.
     */
    static String[] toPair(String p1, String p2) {
        return new String[]{p1, p2};
    }

    void setSuggestText(TextView textView, String[] levels) {
        // For example {"20","3.5"} shows 3.5 and {"12","1.0"} shows ?; the array needs at least
        // two elements.
        if (CommonUtils.parseIntSafe(levels[0]) <= 13) {
            textView.setText("?");
        } else {
            textView.setText(levels[1]);
        }
    }

    void setGrowthText(TextView textView, Double grow) {
        // Subtracts the stored pre-pregnancy weight and keeps two decimals: 65.3 against a stored
        // 58 shows 7.30.
        grow -= CommonUtils.parseDoubleSafe(userInfo.getWeight());
        textView.setText(new DecimalFormat("0.00").format(grow));
    }

    WeightResult calculateResult(Double pre, Double now, Integer week) {
        // Looks up the WeightResult for the pre value, current value and week through the
        // WeightGuide instance for this context.
        return WeightGuide
                .getInstance(this)
                .findResult(pre, now, week);
    }

    static String formatDouble(Double value) {
        // Built by string concatenation, so 60.5 gives "60.5" and null gives "null".
        return value + "";
    }

    static String getResultSuffix(WeightResult result) {
        // Drops the first three characters of the result name; a name shorter than three
        // characters throws StringIndexOutOfBoundsException.
        return result.getResultName().substring(3);
    }

    static String formatWeightText(String p) {
        return "您的体重" + p;
    }

    /**
     * Bands: below 18.5, 18.5 up to 24, 24 up to 28, 28 and above. For example, 22.04 formats as
     * "22.0" in the "正常" band.
     */
    String getBmiLevel(double v) {
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        String bmi = df.format(v);
        // Starts in the lowest band, so NaN, which fails every comparison below, still reports 偏瘦.
        String level = "偏瘦";
        if (v < 18.5) {
            level = "偏瘦";
        } else if (v < 24 && v >= 18.5) {
            level = "正常";
        } else if (v >= 24 && v < 28) {
            level = "超重";
        } else if (v >= 28) {
            level = "肥胖";
        }
        return String.format("孕前BMI:%sKG/㎡ 、%s", bmi, level);
    }

    /**
     * Weight over the square of height in metres, with height read as centimetres: "60" and "165"
     * give 60 / (1.65 × 1.65) ≈ 22.04. Null input, any parse error, an empty height or a
     * non-positive weight returns 0.0, and a height of "0" gives Infinity.
     */
    private double calculateBmi(String weight, String height) {
        double bim = 0.0;
        try {
            if (height.length() > 0 && Double.parseDouble(weight) > 0) {
                double wei = Double.parseDouble(weight);
                double hei = Double.parseDouble(height) / 100;
                bim = wei / (Double.parseDouble(height) / 100 * hei);
            }
        } catch (Exception e) {
        }
        return bim;
    }

    /**
     * One method handles both ids; AndroidAnnotations wires each listed view's click to it.
     */
    @Click({R.id.baseheader_back, R.id.rl_week_grow})
    protected void findRootView(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back: // 返回
                finish();
                break;
            case R.id.rl_week_grow: // 合理体重范围说明
                // Parses the week, lets IndexMapFunc filter it, and passes the remaining values to
                // IntegerActionBinder, with errors going to PrintErrorAction; this subscription is
                // not kept in the subscription field.
                weightModel.getWeek().asObservable().map(ParseStringFunc3.getInstance()).filter(IndexMapFunc.getInstance()).subscribe(IntegerActionBinder.create(this), PrintErrorAction.getInstance());
                break;
        }
    }

    @Override
    public void finish() {
        // Releases the bindings before finishing so that no later emission writes to the views;
        // the null check covers a finish that happens before initViews.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "体重指数分析";
    }

    static Boolean isLengthShort(Integer length) {
        // Same 13-week threshold as setSuggestText; a null length throws on unboxing.
        return length <= 13;
    }

    /**
     * The index is ignored, so any value that reaches here opens the same description page.
     */
    void onDescribeRequested(Integer index) {
        openWeightDescription();
    }

    private void openWeightDescription() {
        // Passes a title, an HTML file name, and two image names each mapped to an asset path to
        // HtmlSpanActivity.
        Bundle bundle =new Bundle();
        bundle.putString("title","体重监护说明");
        bundle.putString("filename","weightdescribe.html");
        bundle.putString("img_jh_ts02@2x.png","file:///android_asset/img_jh_ts02.png");
        bundle.putString("ico_jh_ts@2x.png","file:///android_asset/ico_jh_ts_2x.png");
        HtmlSpanActivity.start(this,bundle);
    }


}
