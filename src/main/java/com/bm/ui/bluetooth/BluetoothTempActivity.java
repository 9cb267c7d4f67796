/*
 * Runs a Bluetooth thermometer screen: it sets up the header and labelled items, hooks itself to
 * BluetoothManager as connect and service-state listener, and receives readings through
 * DataProcessedCallback. The shared connectionState field is set by each callback, which then
 * calls onSubmit to redraw the progress ring and start or stop the one-second heart pulse. ONCE
 * readings are averaged and logged, then the state drops to NONE and a reconnect is queued 20 s
 * later. REALTIME readings are appended to the chart. onResume connects if idle and registers for
 * EventBus, and onPause cancels pending reconnects, stops the manager and unregisters.
 */
package com.bm.ui.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.data.entity.event.ProcessFinishedEvent;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.TempData;
import com.bm.ui.bluetooth.device.BluetoothManager;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnServiceStateChangeListener;
import com.dalneto.ui.components.LabeledItemView;
import com.bm.ui.components.circularprogress.CircularProgressView;
import com.bm.ui.heart.HeartBaseActivity;
import com.bm.ui.heart.HeartListActivityNew_;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.lanbelor.jchartlib.JChart;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Activity for the thermometer screen; it is its own click, connect, service-state and
 * chart-middle listener.
 */
@EActivity(R.layout.layout_act_bluetooth_temp)
public class BluetoothTempActivity extends HeartBaseActivity implements View.OnClickListener, OnConnectListener, OnServiceStateChangeListener, JChart.OnMiddleValueListener {
    /**
     * Series key under which realtime points are handed to the chart.
     */
    public static final String TYPE_TEMP = "temp";

    /**
     * No extras are added, so "noheader" reads false and getText shows and configures the header.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothTempActivity_.class);
        context.startActivity(intent);
    }

    /**
     * NONE is the only state in which connectIfIdle restarts the manager; CONNECTING follows
     * onServiceStart and CONNECTED follows onDeviceConnected.
     */
    public enum ConnectionState {
        NONE,
        CONNECTING,
        CONNECTED
    }

    @ViewById
    protected TextView temperatureText;
    @ViewById
    protected TextView subtitleText;
    @ViewById
    protected ImageView heartIcon;
    @ViewById
    protected JChart chart;
    @ViewById
    protected LabeledItemView weekItem;
    @ViewById
    protected LabeledItemView durationItem;
    @ViewById
    protected LabeledItemView timeItem;
    @ViewById
    protected Button shareButton;
    @ViewById
    protected Button tipButton;
    @ViewById
    protected CircularProgressView progressView;
    @ViewById
    protected View statusBarView;

    protected BluetoothManager bluetoothManager;
    /**
     * Starts as NONE, so the first onResume restarts the manager.
     */
    private ConnectionState connectionState = ConnectionState.NONE;
    /**
     * Once posted, this reposts itself every second on heartIcon until stopPeriodicRefresh removes
     * it.
     */
    private Runnable periodicRunnable = new PeriodicRefreshRunnable(this);
    /**
     * Kept as one final instance so header.removeCallbacks in onPause can cancel every pending
     * scheduleReconnect post.
     */
    private final Runnable reconnectRunnable = () -> connectIfIdle();
    /**
     * Holds every realtime reading; its size before each append is the x index of the next chart
     * point.
     */
    private List<TempData> tempDataList = new ArrayList<>();
    /**
     * Points are (running index, temperature), and the whole list is passed to the chart on each
     * append.
     */
    List<PointF> chartPoints = new ArrayList<PointF>();

