/*
 * Health monitoring screen that shows the latest weight, weight gain, BMI and heart rate, each
 * with its date. The presenter delivers data to showWeight and showHeartRate, which only set four
 * RxProperty holders. bindProperties ties those holders to the text views through the mapping
 * functions and actions in this package, so the labels refresh whenever a property changes. Setup
 * runs in onSubmit after the views are injected, onResume reloads the data, and finish tears down
 * the bindings. The tiles in the layout open the Bluetooth device screens.
 */
package com.bm.ui.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.contact2.HealthMetricPresenter;
import com.bm.presentation.view.health.HealthDataView;
import com.bm.ui.BaseActivity;
import com.bm.ui.bluetooth.BluetoothHeartActivity;
import com.bm.ui.bluetooth.BluetoothShowActivity;
import com.bm.ui.bluetooth.BluetoothTempActivity;
import com.bm.ui.bluetooth.BluetoothWeightActivity;
import com.bm.ui.bluetooth.BluetoothWeightNormalActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_tabone_new)
public class TabOneActivity extends BaseActivity implements HealthDataView {

    @ViewById(R.id.lastWeight)
    protected TextView lastWeightView;
    @ViewById(R.id.growWeight)
    protected TextView growWeightView;
    @ViewById(R.id.averageHeart)
    protected TextView averageHeartView;
    @ViewById(R.id.weight_last_date)
    protected TextView weightDateView;
    @ViewById(R.id.heart_last_date)
    protected TextView heartDateView;
    @ViewById(R.id.look_devices)
    protected TextView devicesView;
    @ViewById(R.id.averageBmi)
    protected TextView averageBmiView;
    @ViewById(R.id.bmi_last_date)
    protected TextView bmiDateView;

    @App
    protected BmApplication app;

    @Bean
    protected HealthMetricPresenter presenter;

    /**
     * Composite of every view binding made in bindProperties; finish unsubscribes it.
     */
    private Subscription subscription;

    /**
     * One weight source drives three labels: the last weight, the gain over the stored weight, and
     * the BMI.
     */
    private RxProperty<Double> weightProperty = RxProperty.of(0.0D);
    /**
     * Feeds two labels, the weight date and the BMI date, each trimmed by formatDate before
     * setText.
     */
    private RxProperty<String> weightDateProperty = RxProperty.of("");
    /**
     * Held as a string; a null rate from the model is stored as "0", which shows as "0bpm".
     */
    private RxProperty<String> heartRateProperty = RxProperty.of("0");
    private RxProperty<String> heartDateProperty = RxProperty.of("");
    
    /**
     * Runs once the views are injected. It styles the header with a menu icon in place of the back
     * arrow, sets fonts and placeholder texts, binds the properties, and only then attaches the
     * presenter and loads data.
     */
    @AfterViews
    protected void onSubmit() {
        header.setVisibility(View.VISIBLE);
        header.setHeaderTitle(R.string.health_jianhu);
        header.setHeaderTitleColor(getResources().getColor(R.color.theme_content_color));
        header.setBackIcon(R.drawable.nav_menu2, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackMargins(Util2.dipToPixels(this, 10), 0, 0, 0);
        header.setBackButtonText("");
        header.showBackButton();
        header.setBackgroundColor(Color.TRANSPARENT);
        adjustLayoutBelowHeader();
        // The spacer is used only on API 19 or later when the window's status bar is translucent;
        // otherwise hideView keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= 19 && Util2.isTranslucentStatus(getWindow())) {
            onGuideDismissed(findViewById(R.id.hideView));
        }
        applyTypeface();
        bindProperties();
        presenter.setView(this);
        presenter.loadAll();
    }

    // Shows the placeholder view at the height of the status bar
    private void onGuideDismissed(View guideView) {
        guideView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = guideView.getLayoutParams();
        lp.height = Util2.getStatusBarHeight(this);
        guideView.setLayoutParams(lp);
    }

    /**
     * The date streams are mapped through formatDate before the plain setText action, while the
     * numeric streams go through this package's format actions. All seven bindings are collected
     * into one Subscription so finish can release them together.
     */
    private void bindProperties() {
        subscription = Subscriptions.from(
                RxView.of(lastWeightView).bind(weightProperty, WeightTextAction.getInstance()),
                RxView.of(growWeightView).bind(weightProperty, GrowWeightAction.of(this)),
                RxView.of(averageBmiView).bind(weightProperty.asObservable()
                                .map(BmiValueFunc.of(app)), BmiTextAction.getInstance()),
                RxView.of(weightDateView).bind(weightDateProperty.asObservable()
                        .map(WeightDateFunc.of(this)), RxActions.setText()),
                RxView.of(bmiDateView).bind(weightDateProperty.asObservable()
                        .map(BmiDateFunc.of(this)), RxActions.setText()),
                RxView.of(averageHeartView).bind(heartRateProperty, HeartRateTextAction.getInstance()),
                RxView.of(heartDateView).bind(heartDateProperty.asObservable()
                        .map(HeartDateFunc.of(this)), RxActions.setText())
                        );
    }

