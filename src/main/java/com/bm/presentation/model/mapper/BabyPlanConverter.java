/*
 * Converts between DeviceInfo records and baby plan models in both directions. map and unmap take
 * Object and cast it to DeviceInfo or IBabyPlanModel, so any other type throws ClassCastException.
 * Each then hands the value to a typed method that returns null for null input. Going back, every
 * value is read from the model's property holder with get() and cast to the type DeviceInfo
 * stores.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.model.impl.BabyPlanModel;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyPlanConverter extends BaseTwoWayListMapper {

    public BabyPlanConverter() {

    }

    @Override
    public Object map(Object source) {
        return toBabyPlanModel((DeviceInfo) source);
    }

    @Override
    public Object unmap(Object target) {
        return this.toBabyPlanData((IBabyPlanModel) target);
    }

    /**
     * A null DeviceInfo gives null. Otherwise the eight plan fields are copied, name to title and desc
     * to content.
     */
    public IBabyPlanModel toBabyPlanModel(DeviceInfo deviceInfo) {
        IBabyPlanModel model = null;
        if (deviceInfo == null) {
            model = null;
        } else {
            model = new BabyPlanModel();
            model.setId(deviceInfo.id);
            model.setEid(deviceInfo.eid);
            model.setTitle(deviceInfo.name);
            model.setContent(deviceInfo.desc);
            model.setType(deviceInfo.type);
            model.setPhone(deviceInfo.phone);
            model.setChecked(deviceInfo.checked);
            model.setSelected(deviceInfo.selected);
        }
        return model;
    }

    /**
     * Reverses toBabyPlanModel, so title goes back to name and content back to desc. Every getter
     * must return a non-null holder, or get() throws NullPointerException.
     */
    public DeviceInfo toBabyPlanData(IBabyPlanModel babyPlanModel) {
        DeviceInfo data = null;
        if (babyPlanModel == null) {
            data = null;
        } else {
            data = new DeviceInfo();
            data.id = (String) babyPlanModel.getId().get();
            data.eid = (String) babyPlanModel.getEid().get();
            data.name = (String) babyPlanModel.getTitle().get();
            data.desc = (String) babyPlanModel.getContent().get();
            data.phone = (String) babyPlanModel.getPhone().get();
            // type must be held as an Integer, and checked and selected as Boolean, not as
            // strings.
            data.type = (Integer) babyPlanModel.getType().get();
            data.checked = (Boolean) babyPlanModel.getChecked().get();
            data.selected = (Boolean) babyPlanModel.getSelected().get();
        }
        return data;
    }


}