    @AfterViews
    protected void getText() {
        // With "noheader" true the header is simply hidden; otherwise the back and right buttons
        // both route to onClick.
        boolean nohead = getIntent().getBooleanExtra("noheader",
                false);
        if (nohead) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            header.setHeaderTitle(R.string.jh_tx);
            header.setHeaderTitleColor(this.getResources().getColor(
                    R.color.theme_content_color));
            header.setBackIcon(
                    R.drawable.nav_menu_back2, Util2.dipToPixels(this, 30),
                    Util2.dipToPixels(this, 30));
            header.setBackOnClickLinstener(this);
            header.setBackButtonText("");
            header.setRightButtonText("");
            header.setRightButtonBackgroud(R.drawable.nav_menu_his);
            header.setRightButtonSize(Util2.dipToPixels(this, 30),
                    Util2.dipToPixels(this, 30));
            header.setRightBtnOnClicklistener(this);

            header.setBackgroundResource(R.color.transparent);
            adjustLayoutBelowHeader();
            // The status-bar spacer is shown only on KitKat or later with a translucent status
            // bar, where content would otherwise slide under it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && Util2.isTranslucentStatus(this.getWindow())) {
                onGuideDismissed(statusBarView);
            }
        }
        Typeface tf = Typeface.createFromAsset(getAssets(), "helvetica.ttf");

        heartIcon.setEnabled(false);
        timeItem.setTitle("监护时间");
        timeItem.setContent(DateUtils.formatMonthDayTime(new Date()));
        weekItem.setTitle("已孕");
        weekItem.setContent(String.format(getString(R.string.jh_week_day), getApp().getPregnancyWeeks(), getApp().getDaysOfWeek()));
        durationItem.setTitle("监护时长");
        durationItem.setContent("00" + ":" + "00");
        temperatureText.setTypeface(tf);

        shareButton.setOnClickListener(this);
        tipButton.setOnClickListener(this);
        progressView.setCurrentGlobalAngle(-90f);
        // makeSymmetric is deferred 100 ms through the chart's own message queue instead of
        // running now.
        chart.postDelayed(ChartRedrawRunnable.create(chart), 100);

        // Any setup failure is only printed, which can leave bluetoothManager null; connectIfIdle
        // then catches the resulting exception and shows it as a toast.
        try {
            //初始化体温计蓝牙服务
            bluetoothManager = BluetoothManager.getInstance(this);
            bluetoothManager.loadDevices(DeviceType.TEMP);
            bluetoothManager.setDataProcessedListener(new DataProcessedCallback());
            bluetoothManager.setConnectListener(this);
            bluetoothManager.setStateChangeListener(this);

            //按连接状态刷新界面
            onSubmit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the spacer visible and sets its height to the status-bar height, pushing the content
     * below it.
     */
    private void onGuideDismissed(View statusBarView) {
        statusBarView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = Util2.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
    }

    /**
     * Replaces the series: clearing first means only the given points are shown.
     */
    @UiThread
    protected void showChartData(String text, List<PointF> dataList) {
        chart.clearPoints(text);
        chart.setPoints(text, dataList);
        chart.setOnMiddleValueListener(this);
        chart.redraw();
    }

    /**
     * Unlike showChartData it does not clear first, and it centres the chart on the last index,
     * e.g. 5 points → moveMiddleTo(4).
     */
    @UiThread
    protected void appendChartData(String text, List<PointF> dataList) {
        chart.setPoints(text, dataList);
        chart.setOnMiddleValueListener(this);
        chart.redraw();
        chart.moveMiddleTo(dataList.size() - 1);
    }

    /**
     * Dispatches by view id: tip page, share dialog, back (finish), and the header's right button
     * (history list).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_tip:
                Bundle boundle2 = new Bundle();
                boundle2.putString("title", getString(R.string.tip_sweet));
                boundle2.putString("filename", "heart_tips.html");
                boundle2.putString("img_jh_ts01@2x.png", "file:///android_asset/img_jh_ts_new.png");
                boundle2.putString("ico_jh_ts@2x.png", "file:///android_asset/ico_jh_ts_2x.png");
                startPage(ProductDescHeartActivity_.class, boundle2);
                break;
            case R.id.icon_share:
                // block repeated taps for three seconds
                v.setEnabled(false);
                showShotDialog();
                v.postDelayed(() -> enableView(v), 3000);
                break;
            case R.id.baseheader_back:
                this.finish();
                break;
            case R.id.baseheader_func:
                startPage(HeartListActivityNew_.class);
                break;
        }
    }

    /**
     * Static so the delayed lambda keeps only the view it re-enables.
     */
    private static void enableView(View v) {
        v.setEnabled(true);
    }

    @UiThread
    protected void highlightChartPoint(int i) {
        chart.moveMiddleTo(i);
    }

    /**
     * The single place where connectionState becomes UI: NONE stops the pulse, CONNECTED restarts
     * it, and CONNECTING changes only the ring.
     */
    @UiThread
    protected void onSubmit() {
        switch (connectionState) {
            case NONE:
                stopPeriodicRefresh();
                progressView.setStatus(CircularProgressView.Status.NONE);
                break;
            // The pulse loop is neither started nor stopped here, so a loop begun while CONNECTED
            // keeps running.
            case CONNECTING:
                progressView.setStatus(CircularProgressView.Status.PROGRESSING);
                break;
            case CONNECTED:
                startPeriodicRefresh();
                progressView.setStatus(CircularProgressView.Status.FULL);
                break;
        }
    }

    /**
     * Removing first stops repeated CONNECTED updates from queueing a second self-reposting
     * runnable, which would double the pulse rate.
     */
    private void startPeriodicRefresh() {
        stopPeriodicRefresh();

        heartIcon.post(periodicRunnable);
    }

    private void stopPeriodicRefresh() {
        heartIcon.removeCallbacks(periodicRunnable);
    }

    /**
     * Two phases pivoting on the view centre: 0–300 ms scale 1→1.2 and alpha 1→0.4, then 300–700
     * ms scale 1.2→0.8 and alpha 0.5→1. The 700 ms total fits inside the 1000 ms repost interval,
     * and fillAfter false lets the view return to its normal size.
     */
    void playPulseAnimation(View view) {
        AnimationSet scaleAnimation = new AnimationSet(false);
        {
            AnimationSet ant = new AnimationSet(true);
            ant.addAnimation(new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            ant.addAnimation(new AlphaAnimation(1, 0.4f));
            ant.setDuration(300);
            ant.setInterpolator(new AccelerateDecelerateInterpolator());
            ant.setFillAfter(false);

            AnimationSet ant2 = new AnimationSet(true);
            ant2.addAnimation(new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            ant2.addAnimation(new AlphaAnimation(0.5f, 1));
            ant2.setStartOffset(300);
            ant2.setDuration(400);
            ant2.setInterpolator(new AccelerateDecelerateInterpolator());
            ant2.setFillAfter(false);

            scaleAnimation.addAnimation(ant);
            scaleAnimation.addAnimation(ant2);
        }
        view.startAnimation(scaleAnimation);
    }

    /**
     * True only for a non-null, non-empty list.
     */
    private boolean hasContacts(List<TempData> datas) {
        return null != datas && datas.size() != 0;
    }

    /**
     * Stop is called before start so any earlier session is reset. The NONE check makes a late
     * reconnect post do nothing once a connection is under way.
     */
    final void connectIfIdle() {
        if (connectionState == ConnectionState.NONE) {
            try {
                bluetoothManager.stop();
                bluetoothManager.start();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(e.getMessage());
            }
        }
    }

    /**
     * Each reading goes to saveTempData, which runs in the background, so the save toast shows
     * once per reading.
     */
    protected void firstContact(List<TempData> firstTemps) {
        for (TempData contact : firstTemps) {
            saveTempData(contact);
        }
    }

    /**
     * Logs the reading between stopMeasuring and startMeasuring, which both run on the UI thread.
     */
    @Background
    protected void saveTempData(TempData contact) {
        stopMeasuring();

        try {
            Debugger.print("保存体温监护数据:" + contact);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startMeasuring();
    }

    @UiThread
    protected void startMeasuring() {
        showToast("体温数据保存完毕");
    }

    @UiThread
    protected void stopMeasuring() {
    }

    /**
     * Handles a ONCE batch. Its mean goes to the text (36.5 and 36.7 → 73.2 / 2 → "36.60"), each
     * reading is saved, and the state returns to NONE with a reconnect 20 s later unless the
     * activity is finishing.
     */
    private List<TempData> firstItem(List<TempData> deviceDatas) {
        double allTep = 0;
        List<TempData> tempDatas = new ArrayList<TempData>();
        if (deviceDatas != null && deviceDatas.size() > 0) {

            for (TempData data : deviceDatas) {
                Debugger.print("data:" + Util2.toJson2(data));
                tempDatas.add(data);
                allTep += data.temperature;
            }

            // "%.2f" uses the default locale, so the decimal separator may be a comma.
            updateText(temperatureText, String.format("%.2f", allTep / deviceDatas.size()));
        }
        if (hasContacts(tempDatas)) {
            firstContact(tempDatas);
        }
        // This adds one more toast after the per-reading toasts from saveTempData.
        startMeasuring();
        connectionState = ConnectionState.NONE;
        onSubmit();

        if (!isFinishing()) {
            scheduleReconnect();
        }
        return tempDatas;
    }

    /**
     * Handles a REALTIME batch. modTime is read before addAll, so with 3 earlier readings two new
     * ones become x=3 and x=4. The text shows this batch's mean only, e.g. 36.0 and 37.0 →
     * "36.50".
     */
    private void hasItems(List<TempData> itemData) {
        double tmpValue = 0;
        int modTime = tempDataList.size();
        if (itemData != null && itemData.size() > 0) {
            tempDataList.addAll(itemData);
            for (TempData data : itemData) {
                Debugger.print("data:" + Util2.toJson2(data));
                tmpValue += data.temperature;

                chartPoints.add(new PointF(modTime++, (float) data.temperature));
            }

            updateText(temperatureText, String.format("%.2f", tmpValue / itemData.size()));
            appendChartData(TYPE_TEMP, chartPoints);
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread by its method name, and only while
     * registered between onResume and onPause.
     */
    public void onEventMainThread(ProcessFinishedEvent event) {
        connectionState = ConnectionState.NONE;
        onSubmit();

        if (!isFinishing()) {
            scheduleReconnect();
        }
    }

    /**
     * postDelayed does not remove earlier posts, so several may be pending; onPause removes all of
     * them.
     */
    private void scheduleReconnect() {
        header.postDelayed(reconnectRunnable, 20000);
    }

    @UiThread
    protected void updateText(TextView tv, String string) {
        tv.setText(string);
    }

    /**
     * Ignores null or empty lists, routes by the manager's current data type, and does nothing for
     * any other type.
     */
    class DataProcessedCallback extends OnDataProcessedListener.Stub {
        @Override
        public void onDataProcessed(List devices) throws RemoteException {
            System.out.println("onDataProcessed:" + devices);
            if (null != devices && devices.size() != 0) {
                Debugger.print("处理方式:" + bluetoothManager.getDataType());
                switch (bluetoothManager.getDataType()) {
                    case ONCE:
                        firstItem(devices);
                        break;
                    case REALTIME:
                        hasItems(devices);
                        break;
                }
            }
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        connectionState = ConnectionState.CONNECTED;
        onSubmit();
    }

    /**
     * A failure retries after 20 s; onServiceStop below sets NONE without queueing a retry.
     */
    @Override
    public void onConnectionFailed() {
        connectionState = ConnectionState.NONE;
        onSubmit();
        if (!this.isFinishing()) {
            scheduleReconnect();
        }
    }

    @Override
    public void onDeviceBound(BluetoothDevice device) {
    }

    @Override
    public void onServiceStop() {
        connectionState = ConnectionState.NONE;
        onSubmit();
    }

    @Override
    public void onServiceStart() {
        connectionState = ConnectionState.CONNECTING;
        onSubmit();
    }

    /**
     * The connection attempt comes before EventBus registration, and its own exceptions are
     * already handled inside connectIfIdle.
     */
    @Override
    protected void onResume() {
        try {
            connectIfIdle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Cancelled before stopping so a pending reconnect cannot restart the manager while
        // paused.
        header.removeCallbacks(reconnectRunnable);
        CommonUtils.runSilently(() -> disconnectOnPause());
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    final void disconnectOnPause() {
        if (null != bluetoothManager) {
            bluetoothManager.stop();
        }
    }

    /**
     * Rounds to whole degrees (36.6 → "37") and overwrites the two-decimal mean shown elsewhere.
     */
    @Override
    public void onMiddleValue(float value) {
        temperatureText.setText(String.format("%.0f", value));
    }

    /**
     * Stops the manager and posts MainFormSwitchEvent(0) before the activity finishes.
     */
    @Override
    public void finish() {
        CommonUtils.runSilently(() -> disconnectOnFinish());
        EventBus.getDefault().post(new MainFormSwitchEvent(0));
        super.finish();
    }

    final void disconnectOnFinish() {
        if (null != bluetoothManager) {
            bluetoothManager.stop();
        }
    }

    /**
     * Stops the manager once more; every stop path checks for a null manager first.
     */
    @Override
    protected void onDestroy() {
        CommonUtils.runSilently(() -> disconnectOnDestroy());
        super.onDestroy();
    }

    final void disconnectOnDestroy() {
        if (null != bluetoothManager) {
            bluetoothManager.stop();
        }
    }

    @Override
    public String getPageName() {
        return "体温监护蓝牙";
    }
}
