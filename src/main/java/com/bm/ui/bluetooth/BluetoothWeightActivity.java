/*
 * Shows a pregnancy weight screen: once the views are injected it reads the stored BMI and
 * pre-pregnancy weight, classifies the body type, fills the cards and binds reactive values and a
 * list to views, so writing to them updates the screen. Those values are handed out through the
 * WeightListView getters, and any change to the list redraws the chart with key points chosen by
 * body type. A headless WeightHelper fragment is added and removed through getConnectionState and
 * refresh, and manual entries are passed to it. Pause shows the presenter's empty view, resume
 * hides it unless a countdown started by showPosition is still running, and finish releases both
 * held subscriptions.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.data.entity.ui.ChartKeyPointEntity;
import com.bm.presentation.contact.WeightDetailPresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.view.measure.WeightListView;
import com.bm.ui.bluetooth.fhr.WeightHelper;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.ui.cart.CartMainActivity_;
import com.dalneto.ui.components.InputDialogBuilder;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.chart.WeightChart;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.ui.weight.WeightBaseActivity;
import com.bm.ui.weight.WeightDetailNewActivity;
import com.bm.ui.weight.WeightListActivityNew;
import com.bm.util.Util2;
import com.bm.util.WeightCalculator;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_bluetooth_weight)
public class BluetoothWeightActivity extends WeightBaseActivity implements WeightListView {

    /**
     * Series name passed to the chart together with each weight list.
     */
    private final static String WEIGHT_TYPE = "weight";
    private final static String LOG_TAG = "BluetoothWeightActivity";
    @ViewById
    protected TextView numberText;
    @ViewById
    protected ImageView iconImage;
    @ViewById
    protected LabeledItemView beforePregnancyCard;
    @ViewById
    protected LabeledItemView newestCard;
    @ViewById
    protected LabeledItemView bmiCard;
    @ViewById
    protected WeightChart chart;
    @ViewById
    protected CircularProgressView progressView;
    @Bean
    protected WeightCalculator weightCalculator;
    @Bean
    protected WeightDetailPresenter presenter;

    //属性
    private WeightHelper helperFragment;
    /**
     * Read once from the app in initViews; it drives both the BMI card text and the body type that
     * selects the chart key points.
     */
    private double bmi;
    private WeightCalculator.BodyType bodyType = WeightCalculator.BodyType.NORMAL;
    /**
     * These properties start at NONE and 0, so the bound views show a cleared ring and 0.0 until a
     * value is written through the getters below.
     */
    private RxProperty<BluetoothState> progressStatus = RxProperty.of(BluetoothState.NONE);
    private RxProperty<Double> weightValue = RxProperty.of(0d);
    private RxProperty<Double> newestValue = RxProperty.of(0d);
    private RxProperty<Double> bmiValue = RxProperty.of(0d);
    /**
     * Chart data source; any change fires onDataChanged, which redraws the chart from the whole
     * list.
     */
    private RxList<IWeightModel> weightList = RxList.create();
    /**
     * Holds the group of view bindings; set() unsubscribes whatever it held before, and finish
     * unsubscribes it.
     */
    private SerialSubscription subscriptions = new SerialSubscription();
    private Subscription countdownSubscription;
    /**
     * Seconds left before the empty view may be hidden again; showPosition sets it, each tick
     * lowers it, and onResume only hides the empty view once it is zero or below.
     */
    private int countdown = 0;

    /**
     * Starts the generated subclass BluetoothWeightActivity_, which performs the view and bean
     * injection this class relies on.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothWeightActivity_.class);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        // Created before the presenter is attached, so the helper exists by the time manual input
        // or getConnectionState use it.
        helperFragment = WeightHelper.newInstance();
        bmi = getApp().getBmi();
        // Body type is derived from the BMI only here; a later BMI change is not reflected until
        // the views are set up again.
        bodyType = weightCalculator.getBodyType(bmi);
        setUpViews();
        bindStreams();
        // Attached last, after the streams are bound, so any callback the presenter makes finds
        // the properties already wired to views.
        presenter.setView(this);
    }

    void setUpViews() {
        header.setVisibility(View.VISIBLE);
        header.setHeaderTitle(R.string.jh_tz_main);
        header.setHeaderTitleColor(getResources().getColor(R.color.theme_content_color));
        header.setBackButtonText("");
        header.setBackIcon(R.drawable.nav_menu_back2, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.nav_menu_his);
        header.setRightButtonSize(Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackgroundColor(Color.TRANSPARENT);
        adjustLayoutBelowHeader();
        // On KitKat and later with a translucent status bar, the hidden spacer is shown and sized
        // to the status bar height so content does not sit under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Util2.isTranslucentStatus(getWindow())) {
            View v = findViewById(R.id.hideView);
            showStatusSpacer(v);
        }
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "helvetica.ttf");
        //卡片信息
        newestCard.setTitle(R.string.newest);
        newestCard.setContent("0kg");
        beforePregnancyCard.setTitle(R.string.pregnant_before);
        // Pre-pregnancy weight is rounded to one decimal, e.g. 52.36 becomes "52.4", and inserted
        // into the x_kg string.
        beforePregnancyCard.setContent(String.format(getString(R.string.x_kg), String.format("%.1f", getApp().getWeight())));
        bmiCard.setTitle(R.string.bmi);
        bmiCard.setContent(String.format(getString(R.string.jh_bt_tx_bmi_notitle), String.format("%.1f", bmi)));
        numberText.setTypeface(typeFace);
        progressView.setCurrentGlobalAngle(-90);
    }

    private void bindStreams() {
        // The four subscriptions are grouped so one unsubscribe releases them all; each view id
        // must exist in the layout with the type its setter expects.
        subscriptions.set(Subscriptions.from(
                RxView.findById(this, R.id.tvWeight).bind(weightValue, BluetoothWeightActivity::setWeightText),
                RxView.findById(this, R.id.vNewest).bind(newestValue, BluetoothWeightActivity::setCardValue),
                weightList.onDataSetChanged().subscribe(this::onDataChanged),
                RxView.findById(this, R.id.progressImage).bind(progressStatus, BluetoothWeightActivity::setProgressStatus))
        );
    }

    /**
     * One decimal in the default locale, so 61.04 shows as "61.0".
     */
    private static void setWeightText(TextView textView, Double d) {
        textView.setText(String.format("%.1f", d));
    }

    private static void setCardValue(LabeledItemView view, Double d) {
        view.setContent(String.format("%.1f", d));
    }

    /**
     * The kind of change is ignored; the whole list is redrawn each time.
     */
    private void onDataChanged(Kind kind) {
        updateChart(weightList);
    }

    /**
     * Searching, locked and connecting show progress; connected and transferring fill the ring;
     * transferred and none clear it.
     */
    private static void setProgressStatus(CircularProgressView view, BluetoothState rcvStatus) {
        switch (rcvStatus) {
            case SEARCHING:
            case LOCKED:
            case CONNECTING:
                view.setStatus(CircularProgressView.Status.PROGRESSING);
                break;
            case CONNECTED:
            case TRANSFERRING:
                view.setStatus(CircularProgressView.Status.FULL);
                break;
            case TRANSFERRED:
            case NONE:
                view.setStatus(CircularProgressView.Status.NONE);
        }
    }

    private void showStatusSpacer(View v) {
        v.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Height comes from the status bar so the spacer matches it exactly.
        layoutParams.height = Util2.getStatusBarHeight(this);
        v.setLayoutParams(layoutParams);
    }

    protected void showManualInputDialog() {
        InputDialogBuilder builder = new InputDialogBuilder(this);
        // Numeric keyboard with a decimal point; the positive button, labelled cancel, only
        // dismisses, while the negative button, labelled ok, reads and applies the input.
        builder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setCancelable(false)
                .setTitle(R.string.input_weight_manual)
                .setPositiveButton(R.string.cancel, BluetoothWeightActivity::dismissPopup)
                .setNegativeButton(R.string.ok, (d, i) -> onManualInputConfirmed(builder, d, i))
                .show();
    }

    static void dismissPopup(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The text is read from the builder because DialogInterface gives no access to the field; the
     * dialog closes whatever the outcome.
     */
    private void onManualInputConfirmed(InputDialogBuilder builder, DialogInterface dialog, int id) {
        String value = builder.getInputText().trim();
        applyManualInput(value);
        dialog.dismiss();
    }

    /**
     * Examples: "" or "abc" ask for input again, "19.5" is refused as too small, "55.2" calls
     * updateWeight(55.2).
     */
    private void applyManualInput(String value) {
        if (TextUtils.isEmpty(value)) {
            showStringToast(R.string.jh_tz_msg_inputagine);
        } else {
            try {
                double weight = Double.parseDouble(value);
                // Values below 20 are refused; exactly 20 passes.
                if (weight < 20) {
                    showStringToast(R.string.jh_tz_msg_value_toosmall);
                } else {
                    helperFragment.updateWeight(weight);
                }
            } catch (Exception e) {
                // A parse failure such as "5..2" ends here with the same prompt as empty input.
                showStringToast(R.string.jh_tz_msg_inputagine);
            }
        }
    }

    @Click({
            R.id.baseheader_back,
            R.id.baseheader_func,
            R.id.icon_share,
            R.id.icon_cart,
            R.id.icon_tip,
            R.id.icon_connect
    })
    protected void onViewClick(final View view) {
        // One handler serves all six ids and picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.baseheader_func:
                WeightListActivityNew.start(this);
                break;
            case R.id.icon_share:
                // The share icon stays disabled for three seconds, so taps during that time do
                // nothing; it is re-enabled from the view's own message queue.
                view.setEnabled(false);
                showShotDialog();
                view.postDelayed(() -> enableView(view), 3000L);
                break;
            case R.id.icon_cart:
                Bundle bundle = new Bundle();
                bundle.putString("Weight", "Weight");
                startPage(CartMainActivity_.class, bundle);
                break;
            case R.id.icon_tip:
                ProductDescWeightActivity.start(this);
                break;
            case R.id.icon_connect:
                showManualInputDialog();
                break;
        }
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    @UiThread
    protected void updateChart(List<IWeightModel> list) {
        // Key points are rebuilt from bodyType on every redraw and passed with the pre-pregnancy
        // weight and the list.
        ChartKeyPointEntity chartKeyPointEntity = createKeyPoint();
        chart.setKeyPointEntity(chartKeyPointEntity);
        chart.setWeightData(WEIGHT_TYPE, getApp().getWeight(), list);
        chart.redraw();
    }

    /**
     * Picks one of four fixed key-point sets by body type; the result stays null if bodyType
     * matches none of these cases.
     */
    private ChartKeyPointEntity createKeyPoint() {
        ChartKeyPointEntity res = null;
        Debugger.print("----------------bmi:" + bmi);
        switch (bodyType) {
            case THIN:
                res = new ChartKeyPointEntity(0, 3, 1, 13, 18, 12.5);
                Debugger.print("THIN");
                break;
            case NORMAL:
                res = new ChartKeyPointEntity(0, 2.5, 1.5, 13, 16, 11.5);
                Debugger.print("NORMAL");
                break;
            case FAT:
                res = new ChartKeyPointEntity(0, 2.5, 1.5, 13, 12, 7);
                Debugger.print("FAT");
                break;
            case VERYFAT:
                res = new ChartKeyPointEntity(0, 2.5, 1.5, 13, 8, 6);
                Debugger.print("VERYFAT");
                break;
        }
        return res;
    }

    /**
     * Adds the helper under tag HELPER only when it is not already added, so repeated calls do not
     * attach it twice; refresh undoes this.
     */
    @Override
    public void getConnectionState() {
        Debugger.printLevel(LOG_TAG, "start--isAdded:" + helperFragment.isAdded(), Log.ERROR);
        if (null != helperFragment && !helperFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(helperFragment, "HELPER").commit();
        }
    }

    @Override
    public void refresh() {
        Debugger.printLevel(LOG_TAG, "stop--isAdded:" + helperFragment.isAdded(), Log.ERROR);
        // Removal happens only when the helper is attached, so calling refresh twice is harmless.
        if (null != helperFragment && helperFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(helperFragment).commit();
        }
    }

    @Override
    public String getUid() {
        return getApp().getUid();
    }

    /**
     * Redraws from the given list directly; weightList itself is not changed.
     */
    @Override
    public void showWeights(final List<IWeightModel> list) {
        Debugger.printLevel(LOG_TAG, "onData:" + list.size(), Log.ERROR);
        updateChart(list);
    }

    @Override
    public void deleteWeight(IWeightModel weight) {
        // Opens the detail screen for the chosen weight.
        WeightDetailNewActivity.start(this, weight);
    }

    @Override
    public void clearAll() {
        showStringToast(R.string.save_success);
    }

    @Override
    public void showEmpty() {
        showStringToast(R.string.save_fail);
    }

    @Override
    public void showPosition(int position) {
        countdown = position;
        // A countdown still ticking is stopped first, or it too would start the session again.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        // Ticks are delivered on the main thread, where the tick handler reads and writes
        // countdown and resumed.
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick, this::onCountdownError);
    }

    // Counts down once per second; at zero, resumes the presenter if the screen is still in front.
    private void onCountdownTick(Long response) {
        // With position 3, ticks one to three lower countdown to 0, and the fourth, about four
        // seconds in, hides the empty view if resumed and stops the timer.
        if (countdown <= 0) {
            if (resumed) {
                presenter.hideEmptyView();
            }
            // The timer stops even while paused, so a paused screen relies on onResume to hide the
            // empty view once countdown is zero.
            countdownSubscription.unsubscribe();
        } else {
            --countdown;
        }
    }

    private void onCountdownError(Throwable throwable) {
        // Zeroing countdown on a timer error lets the next onResume hide the empty view instead of
        // waiting for ticks that will not come.
        countdown = 0;
    }

    @Override
    public void hideEmpty() {
        // Hiding the empty view leads here, which asks the presenter to load the list again.
        presenter.loadList();
    }

    /**
     * True between onResume and onPause; the last countdown tick only hides the empty view while
     * this holds.
     */
    private boolean resumed = false;

    @Override
    protected void onResume() {
        resumed = true;
        Debugger.printLevel(LOG_TAG, "onResume------------------------", Log.ERROR);
        // While a countdown is pending, hiding is left to its last tick.
        if (countdown <= 0) {
            presenter.hideEmptyView();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        Debugger.printLevel(LOG_TAG, "onPause-------------------------", Log.ERROR);
        // Called on every pause; the matching hideEmptyView comes from onResume or from the last
        // countdown tick.
        presenter.showEmptyView();
        super.onPause();
    }

    @Override
    public void finish() {
        // Posts a MainFormSwitchEvent with 0 on the default EventBus before teardown, on every
        // call to finish.
        EventBus.getDefault().post(new MainFormSwitchEvent(0));
        // Bindings and the countdown timer are stopped so no view update or tick runs after
        // finishing.
        if (null != subscriptions && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (null != countdownSubscription && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "体重监护蓝牙";
    }

    /**
     * getText returns the live connection state property bound to progressImage, so values written
     * to it move the ring.
     */
    @Override
    public RxProperty<BluetoothState> getText() {
        return progressStatus;
    }

    /**
     * getAverage returns the property bound to tvWeight.
     */
    @Override
    public RxProperty<Double> getAverage() {
        return weightValue;
    }

    /**
     * getMinimum returns the property bound to vNewest.
     */
    @Override
    public RxProperty<Double> getMinimum() {
        return newestValue;
    }

    @Override
    public RxProperty<Double> onSubmit() {
        return bmiValue;
    }

    /**
     * connectDevice returns the live list; any change made through it redraws the chart.
     */
    @Override
    public List<IWeightModel> connectDevice() {
        return weightList;
    }

    @Override
    public void showWeight(IWeightModel weight) {
        // Each received weight goes to the presenter to be added.
        presenter.addWeight(weight);
    }
}
