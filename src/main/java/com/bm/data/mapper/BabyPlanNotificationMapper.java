/*
 * Converts between the stored BabyPlanNotification entity and the ItemInfo model in both
 * directions. The untyped map and unmap overrides from the two-way base class cast their argument
 * and forward to the typed toModel and toEntity. Those two methods copy the same seven fields each
 * way, so a round trip keeps every one of them.
 */
package com.bm.data.mapper;

import com.bm.app.model.ItemInfo;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.data.entity.BabyPlanNotification;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyPlanNotificationMapper extends BaseTwoWayListMapper {

    /**
     * Passing another type makes the cast throw ClassCastException, while a null argument casts
     * fine and comes back null.
     */
    @Override
    public Object unmap(Object target) {
        return toEntity((ItemInfo) target);
    }

    @Override
    public Object map(Object source) {
        return toModel((BabyPlanNotification) source);
    }

    public ItemInfo toModel(final BabyPlanNotification entity) {
        if (entity == null) {
            return null;
        }

        final ItemInfo model = new ItemInfo();

        model.id=entity.id;
        model.name=entity.name;
        model.circleType=entity.circleType;
        model.time=entity.time;
        model.flag=entity.flag;
        model.stage=entity.stage;
        model.phone=entity.phone;

        return model;
    }

    public BabyPlanNotification toEntity(final ItemInfo model) {
        if (model == null) {
            return null;
        }

        final BabyPlanNotification entity = new BabyPlanNotification();

        entity.id=model.id;
        entity.name=model.name;
        entity.circleType=model.circleType;
        entity.time=model.time;
        entity.flag=model.flag;
        entity.stage=model.stage;
        entity.phone=model.phone;

        return entity;
    }
}
