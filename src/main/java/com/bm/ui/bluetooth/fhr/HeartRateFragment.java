/*
 * Collects fetal heart rate over Bluetooth for a HeartRateView host activity. onAttach wires the
 * BluetoothManager to this fragment and to an inner DataProcessedCallback. Each processed batch is
 * appended to one WAV file and becomes an FhrSegment, and each batch updates the view's live
 * value, elapsed time and reading list. A ONCE-type batch also posts a ProcessFinishedEvent, which
 * comes back through EventBus to onEventMainThread. That method builds a HeartRate from all
 * segments, maps it to a view model and shows it. The connection callbacks only set the view's
 * BluetoothState text.
 */
package com.bm.ui.bluetooth.fhr;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.app.shell.BmApplication;
import com.bm.app.model.HeartRateDto;
import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.io.IoUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.event.ProcessFinishedEvent;
import com.bm.data.mapper.HeartRateMapper;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.mapper.HeartRateConverter;
import com.bm.presentation.view.measure.HeartRateView;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.FhrData;
import com.bm.ui.bluetooth.bean.FhrRecord;
import com.bm.ui.bluetooth.device.BluetoothManager;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnServiceStateChangeListener;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class HeartRateFragment extends Fragment implements
        OnServiceStateChangeListener, OnConnectListener {
    /**
     * saveSoundFile creates this file the first time it runs and reuses it for every later batch,
     * until onDetach sets it back to null.
     */
    private File wavFile = null;//声音的文件
    private HeartRateView view;
    private BluetoothManager bluetoothService;
    /**
     * Holds segments in arrival order. It is created in onAttach only when the host is a
     * HeartRateView, and stays null otherwise.
     */
    private List<FhrSegment> segments;

    @Bean(HeartRateMapper.class)
    protected Mapper<HeartRate, HeartRateDto> heartRateRepository;

    @Bean(HeartRateConverter.class)
    protected Mapper<HeartRateDto, IHeartRateModel> heartRateModel;

    @App
    protected BmApplication appState;

    public HeartRateFragment() {
        // Required empty public constructor
    }

    public static HeartRateFragment create() {
        return HeartHelper.builder().create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host is not a HeartRateView, nothing is set up: no bus registration, no segment
        // list and no Bluetooth wiring.
        if (!(activity instanceof HeartRateView)) {
            return;
        }
        this.segments = new ArrayList<>();
        Util2.registerBus(this);
        this.view = (HeartRateView) activity;

        try {
            /*设备管理*/
            bluetoothService = BluetoothManager.getInstance(activity);
            // Stops the manager first, so that device loading and listener setup happen on a
            // stopped manager before start().
            CommonUtils.runSilently(BluetoothStopTask.create(bluetoothService));

            // 展现设备
            bluetoothService.loadDevices(DeviceType.FHR);

            // All three listeners are set before start(), so keep start() as the last call.
            bluetoothService.setDataProcessedListener(new DataProcessedCallback());
            bluetoothService.setConnectListener(this);
            bluetoothService.setStateChangeListener(this);
            bluetoothService.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        /*声音的文件置null*/
        clearWavFile();
        Util2.unregisterBus(this);
        // This is null when the host was not a HeartRateView.
        if (bluetoothService != null) {
            CommonUtils.runSilently(BluetoothDisconnectTask.create(bluetoothService));
        }
        super.onDetach();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ProcessFinishedEvent event) {
        // This event is posted only after a ONCE batch has been handled, so segments already
        // include that batch.
        view.getText().set(BluetoothState.TRANSFERRED);
        CommonUtils.runSilently(HeartRateDisplayTask.create(this));
    }

    final void publishHeartRate() {
        // buildHeartRate returns null for a null or empty segment list, and that null is still
        // passed through both mappers.
        HeartRate heartRate = buildHeartRate(segments);
        HeartRateDto heartRateDto = heartRateRepository.map(heartRate);
        IHeartRateModel heartRateModel1 = heartRateModel.map(heartRateDto);
        view.showRecord(heartRateModel1);
    }

    /*声音的文件置null*/
    private void clearWavFile() {
        this.wavFile = null;
    }

    /**
     * The record spans the whole session: the date and start time come from the first segment, and
     * the end time from the last.
     */
    private HeartRate buildHeartRate(List<FhrSegment> segments) {
        if (segments == null || segments.size() == 0) {
            return null;
        }
        FhrSegment firstSegment = segments.get(0);
        FhrSegment lastSegment = segments.get(segments.size() - 1);
        HeartRate record = new HeartRate();
        record.owner = this.appState.getUid();
        record.hrDate = DateUtils.formatDate(firstSegment.startTime);
        record.hrEnd = DateUtils.formatTime(lastSegment.endTime);
        record.hrStart = DateUtils.formatTime(firstSegment.startTime);

        // Counts whole seconds from the first start to the last end. For example, 10:00:00 to
        // 10:02:30 gives 150, followed by the R.string.second text.
        long duration = (lastSegment.endTime.getTime() - firstSegment.startTime.getTime()) / 1000;
        record.hrHowLong = duration + getString(R.string.second);

        // The name fills the jh_week_day format with the pregnancy weeks and the day of the week
        // taken from the app state.
        record.hrName = String.format(getString(R.string.jh_week_day), appState.getPregnancyWeeks(), appState.getDaysOfWeek());
        record.hrWeek = appState.getPregnancyWeeks() + "";
        record.flag = 1;
        // Each derived field passes its own fallback to callOrDefault: a null path, the rate "0"
        // and a null wave.
        record.soundUrl = CommonUtils.callOrDefault(FilePathSupplier.create(wavFile), null);
        record.hrRate = CommonUtils.callOrDefault(FhrListSumSupplier.create(segments), "0");
        record.hrWave = CommonUtils.callOrDefault(FhrListJoinSupplier.create(segments), null);
        return record;
    }

    /**
     * Averages the per-segment averageFhr values. The division is done on ints before the result
     * widens to double, so segments of 140 and 143 give 283 / 2 = 141, formatted as "141".
     */
    static String formatAverageFhr(List<FhrSegment> segments) throws Throwable {
        int sum = 0;
        for (FhrSegment segment : segments) {
            sum += segment.averageFhr;
        }
        double average = sum / segments.size();
        return String.format("%.0f", average);
    }

    /**
     * Joins every segment's fhrValues with "-", e.g. "140-142-141", the series the replay screen
     * charts. An empty list gives "".
     */
    static String joinFhrValues(List<FhrSegment> segments) throws Throwable {
        String fhrs;
        StringBuilder buffer = new StringBuilder();
        for (FhrSegment segment : segments) {
            for (Integer fhr : segment.fhrValues) {
                buffer.append(fhr).append("-");
            }
        }
        // Drops the trailing dash. The check stops an empty buffer from calling delete(-1, 0),
        // which would throw.
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        fhrs = buffer.toString();
        return fhrs;
    }

    /*多段采集功能*/
    private void handleProcessedData(List<FhrData> datas) {
        // Only the first FhrData in each batch is used, and it comes from the callback as an
        // untyped List.
        FhrData data = datas.get(0);
        if (data != null) {
            // Sound is written before the segment is built, so the WAV file grows batch by batch
            // in arrival order.
            saveSoundFile(data);
            FhrSegment segment = buildSegment(data);
            if (segment != null) {
                // The segment is added before the measure time is read, so totalDuration already
                // counts it.
                segments.add(segment);
                view.getHeartRateValue().set(segment.lastFhr);
                view.getMeasureTime().set(CommonUtils.callOrDefault(SegmentDurationSupplier.create(this), 0L));
                // Appends this segment's readings to the list that the view returns from
                // onSubmit().
                view.onSubmit().addAll(segment.fhrValues);
            }
        }
    }

    /**
     * Sums segment durations in milliseconds. For example, two 30-second segments give 60000.
     */
    Long totalDuration() throws Throwable {
        long duration = 0;
        for (FhrSegment segment : segments) {
            duration += segment.duration;
        }
        return duration;
    }

    /**
     * Copies the batch's time span and computes the duration in milliseconds. The mean, the last
     * reading and the reading list go through callOrDefault, with 0, 0 and an empty list as
     * fallbacks.
     */
    private FhrSegment buildSegment(FhrData data) {

        if (data == null) {
            return null;
        }
        FhrSegment segment = new FhrSegment();
        segment.startTime = data.startTime;
        segment.endTime = data.endTime;
        // Gives milliseconds, so 10:00:00.000 to 10:00:30.000 gives 30000. Both dates must be
        // non-null.
        segment.duration = data.endTime.getTime() - data.startTime.getTime();
        segment.averageFhr = averageFhr(data);
        segment.lastFhr = CommonUtils.callOrDefault(LastFhrSupplier.create(data), 0);
        segment.fhrValues = fhrValues(data);
        return segment;
    }

    /**
     * The newest reading is the last record in data.datas.
     */
    static Integer lastFhr(FhrData data) throws Throwable {
        /*当前 心率*/
        FhrRecord fhrRecord = data.datas.get(data.datas.size() - 1);

        return fhrRecord.fhr;
    }


    private List<Integer> fhrValues(FhrData data) {
        return CommonUtils.callOrDefault(FhrDataSupplier2.create(data), new ArrayList<Integer>());
    }

    static List fhrList(FhrData data) throws Throwable {
        List<Integer> fhrValues = new ArrayList<>();
        for (FhrRecord fhrRecord : data.datas) {
            fhrValues.add(fhrRecord.fhr);
        }
        return fhrValues;
    }

    private int averageFhr(FhrData data) {
        return CommonUtils.callOrDefault(FhrDataSupplier.create(data), 0);
    }


    /**
     * Takes a truncated integer mean. For example, 140, 141 and 143 sum to 424, and 424 / 3 gives
     * 141.
     */
    static Integer averageFhrValue(FhrData data) throws Throwable {
        /*平均心率*/
        List<FhrRecord> records = data.datas;
        int sum = 0;
        for (FhrRecord fhrRecord : records) {
            sum += fhrRecord.fhr;
        }
        int averageFhr = sum / records.size();
        return averageFhr;
    }

    /**
     * Creates one WAV file with a random UUID name under FHR_SOUND_DIR when needed, then writes
     * each record's sound bytes to it in record order.
     */
    private String saveSoundFile(FhrData data) {
        if (data == null) {
            return null;
        }
        // A new file is created only for the first batch after attach, or after onDetach has
        // cleared the field. Later batches reuse it.
        if (wavFile == null) {
            String id = CommonUtils.generateUuid();
            String fileName = id + ".wav";
            wavFile = new File(AppConstants.FHR_SOUND_DIR + "/" + fileName);
        }
        for (FhrRecord record : data.datas) {
            IoUtils.writeBytes(wavFile, record.sound, true);
        }
        return wavFile.getPath();
    }


    /**
     * Each of these five callbacks only sets the view's status text and keeps no state of its own.
     */
    @Override
    public void onConnectionFailed() {
        /*搜索失败*/
        view.getText().set(BluetoothState.NONE);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        /*连接上搜索到的蓝牙*/
        view.getText().set(BluetoothState.CONNECTED);
    }

    @Override
    public void onDeviceBound(BluetoothDevice device) {
        /*连接到搜索到的蓝牙*/
        view.getText().set(BluetoothState.CONNECTING);
    }

    @Override
    public void onServiceStop() {
        /*停止搜索*/
        this.view.getText().set(BluetoothState.NONE);
    }

    @Override
    public void onServiceStart() {
        /*正在搜索*/
        this.view.getText().set(BluetoothState.SEARCHING);
    }


    /**
     * A Binder Stub listener. It sends the finish signal through EventBus, so that publishing
     * happens in onEventMainThread on the main thread.
     */
    class DataProcessedCallback extends OnDataProcessedListener.Stub {
        @Override
        public void onDataProcessed(List processedDataList) throws RemoteException {
            // A null or empty batch changes nothing, not even the status text.
            if (processedDataList == null || processedDataList.size() == 0) {
                return;
            }
            HeartRateFragment.this.view.getText().set(BluetoothState.TRANSFERRING);
            // REALTIME batches only add segments, while ONCE batches also end the session. Any
            // other data type stops after the TRANSFERRING status change.
            switch (HeartRateFragment.this.bluetoothService.getDataType()) {
                case REALTIME:
                    handleProcessedData(processedDataList);
                    break;
                case ONCE:
                    handleProcessedData(processedDataList);
                    EventBus.getDefault().post(new ProcessFinishedEvent());
                    break;
            }
        }
    }


    /**
     * One processed batch. Its fields default to the creation time and zeros, so a field the
     * builder does not fill is never null.
     */
    class FhrSegment {
        Date startTime = new Date();
        Date endTime = new Date();
        long duration = 0;
        int averageFhr = 0;
        int lastFhr = 0;
        List<Integer> fhrValues = new ArrayList<>();
    }

}
