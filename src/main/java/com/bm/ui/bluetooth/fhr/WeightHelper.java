/*
 * Links a weight-scale Bluetooth service to a host activity that implements WeightListView. On
 * attach it registers on the bus and restarts the shared BluetoothManager for WT devices with this
 * fragment as connect and state listener. Each callback writes a BluetoothState into the view's
 * text field. Readings arrive through DataProcessedListener, which averages a batch, works out the
 * gain over the app's stored weight and passes both to updateViews. updateViews builds a Weight
 * record, sets the view's fields and replaces or appends the last entry of the view's list. app
 * and weightConverter are filled by WeightHelperImpl, which newInstance returns.
 */
package com.bm.ui.bluetooth.fhr;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.mapper.WeightMapper;
import com.bm.data.entity.Weight;
import com.bm.data.entity.event.ProcessFinishedEvent;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.measure.WeightListView;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.WtData;
import com.bm.ui.bluetooth.device.BluetoothManager;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnServiceStateChangeListener;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.util.Util2;
import com.bm.util.DateUtils;
import com.bm.util.WeightCalculator;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class WeightHelper extends Fragment implements OnConnectListener, OnServiceStateChangeListener {
    private final static String TAG = "WeightHelper";
    @App
    protected BmApplication app;
    @Bean
    protected WeightCalculator weightConverter;
    private BluetoothManager bluetoothManager;
    /**
     * Set only when the host activity is a WeightListView. Every listener callback and updateViews
     * write through it.
     */
    private WeightListView weightView;

    public static WeightHelper newInstance() {
        // Goes through the WeightHelperImpl builder, because that subclass is where app and
        // weightConverter get assigned.
        return WeightHelperImpl.builder().create();
    }

    @Override
    public void onAttach(Activity activity) {

        Debugger.printLevel(TAG, "onAttach-----------------------", Log.ERROR);
        super.onAttach(activity);

        // For any other host activity nothing is registered or started, and weightView and
        // bluetoothManager stay null.
        if (activity instanceof WeightListView) {
            Util2.registerBus(this);
            weightView = (WeightListView) activity;
            try {
                this.bluetoothManager = BluetoothManager.getInstance(activity);
                // The shared manager from getInstance is stopped first, through runSilently. It is
                // then loaded with WT devices and given all three listeners, and start runs only
                // after that.
                CommonUtils.runSilently(this.bluetoothManager::stop);
                this.bluetoothManager.loadDevices(DeviceType.WT);
                this.bluetoothManager.setDataProcessedListener(new DataProcessedListener());
                this.bluetoothManager.setConnectListener(this);
                this.bluetoothManager.setStateChangeListener(this);
                this.bluetoothManager.start();
            } catch (Exception e) {
                // A failure during setup is only printed and attach still completes, so
                // bluetoothManager may be set even though start was never reached.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDetach() {
        Debugger.printLevel(TAG, "onDetach-----------------------", Log.ERROR);
        // Runs even when onAttach skipped registration because the host was not a WeightListView.
        Util2.unregisterBus(this);
        // bluetoothManager is null when onAttach skipped setup, so stop is attempted only if the
        // manager was obtained.
        if (bluetoothManager != null) {
            CommonUtils.runSilently(this.bluetoothManager::stop);
        }
        super.onDetach();
    }

    /**
     * Receives ProcessFinishedEvent from the bus this fragment joined in onAttach, and marks the
     * transfer as finished on the view.
     */
    public void onEventMainThread(ProcessFinishedEvent event) {
        weightView.getText().set(BluetoothState.TRANSFERRED);
    }

    /**
     * The connection callbacks map to states as follows: bound gives CONNECTING, connected gives
     * CONNECTED, service start gives SEARCHING, and service stop or a failed connection gives
     * NONE.
     */
    @Override
    public void onConnectionFailed() {
        weightView.getText().set(BluetoothState.NONE);

    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        weightView.getText().set(BluetoothState.CONNECTED);
    }

    @Override
    public void onDeviceBound(BluetoothDevice device) {
        weightView.getText().set(BluetoothState.CONNECTING);
    }

    @Override
    public void onServiceStop() {
        weightView.getText().set(BluetoothState.NONE);
    }

    @Override
    public void onServiceStart() {
        weightView.getText().set(BluetoothState.SEARCHING);
    }


    public void updateWeight(double weight) {
        // This is the path for a weight passed in directly. The gain is the difference from the
        // app's stored weight, so 62.5 against a stored 60.0 gives 2.5. The empty map leaves each
        // composition getter with no key to read.
        updateViews(weight, weight - app.getWeight(), weightConverter.estimateWeightGoal(weight), new HashMap<String, Integer>());
    }


    /**
     * Builds a new record for every reading. The date is the current time and the id is a fresh
     * UUID, so repeated readings never share an id.
     */
    private Weight buildWeight(double weight, double grown, Map<String, Integer> extra) {
        Weight weight_ = new Weight();
        weight_.setDate(DateUtils.formatDateTime(new Date()));
        // Locale.US keeps a decimal point whatever the device locale, and two decimals round 2.456
        // to "2.46". The week string uses the default locale.
        weight_.setGrowweigth(String.format(Locale.US, "%.2f", grown));
        weight_.setId(CommonUtils.generateUuid());
        weight_.setName(app.getUid());
        weight_.setWeek(String.format("%d", app.getPregnancyWeeks()));
        weight_.setWeight(String.format(Locale.US, "%.2f", weight));
        weight_.bmi = (app.getSavedBmiFor(weight));
        // Each composition value comes from a getter that throws when its key is missing.
        // callOrDefault is given 0.0 as the value to use then.
        weight_.bmr = (Double) CommonUtils.callOrDefault(() -> getCalorie(extra), 0.0);
        weight_.fat = (Double) CommonUtils.callOrDefault(() -> getFat(extra), 0.0);
        weight_.visceralFat = (Double) CommonUtils.callOrDefault(() -> getVisceralFat(extra), 0.0);
        weight_.muscle = (Double) CommonUtils.callOrDefault(() -> getMuscle(extra), 0.0);
        weight_.water = (Double) CommonUtils.callOrDefault(() -> getWater(extra), 0.0);
        weight_.bone = (Double) CommonUtils.callOrDefault(() -> getBone(extra), 0.0);
        return weight_;
    }

    /**
     * Bone, water, muscle and fat arrive as integers in tenths, so 125 becomes 12.5. A missing key
     * unboxes a null Integer and throws.
     */
    static Double getBone(Map<String, Integer> it) throws Throwable {
        return it.get("bone") / 10.0;
    }

    static Double getWater(Map<String, Integer> it) throws Throwable {
        return it.get("water") / 10.0;
    }

    static Double getMuscle(Map<String, Integer> it) throws Throwable {
        return it.get("muscle") / 10.0;
    }

    /**
     * Unlike the scaled getters, visceral fat here and calorie below are used as whole values
     * without dividing by ten.
     */
    static Double getVisceralFat(Map<String, Integer> it) throws Throwable {
        return (double) it.get("visceralfat");
    }

    static Double getFat(Map<String, Integer> it) throws Throwable {
        return it.get("fat") / 10.0;
    }

    static Double getCalorie(Map<String, Integer> it) throws Throwable {
        return (double) it.get("calorie");
    }

    protected void updateViews(double weight, double grown, double estimateWeightGoal, Map<String, Integer> extra) {

        Weight weight_ = buildWeight(weight, grown, extra);
        weightView.getAverage().set(weight);
        weightView.getMinimum().set(weight);
        weightView.onSubmit().set(grown);
        // connectDevice returns the view's model list. It is changed in place rather than
        // replaced, and a null list is skipped.
        List<IWeightModel> data = weightView.connectDevice();
        if (data != null) {
            if (data.size() > 0) {
                final IWeightModel itemAt = data.get(data.size() - 1);
                String day = itemAt.getWeek().get();
                // The newest entry is matched on the pregnancy-week string. If the last entry's
                // week is "20" and this reading's is "20", the entry is replaced; "21" appends a
                // new one; an empty list always gets the reading appended.
                if (day.equals(weight_.week)) {
                    data.set(data.size() - 1, toModel(weight_));
                } else {
                    data.add(toModel(weight_));
                }
            } else {
                data.add(toModel(weight_));
            }
        }
        // showWeight gets a separate model converted from the same record, not the instance placed
        // in the list.
        weightView.showWeight(this.toModel(weight_));
    }

    private IWeightModel toModel(Weight weight_) {
        // This local converter shadows the injected weightConverter field. A new converter and
        // mapper are made on every call to turn the Weight into an IWeightModel.
        WeightConverter weightConverter = new WeightConverter();
        WeightMapper mapper = new WeightMapper();
        return weightConverter.toWeightModel(mapper.toModel(weight_));
    }

    class DataProcessedListener extends OnDataProcessedListener.Stub {

        @Override
        public void onDataProcessed(List data) throws RemoteException {
            Debugger.print("onDataProcessed-------------------------------------------");
            double weight = 0.0;
            Map<String, Integer> extra = null;
            // Weights are averaged over the batch, so 60.0 and 61.0 give 60.5. extra is
            // overwritten on each pass, so only the last item's map is kept, and a null map
            // becomes an empty one.
            if (data != null && data.size() > 0) {
                for (Object itm : data) {
                    // Every element must be a WtData, or the cast throws ClassCastException.
                    WtData itm2 = (WtData) itm;
                    weight += itm2.weight;
                    //此处不能直接转换成double类型
                    extra = CommonUtils.cast(itm2.extra);
                    if (extra == null)
                        extra = new HashMap<>();
                }
                weight = weight / data.size();
            }
            // With null or empty data there is no reading, so the views are left untouched.
            if (data == null || data.size() == 0) {
                return;
            }
            // weightGrown is the converter's goal estimate for the averaged weight, and grown is
            // the gain over the app's stored weight.
            double weightGrown = weightConverter.estimateWeightGoal(weight);
            double grown = weight - app.getWeight();
            Debugger.printLevel(TAG, "mWeightGrown:" + weightGrown, Log.ERROR);
            Debugger.printLevel(TAG, "grown:" + grown, Log.ERROR);
            Debugger.printLevel(TAG, "mWeight:" + weight, Log.ERROR);
            Debugger.printLevel(TAG, "getWeight:" + app.getWeight(), Log.ERROR);
            updateViews(weight, grown, weightGrown, extra);
        }
    }
}
