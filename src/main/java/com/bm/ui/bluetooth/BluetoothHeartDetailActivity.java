/*
 * Shows one stored heart-rate record. It binds the record's rate, week and date to text views,
 * parses its dash-separated wave string into chart points under the TYPE_HEART key, and hands the
 * record to the injected BluetoothManager when btnPlay is clicked. While the manager runs, each
 * int it reports moves the chart's middle on the UI thread, and the chart's middle-value callback
 * rewrites heartRateText, which is what tvHeartRate shows. The bindings made in onSubmit are
 * released in finish, and the manager is stopped in both onPause and finish.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.common.NullHelper;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.bluetooth.weight.BluetoothManager;
import com.bm.ui.heart.HeartBaseActivity;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_bluetooth_heart_detail)
public class BluetoothHeartDetailActivity extends HeartBaseActivity
        implements JChart.OnMiddleValueListener {
    public final static String EXTRA_DATA = "data";
    /**
     * Series key for the wave points; stopMeasuring reads the point count under this same key, so
     * both must match.
     */
    public final static String TYPE_HEART = "heart";

    /**
     * Filled from the intent by the generated subclass; when it is null, onSubmit binds and draws
     * nothing and btnPlay does nothing.
     */
    @Extra(EXTRA_DATA)
    protected IHeartRateModel heartRateModel;

    @ViewById
    protected JChart chart;

    @Bean
    protected BluetoothManager heartManager;
    /**
     * Groups the three view bindings from onSubmit; it stays null when there was no record, which
     * finish checks before unsubscribing.
     */
    private Subscription subscription;

    /**
     * Single source for the heart-rate text: seeded from the record in onSubmit, then overwritten
     * by onMiddleValue during playback.
     */
    private RxProperty<String> heartRateText
            = RxProperty.of(NullHelper.nullValue());

    public static void start(Context context, IHeartRateModel heartRateModel) {
        Intent intent = new Intent(context,
                BluetoothHeartDetailActivity_.class);
        intent.putExtra(EXTRA_DATA, heartRateModel);
        context.startActivity(intent);
    }

    @AfterViews
    protected void getText() {
        header.setHeaderTitle(R.string.jh_tx);
        header.setRightButtonText(R.string.select);

        onSubmit();


        chart.setOnMiddleValueListener(this);
        chart.postDelayed(() -> chart.makeSymmetric(), 100L);

        // Values from the manager are cast to int and passed to setChartValue, whose @UiThread hop
        // makes it safe to call from any thread.
        heartManager.setIntCallback(value -> this.setChartValue((int) value));
        // The manager's no-argument event is accepted and ignored on this screen.
        heartManager.setVoidCallback(() -> {
        });
    }

    /**
     * Null-guarded, unlike onPause and finish, which call stop on the manager directly.
     */
    final void stopManager() {
        if (heartManager != null) {
            heartManager.stop();
        }
    }

    protected void onSubmit() {
        if (heartRateModel != null) {
            Debugger.print("IHeartRateModel:" + heartRateModel);
            // Seeds the shared text before binding, so tvHeartRate first shows the record's stored
            // rate.
            heartRateText.set(heartRateModel.getHrRate().get());

            // Merged into one subscription so finish can drop all three bindings with a single
            // unsubscribe; the date is parsed and then formatted before display.
            subscription = Subscriptions.from(
                    RxView.findById(this, R.id.tvHeartRate)
                            .bind(heartRateText, RxActions.setText()),
                    RxView.findById(this, R.id.tvWeek)
                            .bind(heartRateModel.getHrWeek(), RxActions.setText()),
                    RxView.findById(this, R.id.tvDate)
                            .bind(heartRateModel.getHrDate().asObservable()
                                    .map(ParseStringFunc.getInstance())
                                    .map(FormatDateFunc.getInstance()), RxActions.setText())
            );

            List<PointF> pointFs = new ArrayList<>();
            // One-element array, so the point-adding action can advance the x position across
            // items despite being handed the array once.
            final int[] index = {0};
            // the series is a "-"-separated list of heart rate values
            heartRateModel.getHrWave().asObservable()
                    .filter(FormatLongFunc.getInstance())
                    .map(FormatTextFunc.getInstance())
                    .filter(ArrayFunc.getInstance())
                    .flatMap(ArrayToObservableFunc.getInstance())
                    .map(ParseStringFunc2.instance())
                    .subscribe(ListIndexAction.create(pointFs, index),
                            ErrorPrintAction.getInstance());
            // Replaces whatever TYPE_HEART series the chart held with the points collected above.
            drawChart(TYPE_HEART, pointFs);
        }
    }

    /**
     * False for null or empty text and for a single value with no dash: "138" gives false,
     * "138-140" gives true.
     */
    static Boolean containsDash(String xSeries) {
        return !TextUtils.isEmpty(xSeries) && xSeries.contains("-");
    }

    /**
     * The caller must pass non-null text; String.split drops trailing empty pieces, so "138-140-"
     * yields two items.
     */
    static String[] splitByDash(String xSeries) {
        return xSeries.split("-");
    }

    /**
     * Guards against input made only of dashes: "-".split("-") is empty, so this returns false.
     */
    static Boolean hasElements(String[] series) {
        return series.length != 0;
    }

    /**
     * Uses the counter as the x value and advances it: with index {0}, adding 140 then 142 gives
     * points (0,140) and (1,142) and leaves index at {2}.
     */
    static void addPoint(List pointFs, int[] index, Integer item) {
        pointFs.add(new PointF(index[0], item));
        index[0]++;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts the manager whenever the screen leaves the foreground.
        heartManager.stop();
    }

    @Override
    public void finish() {
        // Skips unsubscribing when no bindings were made or they are already released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        heartManager.stop();
        super.finish();
    }

    @Override
    public String getPageName() {
        return "胎心仪数据详情";
    }

    /**
     * Plots the fixed value table with each value's position as x, calls clearPoints with null
     * rather than a type, and stores the series under a fresh random UUID key, so
     * getPointCount(TYPE_HEART) does not see these points.
     */
    private void startMeasuring() {
        List<PointF> pointFList = new ArrayList<>();

        int[] heartRates =
                new int[]{138, 139, 140, 141, 142, 143, 144, 144, 143, 143, 143, 144, 143,
                        143, 142, 143, 143, 144, 144, 143, 143, 142, 141, 141,
                        139, 140, 140, 142, 142, 144, 145, 143, 141, 140, 137,
                        131, 132, 132, 136, 137, 138, 142, 143, 144, 145, 144,
                        145, 145, 145, 145, 146, 144, 142, 144, 142, 140, 142,
                        142, 142, 140, 146, 143, 144, 144, 145, 145, 146, 146,
                        149, 145, 143, 141, 140, 137, 131, 132, 132, 136, 137,
                        138, 142, 143, 144, 145, 144, 145, 145, 145, 145, 146,
                        144, 142, 144, 142, 140, 142, 142, 142, 140, 146, 145,
                        144, 145, 145, 145, 145, 146, 144, 142, 144, 142, 140,
                        142, 142, 142, 140, 146, 143, 144, 144, 145, 145, 138,
                        139, 140, 141, 142, 143, 144, 144, 143, 143, 143, 144,
                        143, 143, 142, 143, 143, 144, 144, 143, 143, 142, 141,
                        141, 139, 140, 140, 142, 142, 144, 145, 143, 141, 140,
                        137, 131, 132, 132, 136, 137, 138, 142, 143, 144, 145,
                        144, 145, 145, 145, 145, 146, 144, 142, 144, 142, 140,
                        142, 142, 142, 140, 146, 143, 144, 144, 145, 145, 146,
                        146, 149, 145, 143, 141, 140, 137, 131, 132, 132, 136,
                        137, 138, 142, 143, 144, 145, 144, 145, 145, 145, 145,
                        146, 144, 142, 144, 142, 140, 142, 142, 142, 140, 146,
                        145, 144, 145, 145, 145, 145, 146, 144, 142, 144, 142,
                        140, 142, 142, 142, 140, 146, 143, 144, 144, 145, 145,
                        138, 139, 140, 141, 142, 143, 144, 144, 143, 143, 143,
                        144, 143, 143, 142, 143, 143, 144, 144, 143, 143, 142,
                        141, 141, 139, 140, 140, 142, 142, 144, 145, 143, 141,
                        140, 137, 131, 132, 132, 136, 137, 138, 142, 143, 144,
                        145, 144, 145, 145, 145, 145, 146, 144, 142, 144, 142,
                        140, 142, 142, 142, 140, 146, 143, 144, 144, 145, 145,
                        146, 146, 149, 145, 143, 141, 140, 137, 131, 132, 132,
                        136, 137, 138, 142, 143, 144, 145, 144, 145, 145, 145,
                        145, 146, 144, 142, 144, 142, 140, 142, 142, 142, 140,
                        146, 145, 144, 145, 145, 145, 145, 146, 144, 142, 144,
                        142, 140, 142, 142, 142, 140, 146, 143, 144, 144, 145,
                        145};

        int index = 0;
        for (int heartRate : heartRates) {
            pointFList.add(new PointF(index, heartRate));
            index++;
        }

        chart.clearPoints(null);
        chart.setPoints(UUID.randomUUID().toString(), pointFList);
        chart.redraw();
    }

    /**
     * Clears the series for the given key before setting the new list, then redraws so the change
     * appears.
     */
    private void drawChart(String type, List<PointF> pointFList) {
        chart.clearPoints(type);
        chart.setPoints(type, pointFList);
        chart.redraw();
    }

    /**
     * One handler for three views: back finishes, which also releases the bindings and stops the
     * manager; any other id falls through unhandled.
     */
    @Click({R.id.baseheader_back, R.id.baseheader_func, R.id.btnPlay})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.btnPlay:
                stopMeasuring();
                break;
            case R.id.baseheader_func:
                showShotDialog();
                break;
        }
    }

    /**
     * Passes the record and the number of points now in the TYPE_HEART series to
     * heartManager.play; nothing happens without a record.
     */
    private void stopMeasuring() {
        if (heartRateModel != null) {
            heartManager.play(heartRateModel,
                    chart.getPointCount(TYPE_HEART));
        }
    }

    /**
     * The generated subclass posts this body to the main thread, so manager callbacks from any
     * thread can move the chart.
     */
    @UiThread
    protected void setChartValue(int value) {
        chart.moveMiddleTo(value);
    }

    @Override
    public void onMiddleValue(float value) {
        // The chart's float middle value is truncated to an int, so 142.7 shows as "142" through
        // the tvHeartRate binding.
        heartRateText.set("" + (int) value);
    }

}
