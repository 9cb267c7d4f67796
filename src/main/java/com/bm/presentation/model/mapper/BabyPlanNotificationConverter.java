/*
 * Converts between ItemInfo and baby plan reminder models in both directions. The Object-typed map
 * and unmap cast their argument and pass it to the typed methods, so a wrong type throws
 * ClassCastException, and null in either direction returns null. Going forward, name becomes the
 * reminder text and circleType the repeat type. The other five fields keep their names.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.ItemInfo;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.model.impl.BabyPlanNotificationModel;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyPlanNotificationConverter extends BaseTwoWayListMapper {

    public BabyPlanNotificationConverter() {

    }

    @Override
    public Object map(Object source) {
        return toBabyPlanNotificationModel((ItemInfo) source);
    }

    @Override
    public Object unmap(Object target) {
        return this.toBabyPlanNotificationData((IBabyPlanNotificationModel) target);
    }

    /**
     * Creates a new model for each call. id, phone, flag, stage and time keep their field names,
     * so only name and circleType change slot.
     */
    public IBabyPlanNotificationModel toBabyPlanNotificationModel(ItemInfo itemInfo) {
        IBabyPlanNotificationModel model = null;
        if (itemInfo == null) {
            model = null;
        } else {
            model = new BabyPlanNotificationModel();
            model.setId(itemInfo.id);
            model.setReminderText(itemInfo.name);
            model.setRepeatType(itemInfo.circleType);
            model.setPhone(itemInfo.phone);
            model.setFlag(itemInfo.flag);
            model.setStage(itemInfo.stage);
            model.setTime(itemInfo.time);
        }
        return model;
    }

    /**
     * Every property holder must be non-null. repeatType, flag and stage must be held as Integer
     * and the rest as String.
     */
    public ItemInfo toBabyPlanNotificationData(IBabyPlanNotificationModel babyplanNotificationModel) {
        ItemInfo data = null;
        if (babyplanNotificationModel == null) {
            data = null;
        } else {
            data = new ItemInfo();
            data.id = (String) babyplanNotificationModel.getId().get();
            data.name = (String) babyplanNotificationModel.getReminderText().get();
            // The fields are set in a different order from the forward method, but each still
            // returns to its source: reminderText goes to name and repeatType goes to circleType.
            data.circleType = (Integer) babyplanNotificationModel.getRepeatType().get();
            data.phone = (String) babyplanNotificationModel.getPhone().get();
            data.flag = (Integer) babyplanNotificationModel.getFlag().get();
            data.stage = (Integer) babyplanNotificationModel.getStage().get();
            data.time = (String) babyplanNotificationModel.getTime().get();
        }
        return data;
    }


}
