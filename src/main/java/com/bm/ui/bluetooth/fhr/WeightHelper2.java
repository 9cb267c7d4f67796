/*
 * Fragment that runs a weight-scale session through BluetoothManager and saves each reading. When
 * attached to a WeightMeasureView activity, it registers on the event bus, stops any earlier
 * session, loads WT devices, installs itself and a binder data listener, and starts scanning.
 * onDetach stops the session. Connection and service callbacks set the view's connection state.
 * Readings are averaged, compared with the app's stored weight, built into a Weight record with
 * body-composition values, and saved through the view.
 */
package com.bm.ui.bluetooth.fhr;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.app.model.WeightDto;
import com.bm.data.entity.Weight;
import com.bm.data.entity.event.ProcessFinishedEvent;
import com.bm.data.mapper.WeightMapper;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.measure.WeightMeasureView;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.WtData;
import com.bm.ui.bluetooth.device.BluetoothManager;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnServiceStateChangeListener;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.bm.util.WeightCalculator;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

/**
 * weightView and bluetoothManager stay null unless the host activity is a WeightMeasureView, yet
 * the callbacks below use weightView without a check.
 */
@EFragment
public class WeightHelper2  extends Fragment  implements OnConnectListener, OnServiceStateChangeListener{	
	
	private static final String TAG = "WeightHelper";	
	@App protected BmApplication app;
	@Bean protected WeightCalculator weightConverter;
	/**
	 * Set in onAttach; every state callback and every saved reading goes through it.
	 */
	private  WeightMeasureView weightView;
	private BluetoothManager bluetoothManager;	
	
	   /**
	    * The built object is a WeightNormalFragment, so callers receive that subclass typed as
	    * WeightHelper2.
	    */
	   public static WeightHelper2 getInstance() {
		   WeightHelper2 fragment = WeightNormalFragment.builder().build();
		   return fragment;
	    }

