/*
 * Converts between the stored BabyPlanRecord entity and the DeviceInfo model in both directions.
 * The untyped map and unmap overrides cast their argument and delegate to toModel and toEntity.
 * Those methods mirror each other over the same eight fields, including the checked and selected
 * flags, so a round trip keeps all of them.
 */
package com.bm.data.mapper;

import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.data.entity.BabyPlanRecord;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyPlanRecordMapper extends BaseTwoWayListMapper {

    /**
     * A null target passes the cast and yields null, while an object of another type throws
     * ClassCastException.
     */
    @Override
    public Object unmap(Object target) {
        return toEntity((DeviceInfo) target);
    }

    @Override
    public Object map(Object source) {
        return toModel((BabyPlanRecord) source);
    }

    public DeviceInfo toModel(final BabyPlanRecord entity) {
        if (entity == null) {
            return null;
        }

        final DeviceInfo model =new DeviceInfo();

        model.id=entity.id;
        model.eid=entity.eid;
        model.name=entity.name;
        model.desc=entity.desc;
        model.type=entity.type;
        model.phone=entity.phone;
        model.checked=entity.checked;
        model.selected=entity.selected;

        return model;
    }

    public BabyPlanRecord toEntity(final DeviceInfo model) {
        if (model == null) {
            return null;
        }

        final BabyPlanRecord entity = new BabyPlanRecord();

        entity.id=model.id;
        entity.eid=model.eid;
        entity.name=model.name;
        entity.desc=model.desc;
        entity.type=model.type;
        entity.phone=model.phone;
        entity.checked=model.checked;
        entity.selected=model.selected;

        return entity;
    }
}
