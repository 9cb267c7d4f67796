package com.bm.presentation.model.mapper;

import com.bm.app.model.FileRecord;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.impl.CheckItemModel;

import org.androidannotations.annotations.EBean;

/**
 * Copies a FileRecord's check number, week, date and record into a CheckItemModel. A
 * null record yields null.
 */
@EBean
public class CheckItemConverter extends BaseListMapper<FileRecord, ICheckItemModel> {

    @Override
    public ICheckItemModel map(FileRecord item) {
        ICheckItemModel model = null;

        if (item == null) {
            model = null;
        } else {
            model = new CheckItemModel();
            model.setCheckCount(item.time);
            model.setWeekCount(item.week);
            model.setCheckDate(item.checkTime);
            model.setDetailJson(item.record);
        }
        return model;
    }

}
