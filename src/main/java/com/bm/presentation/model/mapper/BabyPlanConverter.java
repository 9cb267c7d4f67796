package com.bm.presentation.model.mapper;

import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.model.impl.BabyPlanModel;

import org.androidannotations.annotations.EBean;

/**
 * Two-way mapping between DeviceInfo and IBabyPlanModel. The Object overrides cast their argument,
 * so elements of another type throw ClassCastException.
 */
@EBean
public class BabyPlanConverter extends BaseTwoWayListMapper {

    public BabyPlanConverter() {

    }

    @Override
    public Object map2(Object source) {
        return toBabyPlanModel((DeviceInfo) source);
    }

    @Override
    public Object unmap(Object target) {
        return this.toBabyPlanData((IBabyPlanModel) target);
    }

    /**
     * A null DeviceInfo gives null. Otherwise the eight plan fields are copied by name.
     */
    public IBabyPlanModel toBabyPlanModel(DeviceInfo deviceInfo) {
        IBabyPlanModel model = null;
        if (deviceInfo == null) {
            model = null;
        } else {
            model = new BabyPlanModel();
            model.setName(deviceInfo.name);
            model.setBirthday(deviceInfo.birthday);
            model.setDueDate(deviceInfo.dueDate);
            model.setHospital(deviceInfo.hospital);
            model.setRemark(deviceInfo.remark);
            model.setPlanType(deviceInfo.planType);
            model.setEnabled(deviceInfo.enabled);
            model.setNotified(deviceInfo.notified);
        }
        return model;
    }

    /**
     * Every property holder must be non-null and hold the cast type, or the reverse mapping throws
     * NullPointerException or ClassCastException.
     */
    public DeviceInfo toBabyPlanData(IBabyPlanModel babyPlanModel) {
        DeviceInfo data = null;
        if (babyPlanModel == null) {
            data = null;
        } else {
            data = new DeviceInfo();
            data.name = (String) babyPlanModel.getName().get();
            data.birthday = (String) babyPlanModel.getBirthday().get();
            data.dueDate = (String) babyPlanModel.getDueDate().get();
            data.hospital = (String) babyPlanModel.getHospital().get();
            data.remark = (String) babyPlanModel.getRemark().get();
            // planType must be held as an Integer, and enabled and notified as Boolean, not as
            // strings.
            data.planType = (Integer) babyPlanModel.getPlanType().get();
            data.enabled = (Boolean) babyPlanModel.getEnabled().get();
            data.notified = (Boolean) babyPlanModel.getNotified().get();
        }
        return data;
    }


}