    /**
     * Uses one decimal place, so 63.27 is shown as "63.3kg".
     */
    static void formatWeight(TextView target, Double value) {
        target.setText(String.format("%.1fkg", value));
    }

    /**
     * Gain is the bound weight minus app.getWeight(), floored at zero, so a drop in weight never
     * shows as negative.
     */
    final void formatGrowWeight(TextView target, Double value) {
        Double growth = value - app.getWeight();
        target.setText(String.format("%.1fkg", Math.max(growth, 0.0)));
    }

    static void formatBmi(TextView target, Double bmi) {
        target.setText(String.format("%.1fkg/m²", bmi));
    }

    static void formatHeartRate(TextView target, String heartRate) {
        target.setText(String.format("%sbpm", heartRate));
    }

    /**
     * Loads the lanting.ttf asset font for the four value labels and writes zero placeholders in
     * the same formats the bound formatters produce.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "lanting.ttf");
        lastWeightView.setTypeface(typeface);
        growWeightView.setTypeface(typeface);
        averageBmiView.setTypeface(typeface);
        averageHeartView.setTypeface(typeface);
        lastWeightView.setText("0.0kg");
        growWeightView.setText("0.0kg");
        averageBmiView.setText("0.0kg/m²");
        averageHeartView.setText("0bpm");
    }

    /**
     * Routes header and tile clicks by view id. The header back button posts a
     * MainMenuOperationEvent on the default EventBus, and each tile starts its matching Bluetooth
     * activity; any other id does nothing.
     */
    @Click({
            R.id.baseheader_back
            , R.id.layout_go_heart
            , R.id.layout_go_bmi
            , R.id.layout_go_weight
            , R.id.layout_go_temp
            , R.id.look_devices
    })
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                EventBus.getDefault().post(new MainMenuOperationEvent());
                break;
            case R.id.layout_go_heart:
                BluetoothHeartActivity.start(this);
                break;
            case R.id.layout_go_bmi:
                BluetoothWeightNormalActivity.start(this);
                break;
            case R.id.layout_go_weight:
                BluetoothWeightActivity.start(this);
                break;
            case R.id.layout_go_temp:
                BluetoothTempActivity.start(this);
                break;
            case R.id.look_devices:
                BluetoothShowActivity.start(this);
                break;
        }
    }

    /**
     * The Back key returns false without reaching super, so the base activity's back handling does
     * not run on this screen; other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads all health data each time the screen comes back to the foreground, before the
     * superclass onResume.
     */
    @Override
    protected void onResume() {
        Debugger.print("MainActivity onResume-------------");
        presenter.loadAll();
        super.onResume();
    }

    /**
     * Supplies the application's uid through HealthDataView.getText.
     */
    @Override
    public String getText() {
        return app.getUid();
    }

    /**
     * Stores the weight and its date. A null date becomes "", which formatDate then turns into
     * null for both date labels.
     */
    @Override
    public void showWeight(IWeightModel model) {
        Debugger.print("最新体重：" + model.getWeight().get() + ",最新BMI：" + model.getBmi().get());
        weightProperty.set(model.getWeight().get());
        weightDateProperty.set(model.getDate().get() == null ? "" : model.getDate().get());
    }

    /**
     * A null rate is stored as "0" and a null date as "", so the bindings never receive null from
     * these properties.
     */
    @Override
    public void showHeartRate(IHeartRateModel model) {
        Debugger.print("最新心率：" + model.getHrRate().get());
        heartRateProperty.set(model.getHrRate().get() == null ? "0" : model.getHrRate().get());
        heartDateProperty.set(model.getHrDate().get() == null ? "" : model.getHrDate().get());
    }

    // Truncates to at most 10 characters
    String formatDate(String date) {
        // Blank input returns null. Otherwise a 19-character timestamp keeps its first 10
        // characters, and "abc" stays "abc".
        return CommonUtils.isBlank(date) ? null : date.substring(0, date.length() < 10 ? date.length() : 10);
    }

    /**
     * Unsubscribes the view bindings, if they are still live, before the activity finishes.
     */
    @Override
    public void finish() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "健康监护";
    }
}
