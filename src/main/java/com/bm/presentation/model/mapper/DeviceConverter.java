/*
 * Converts between DeviceProxy and Bluetooth device selection models in both directions through
 * Object-typed map and unmap. These cast their argument and fail with ClassCastException on other
 * types, and each direction returns null for null input. The pairing is symmetric: rssi pairs with
 * type, state with bondState, address with addr, device with bean, and name with name.
 */
package com.bm.presentation.model.mapper;

import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.presentation.model.impl.DeviceSelectionModel;
import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import org.androidannotations.annotations.EBean;

@EBean
public class DeviceConverter extends BaseTwoWayListMapper {


    @Override
    public Object map(Object source) {
        return toDeviceModel((DeviceProxy) source);
    }

    @Override
    public Object unmap(Object target) {
        return toDeviceProxy((IBluetoothDeviceModel) target);
    }

    /**
     * Reads each value from the model's property holders. Every holder must be non-null, and a
     * stored value of another type fails its cast.
     */
    public DeviceProxy toDeviceProxy(IBluetoothDeviceModel model) {
        DeviceProxy person = null;
        if (model == null) {
            person = null;
        } else {
            person = new DeviceProxy();
            person.name = (String) model.getNameProperty().get();
            person.addr = (String) model.getAddressProperty().get();
            person.bean = (DeviceBean) model.getDeviceProperty().get();
            person.bondState = (Integer) model.getStateProperty().get();
            person.type = (Integer) model.getRssiProperty().get();
        }
        return person;
    }

    public IBluetoothDeviceModel toDeviceModel(DeviceProxy person) {
        IBluetoothDeviceModel model = null;
        if (person == null) {
            model = null;
        } else {
            model = new DeviceSelectionModel();
            model.setRssi(person.type);
            model.setAddress(person.addr);
            model.setName(person.name);
            model.setDevice(person.bean);
            model.setState(person.bondState);
        }
        return model;
    }

}
