/*
 * Builds a FileRecord from a CheckItem by copying the check time, date, record, time, uid and
 * week. A null item yields null.
 */
package com.bm.data.mapper;

import com.bm.app.model.FileRecord;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.CheckItem;

import org.androidannotations.annotations.EBean;

@EBean
public class CheckItemMapper extends BaseListMapper<CheckItem, FileRecord> {

    @Override
    public FileRecord map(final CheckItem target) {
        if (target == null ) {
            return null;
        }

        FileRecord fileRecord =new FileRecord();

        // Field names match on both sides, so each line is a plain copy.
        fileRecord.checkTime=target.checkTime;
        fileRecord.date=target.date;
        fileRecord.record=target.record;
        fileRecord.time = target.time;
        fileRecord.uid=target.uid;
        fileRecord.week=target.week;

        return fileRecord;
    }
}
