/*
 * Drives a live heart-rate monitoring screen: a BluetoothManager supplies heart-rate and
 * connection callbacks, a HeartRatePresenter runs the measuring session, and the activity renders
 * both through RxJava view bindings, a chart and a pulsing image. Through the HeartRateView
 * methods the presenter reaches four Rx holders (state, current rate, duration, list of rates),
 * which bindRx ties to views, plus hooks to start and stop measuring and to save a record.
 * afterViews must run first: it creates the helper fragment, installs the manager callbacks,
 * builds the bindings and only then hands the presenter its view. Two one-second intervals run on
 * the main thread, one pulsing the heart image and one counting down before the presenter is
 * started again, and onResume, onPause and finish start, stop and cancel this work.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.presentation.contact.HeartRatePresenter;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.view.measure.HeartRateView;
import com.bm.ui.bluetooth.fhr.HeartRateFragment;
import com.bm.ui.bluetooth.weight.BluetoothManager;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.ui.heart.HeartBaseActivity;
import com.bm.ui.heart.HeartListActivityNew;
import com.bm.ui.util.player.impl.WavPlayer;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxReadOnlyList;
import com.ogaclejapan.rx.binding.RxView;
import com.ogaclejapan.rx.binding.tuple.Tuple;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Implements HeartRateView so the presenter can drive this screen, and the chart's
 * OnMiddleValueListener so the chart's middle value is echoed into heartRateText.
 */
@EActivity(R.layout.layout_act_bluetooth_heart)
public class BluetoothHeartActivity extends HeartBaseActivity implements HeartRateView, JChart.OnMiddleValueListener {