	/**
	 * An AIDL Stub, so it can be handed across the binder interface to the connection as its data
	 * listener.
	 */
	class DataProcessedListener extends OnDataProcessedListener.Stub {
		@Override
		public void onDataProcessed(List list) throws RemoteException {			
			Debugger.print("onDataProcessed-------------------------------------------");
			double mWeightGrown = 0;
			double mWeight = 0;
			Map extra = null;
			// A null or empty list carries no reading, so no update is made.
			if (list == null || list.size() == 0) {
				return;
			}
			if (list != null && list.size() > 0) {
				// Each element is cast to WtData and a different type throws ClassCastException.
				// For example, readings of 60.0 and 60.4 sum to 120.4 and average to 60.2.
				for (Iterator<WtData> iterator = list.iterator(); iterator.hasNext();) {
					WtData currentData = iterator.next();
					mWeight += currentData.weight;
					// extra is overwritten on each pass, so only the last reading's extra map
					// reaches the record.
					extra = CommonUtils.cast(currentData.extra);
					if (extra == null) {
						extra = new HashMap();
					}
				}
				mWeight /= list.size(); // 算术平均法
			}
			
			mWeightGrown = weightConverter.estimateWeightGoal(mWeight);
			// The difference from the app's stored weight; for example, 60.2 against a stored 58.0
			// gives 2.2.
			double grown = mWeight - app.getWeight();
			Debugger.printLevel(TAG, "mWeightGrown:" + mWeightGrown, 6);
			Debugger.printLevel(TAG, "grown:" + grown, 6);
			Debugger.printLevel(TAG, "mWeight:" + mWeight, 6);
			Debugger.printLevel(TAG, "getWeight:" + app.getWeight(), 6);

			updateWeight(mWeight, grown, mWeightGrown, extra);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof WeightMeasureView){
			Util2.registerBus(this);
			this.weightView = (WeightMeasureView)activity;
			try {
				this.bluetoothManager = BluetoothManager.getInstance(activity);
				// The manager is a shared singleton, so a session left running by an earlier user
				// is ended before the new one is set up.
				CommonUtils.runSilently(bluetoothManager::stop);
				bluetoothManager.loadDevices(DeviceType.WT);
				// Listeners are installed before start because the data listener is read when a
				// device is connected.
				bluetoothManager.setDataProcessedListener(new DataProcessedListener());
				bluetoothManager.setConnectListener(this);
				bluetoothManager.setStateChangeListener(this);
				bluetoothManager.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDetach() {
		Util2.unregisterBus(this);
		//停止体重蓝牙服务
		if(bluetoothManager  != null){
			CommonUtils.runSilently(bluetoothManager::stop);
		}
		super.onDetach();
	}

	/**
	 * EventBus delivers methods with this name on the main thread; the event comes only from
	 * real-time devices.
	 */
	public void onEventMainThread(ProcessFinishedEvent event) {
		weightView.getConnectionState().set(BluetoothState.TRANSFERRED);
	}

	@Override
	public void onConnectionFailed() {
		// States map as bound to CONNECTING, connected to CONNECTED, failure or service stop to
		// NONE, and service start to SEARCHING.
		weightView.getConnectionState().set(BluetoothState.NONE);
	}

	@Override
	public void onDeviceConnected(BluetoothDevice device) {
		weightView.getConnectionState().set(BluetoothState.CONNECTED);
	}

	@Override
	public void onDeviceBound(BluetoothDevice device) {
		weightView.getConnectionState().set(BluetoothState.CONNECTING);
	}
	@Override
	public void onServiceStop() {
		weightView.getConnectionState().set(BluetoothState.NONE);
	}
	@Override
	public void onServiceStart() {
		weightView.getConnectionState().set(BluetoothState.SEARCHING);
	}
	/**
	 * Numeric fields are stored as text with two decimals, e.g. 52.2 becomes "52.30"-style
	 * "52.20". The decimal separator is always ".", whatever the default locale.
	 */
	private Weight buildWeight(double weight, double grown, Map<String, Integer> extra) {

		Weight weightDO = new Weight();
		// The record is stamped with the time it is built, not the time the scale measured.
		weightDO.setDate(DateUtils.formatDateTime(new Date()));
		weightDO.setGrowweigth(String.format(Locale.US, "%.2f", grown));
		weightDO.setId(CommonUtils.generateUuid());
		weightDO.setName(app.getUid());
		// Unlike the weight fields, the week is formatted with the default locale.
		weightDO.setWeek(String.format("%d", app.getPregnancyWeeks()));
		weightDO.setWeight(String.format(Locale.US, "%.2f", weight));
		weightDO.bmi = app.getSavedBmiFor(weight);
		
		// Each getter throws when extra is null or its key is absent, because unboxing null fails;
		// the 0D passed alongside is the fallback given to callOrDefault.
		weightDO.bmr = (Double) CommonUtils.callOrDefault(() -> getCalorie(extra), 0D);
		weightDO.fat = (Double) CommonUtils.callOrDefault(() -> getFat(extra), 0D);
		weightDO.visceralFat = (Double) CommonUtils.callOrDefault(() -> getVisceralFat(extra), 0D);
		weightDO.muscle = (Double) CommonUtils.callOrDefault(() -> getMuscle(extra), 0D);
		weightDO.water = (Double) CommonUtils.callOrDefault(() -> getWater(extra), 0D);
		weightDO.bone = (Double) CommonUtils.callOrDefault(() -> getBone(extra), 0D);
		
		return weightDO;
	}
	
	
	static Double getCalorie(Map extra) throws Throwable{
		// Casting the map value to int unboxes an Integer, and any other boxed type throws
		// ClassCastException. Calorie and visceral fat are taken as whole numbers.
		return(double) ((int) extra.get("calorie"));
	}
	
	static Double getFat(Map extra) throws Throwable{
		// The raw value is in tenths, so a stored 235 becomes 23.5; muscle, water and bone are
		// scaled the same way.
		return((int) extra.get("fat")) / 10d;
	}
	
	static Double getVisceralFat(Map extra) throws Throwable{
		return (double) ((int) extra.get("visceralfat"));
	}
	
	static Double getMuscle(Map extra) throws Throwable{
		return((int) extra.get("muscle")) / 10d;
	}
	
	static Double getWater(Map extra) throws Throwable{
		return ((int) extra.get("water")) / 10d;
	}
	
	static Double getBone(Map extra) throws Throwable{
		return((int) extra.get("bone")) / 10d;
	}
	
	protected void updateWeight(double weight, double grown, double weightGrown, Map<String, Integer> extra) {
		Weight weightDO = buildWeight(weight, grown, extra);
		
		// The shown value is updated before the record is saved.
		weightView.getWeightValue().set(weight);

		weightView.saveRecord(toWeightModel(weightDO));
	}


	private IWeightModel toWeightModel(Weight weight) {
		// The entity is first mapped to a model and then converted to the view's IWeightModel.
		return new WeightConverter().toWeightModel(new WeightMapper().toModel(weight));
	}
}
