/*
 * Presenter for an ItemSelectionView that lists Bluetooth devices and acts on a single one.
 * loadDevices and removeDevice each build an Rx chain from the injected BluetoothApi, pass it
 * through Util2.applyAsyncSchedulers, attach view actions on subscribe and on terminate, and
 * subscribe small Action helpers for the result and the error. The package-visible handleResult
 * and onRemoveResult apply results to the view. The inherited view field is cast to
 * ItemSelectionView at each use.
 */
package com.bm.presentation.contact;

import com.bm.app.api.BluetoothApi;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.DeviceRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.presentation.model.mapper.DeviceConverter;
import com.bm.presentation.view.measure.ItemSelectionView;
import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DeviceListPresenter extends BasePresenter {
    /**
     * Injected by AndroidAnnotations with a DeviceRepository bean; supplies both the device list
     * and the per-device call.
     */
    @Bean(DeviceRepository.class)
    protected BluetoothApi deviceService;
    /**
     * Converts between DeviceProxy and the view model; removeDevice calls unmap directly, and
     * loadDevices wraps it in a UniResultMapper.
     */
    @Bean(DeviceConverter.class)
    protected TwoWayMapper<DeviceProxy, IBluetoothDeviceModel> modelConverter;

    @Override
    protected void onViewSet(Object view) {
        attachView((ItemSelectionView) view);
    }

    protected void attachView(ItemSelectionView view) {
        ((ItemSelectionView) this.view).getText();
    }

    /**
     * Filters the stream with ResultMapper, converts each result's payload through
     * UniResultMapper, then subscribes ResultConsumer2 for results and StackTracePrinter for
     * errors.
     */
    public void loadDevices() {
        Observable<UniResult<DeviceProxy>> observable = deviceService.listDevices().filter(ResultMapper.getInstance());
        UniResultMapper<DeviceProxy, IBluetoothDeviceModel> converter = new UniResultMapper<>(modelConverter);
        Observable<UniResult<IBluetoothDeviceModel>> resultObservable = Util2.applyAsyncSchedulers(observable.map(ResultConverter.of(converter)));
        resultObservable.doOnSubscribe(ViewStartAction.of((ItemSelectionView) view))
                .doOnTerminate(ViewStopAction.of((ItemSelectionView) view))
                .subscribe(ResultConsumer2.of(this),
                        StackTracePrinter.getInstance());

    }

    static Boolean isNotNull(UniResult result) {
        return result != null;
    }

    /**
     * Only a result whose code is 601 reaches the view; any other code is dropped with no view
     * call.
     */
    private void showDevices(UniResult<IBluetoothDeviceModel> result) {
        if (601 == result.code) {
            ((ItemSelectionView) view).showItems(result.data);
        }
    }

    /**
     * Converts the view model back to a DeviceProxy and passes it to connectDevice;
     * SaveRecordAction receives this presenter, the device and its position.
     */
    public void removeDevice(final IBluetoothDeviceModel device, final int position) {
        DeviceProxy proxy = modelConverter.unmap(device);
        Observable<UniResult<Object>> resultObservable = Util2.applyAsyncSchedulers(deviceService.connectDevice(proxy));
        resultObservable.doOnSubscribe(ConfirmViewAction.create((ItemSelectionView) view))
                .doOnTerminate(CancelViewAction.create((ItemSelectionView) view))
                .subscribe(SaveRecordAction.create(this, device, position),
                        ErrorTraceAction.getInstance());
    }

    /**
     * A null result or any code other than 601 falls through to onSubmit; code 601 calls showItem
     * with the same device and position given to removeDevice.
     */
    final void onRemoveResult(IBluetoothDeviceModel device, int position, UniResult result) {
        if (result != null && 601 == result.code)
            ((ItemSelectionView) view).showItem(device, position);
        else
            ((ItemSelectionView) view).onSubmit();
    }

    /**
     * Static entry point that forwards a result to the private showDevices.
     */
    static void handleResult(DeviceListPresenter presenter, UniResult result) {
        presenter.showDevices(result);
    }

}