    private final static String TAG = "BluetoothHeartActivity";
    /**
     * Series key for the chart: drawChart clears and refills the points under this key, and
     * saveRecord counts them.
     */
    public static final String TYPE_HEART = "heart";

    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothHeartActivity_.class);
        context.startActivity(intent);
    }

    @ViewById
    protected TextView heartRateText;
    @ViewById
    protected ImageView pulseImage;
    @ViewById
    protected JChart chart;
    @ViewById
    protected LabeledItemView pregnancyWeekItem, durationItem, monitorTimeItem;
    @ViewById
    protected CircularProgressView progressView;
    @Bean
    protected HeartRatePresenter presenter;
    @Bean
    protected BluetoothManager bluetoothManager;

    /**
     * Both stay null until first started; measureSubscription runs the pulse timer and
     * countdownSubscription the restart countdown, and each is replaced on restart.
     */
    private Subscription measureSubscription, countdownSubscription;
    private HeartRateFragment heartRateFragment;
    /**
     * Holds every binding made in bindRx as one unit, so finish can cancel them all with a single
     * unsubscribe.
     */
    private SerialSubscription serialSubscription = new SerialSubscription();

    /**
     * These four holders are handed to the presenter by the getters at the end of the class;
     * bindRx subscribes views to them, so any value written to them shows on screen.
     */
    private RxProperty<BluetoothState> stateProperty = RxProperty.of(BluetoothState.NONE);
    private RxProperty<Integer> heartRateProperty = RxProperty.of(0);
    private RxProperty<Long> durationProperty = RxProperty.of(0L);
    private RxList<Integer> heartRateList = RxList.create();

    /**
     * Seconds still to wait before the presenter is restarted; zero or less means nothing is
     * pending, and onResume then starts the presenter immediately.
     */
    private int countdown = 0;
    /**
     * True only between onResume and onPause; the countdown restarts the presenter only while this
     * holds.
     */
    private boolean resumed = false;

    @AfterViews
    protected void afterViews() {
        super.afterViews();
        // One fragment instance is created here and reused: startMeasuring adds it and
        // stopMeasuring removes the same object.
        heartRateFragment = HeartRateFragment.create();

        initHeader();
        adjustLayoutBelowHeader();
        // The spacer view is sized only on KitKat or later with a translucent status bar, where
        // content would otherwise sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Util2.isTranslucentStatus(getWindow())) {
                adjustTopHeight(findViewById(R.id.hideView));
            }
        }

        chart.postDelayed(ChartRedrawRunnable.create(chart), 100L);

        bluetoothManager.setOnHeartRateListener(IntCallbackBinder.of(this));
        bluetoothManager.setOnConnectedListener(NoArgCallbackBinder.of(presenter));

        bindRx();

        // The view is set only after the bindings exist, so whatever the presenter writes into the
        // properties from here on already reaches the views.
        presenter.setView(this);
    }

    /**
     * Makes the view visible and gives it exactly the status bar height in pixels.
     */
    private void adjustTopHeight(View view) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = Util2.getStatusBarHeight(this);
        view.setLayoutParams(lp);
    }

    private void initHeader() {
        header.setVisibility(View.VISIBLE);
        header.setHeaderTitle(R.string.jh_tx_main);
        header.setHeaderTitleColor(getResources().getColor(R.color.theme_content_color));
        // icon or text when back
        header.setBackIcon(R.drawable.nav_menu_back2, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackButtonText("");
        // right button
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.nav_menu_his);
        header.setRightButtonSize(Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackgroundResource(R.color.transparent);

        // font Typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(), "helvetica.ttf");
        // init labeled item view
        monitorTimeItem.setTitle("监护时间");
        monitorTimeItem.setContent(DateUtils.formatMonthDayTime(new Date()));
        pregnancyWeekItem.setTitle("已孕");
        pregnancyWeekItem.setContent(String.format(getString(R.string.jh_week_day),
                getApp().getPregnancyWeeks(), getApp().getDaysOfWeek()));
        durationItem.setTitle("监护时长");
        durationItem.setContent("00:00");
        heartRateText.setTypeface(typeface);
        progressView.setCurrentGlobalAngle(-90f);
    }

    /**
     * SerialSubscription.set unsubscribes whatever it held before, so calling bindRx again
     * replaces the old bindings rather than doubling them. Actions.empty() as the error handler
     * lets an error end the list subscription quietly instead of throwing
     * OnErrorNotImplementedException. The icon is bound twice, once to stateProperty and once to
     * the manager's own state stream.
     */
    private void bindRx() {
        serialSubscription.set(Subscriptions.from(
                heartRateList.onDataSetChanged().subscribe(
                        KindActionBinder.of(this), Actions.empty()),
                RxView.of(durationItem).bind(durationProperty, ItemLongBinder.instance()),
                RxView.findById(this, R.id.tvHeartRate).bind(heartRateProperty, TextViewIntBinder.instance()),
                RxView.findById(this, R.id.btnPlay).bind(stateProperty, ViewStateBinder.of(this)),
                RxView.findById(this, R.id.progressImage).bind(stateProperty, ProgressViewStateBinder.instance()),
                RxView.findById(this, R.id.icon).bind(stateProperty, ViewStateBinderTwo.of(this)),
                RxView.findById(this, R.id.icon).bind(bluetoothManager.observeState(), ViewValueAction.create(this))
        ));
    }

    /**
     * The duration in milliseconds, shown as hours, minutes and seconds.
     */
    static void setDurationText(LabeledItemView labeledItemView, Long time) {
        labeledItemView.setContent(DateUtils.formatDuration(time));
    }

    /**
     * %02d pads to at least two digits: 7 becomes "07", while 145 stays "145".
     */
    static void setHeartRateText(TextView view, Integer value) {
        view.setText(String.format("%02d", value));
    }

    /**
     * The first four states fall through together: with a model the view is shown and the switch
     * breaks; without one control falls into default and hides it. Example: SEARCHING without a
     * model gives INVISIBLE, and every other state always gives INVISIBLE.
     */
    void updateVisibility(View view, BluetoothState state) {
        switch (state) {
            case NONE:
            case SEARCHING:
            case LOCKED:
            case CONNECTING:
                if (presenter.hasModel()) {
                    view.setVisibility(View.VISIBLE);
                    break;
                }
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * States not listed in this switch leave the progress status as it was.
     */
    static void updateProgressStatus(CircularProgressView progressView, BluetoothState state) {
        switch (state) {
            case TRANSFERRING:
            case CONNECTED:
                progressView.setStatus(CircularProgressView.Status.FULL);
                break;
            case TRANSFERRED:
            case NONE:
                progressView.setStatus(CircularProgressView.Status.NONE);
                break;
            case SEARCHING:
            case LOCKED:
            case CONNECTING:
                progressView.setStatus(CircularProgressView.Status.PROGRESSING);
                break;
        }
    }

    /**
     * The pulse timer runs only while the state is TRANSFERRING or CONNECTED; every other state
     * stops it.
     */
    void onStateChanged(View view, BluetoothState state) {
        switch (state) {
            case TRANSFERRING:
            case CONNECTED:
                startTimer();
                break;
            default:
                stopTimer();
                break;
        }
    }

    /**
     * value is unboxed for the comparison, so it must not be null; any value other than 1 stops
     * the timer.
     */
    void onRecordStateChanged(View view, Integer value) {
        if (value == 1) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * The event payload is not read: the whole list is turned into points each time, with the
     * index as x and the rate as y, so [120, 130] gives (0,120) and (1,130). An empty list leaves
     * the chart untouched.
     */
    void onDataChanged(Kind<RxReadOnlyList.Event, Tuple> event) {
        if (!heartRateList.isEmpty()) {
            List<PointF> pointFList = new ArrayList<>();
            for (int i = 0, size = heartRateList.size(); i < size; i++) {
                pointFList.add(new PointF(i, heartRateList.get(i)));
            }
            drawChart(TYPE_HEART, pointFList);
        }
    }

    /**
     * AndroidAnnotations runs this on the main thread. The series is cleared before the points are
     * added, so a full redraw never duplicates points; the chart then scrolls its middle to the
     * last index, which is 0 or more because callers pass a non-empty list.
     */
    @UiThread
    protected void drawChart(String type, List<PointF> pointList) {
        chart.clearPoints(type);
        chart.addPoints(type, pointList);
        // 绘制
        chart.setOnMiddleValueListener(this);
        chart.redraw();
        chart.moveMiddleTo(pointList.size() - 1);
    }

    @Click({R.id.baseheader_back, R.id.baseheader_func, R.id.icon_share, R.id.icon_tip, R.id.btnPlay})
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.baseheader_func:
                HeartListActivityNew.start(this);
                break;
            case R.id.icon_share:
                // While disabled, more taps on the share icon are ignored; the runnable is
                // scheduled 3 × 1000 = 3000 ms later.
                v.setEnabled(false);
                showShotDialog();
                v.postDelayed(ViewRunnable.create(v), 3 * 1000L);
                break;
            case R.id.icon_tip:
                ProductDescHeartActivity.start(this);
                break;
            case R.id.btnPlay:
                presenter.submitRecord();
                break;
        }
    }

    static void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * Presenter的表现
     */

    @Override
    public void saveRecord(IHeartRateModel model) {
        // A null model is ignored; otherwise the record is updated with the number of points in
        // the heart series, which is one per rate received.
        if (model != null) {
            bluetoothManager.updateRecord(model, chart.getPointCount(TYPE_HEART));
        }
    }

    @Override
    public String getHint() {
        // The hint is the pregnancy week count as a plain decimal string.
        return String.valueOf(getApp().getPregnancyWeeks());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Runs on the main thread through AndroidAnnotations and moves the chart's middle to the given
     * index.
     */
    @UiThread
    protected void setChartValue(int value) {
        chart.moveMiddleTo(value);
    }

    /**
     * Timer
     */

    private void startTimer() {
        // Stopping first means a repeated start replaces the running interval rather than adding a
        // second one. Ticks are observed on the main thread because each tick starts a view
        // animation.
        stopTimer();
        measureSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongEventAction.create(this), Actions.empty());
    }

    void onPulseTick(Long ignore) {
        startPulseAnimation(pulseImage);
    }

    /**
     * Safe to call when no timer has run yet or when it is already stopped.
     */
    private void stopTimer() {
        if (measureSubscription != null && !measureSubscription.isUnsubscribed()) {
            measureSubscription.unsubscribe();
        }
    }

    /**
     * One pulse lasts 700 ms: the first set grows 1.0→1.2 and fades 1→0.4 over 0–300 ms, and the
     * second shrinks 1.2→0.8 and fades back 0.5→1 from 300 to 700 ms, both pivoting on the view's
     * centre. The outer set does not share an interpolator, so each child keeps its own. fillAfter
     * is false, so the view returns to its normal state, and with one-second ticks each pulse ends
     * 300 ms before the next begins.
     */
    private void startPulseAnimation(View v) {
        AnimationSet animationSetTotal = new AnimationSet(false);
        AnimationSet animationSetA = new AnimationSet(true);

        ScaleAnimation scaleAnimationA = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimationA = new AlphaAnimation(1f, 0.4f);
        animationSetA.addAnimation(scaleAnimationA);
        animationSetA.addAnimation(alphaAnimationA);
        animationSetA.setDuration(300);
        animationSetA.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSetA.setFillAfter(false);

        AnimationSet animationSetB = new AnimationSet(true);
        ScaleAnimation scaleAnimationB = new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimationB = new AlphaAnimation(0.5f, 1f);
        animationSetB.addAnimation(scaleAnimationB);
        animationSetB.addAnimation(alphaAnimationB);
        animationSetB.setStartOffset(300);
        animationSetB.setDuration(400);
        animationSetB.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSetB.setFillAfter(false);

        animationSetTotal.addAnimation(animationSetA);
        animationSetTotal.addAnimation(animationSetB);
        v.startAnimation(animationSetTotal);
    }

    /**
     * Bluetooth
     */

    @Override
    public void startMeasuring() {
        // The fragment is added with a tag and no container, so it has no view on screen, and the
        // isAdded check keeps a second call from adding it twice.
        Debugger.printLevel(TAG, "start--isAdded:" + heartRateFragment.isAdded(), 6);
        if (heartRateFragment != null && !heartRateFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(heartRateFragment, "HELPER").commit();
        }
    }

    @Override
    public void stopMeasuring() {
        // Removes the helper fragment and then stops the Bluetooth manager.
        Debugger.printLevel(TAG, "stop--isAdded:" + heartRateFragment.isAdded(), 6);
        if (heartRateFragment != null && heartRateFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(heartRateFragment).commit();
        }
        if (bluetoothManager != null) {
            bluetoothManager.stop();
        }
    }

    @Override
    public void setHeartRate(int heartRate) {
        // The argument becomes the number of seconds to wait. With 3, the ticks at 1, 2 and 3 s
        // count down to 0, and the tick at 4 s restarts the presenter and ends the interval, so
        // the wait is always value + 1 seconds.
        countdown = heartRate;
        // A countdown still ticking is stopped first, or it too would start the session again.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongActionBinder.of(this), ThrowableActionBinder.of(this));
    }

    /**
     * The tick number is not read. At zero the interval always ends, even when the presenter is
     * not started; if the activity was paused then, countdown stays at 0 and the next onResume
     * starts the presenter instead.
     */
    void onCountdownTick(Long second) {
        if (countdown <= 0) {
            if (resumed && bluetoothManager != null && bluetoothManager.isConnected()) {
                presenter.onStart();
            }
            countdownSubscription.unsubscribe();
        } else {
            countdown--;
        }
    }

    /**
     * Clearing the countdown after an error lets the next onResume start the presenter straight
     * away.
     */
    void onCountdownError(Throwable throwable) {
        countdown = 0;
    }

    /**
     * Lifecycle
     */

    @Override
    protected void onResume() {
        // resumed is set before the check; while a countdown is pending the presenter is not
        // started here, and the countdown's final tick starts it instead.
        resumed = true;
        if (countdown <= 0) {
            presenter.onStart();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped on every pause, but the countdown keeps ticking; it cannot
        // restart the presenter until resumed is true again.
        resumed = false;
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void finish() {
        // Releases the player and posts a MainFormSwitchEvent(0) on the default EventBus, then
        // cancels the bindings, the countdown and the pulse timer so none of them fires into a
        // finishing activity.
        WavPlayer.release();
        EventBus.getDefault().post(new MainFormSwitchEvent(0));

        if (serialSubscription != null && !serialSubscription.isUnsubscribed()) {
            serialSubscription.unsubscribe();
        }
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        stopTimer();
        super.finish();
    }

    @Override
    public String getPageName() {
        return "胎心监测";
    }

    @Override
    public void onMiddleValue(float value) {
        // %.0f rounds to a whole number, so 132.6 is shown as "133".
        heartRateText.setText(String.format("%.0f", value));
    }

    /**
     * Hands the presenter the state property that bindRx ties to the play button, the progress
     * image and the icon.
     */
    @Override
    public RxProperty<BluetoothState> getText() {
        return stateProperty;
    }

    @Override
    public RxProperty<Integer> getHeartRateValue() {
        return heartRateProperty;
    }

    @Override
    public RxProperty<Long> getMeasureTime() {
        return durationProperty;
    }

    /**
     * Returns the rate list whose data-set changes are subscribed in bindRx.
     */
    @Override
    public RxList<Integer> onSubmit() {
        return heartRateList;
    }

    @Override
    public void showRecord(IHeartRateModel model) {
        // Passes the model straight to the presenter's saveRecord.
        presenter.saveRecord(model);
    }
}
