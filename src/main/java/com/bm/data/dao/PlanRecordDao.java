/*
 * Maps rows of "Table_BabyPlanRecord" to BabyPlanRecord objects for BaseDao, keyed by the _id
 * column. Writing is left to BaseDao's reflection over public fields, and only the row-to-object
 * mapping is defined here.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.data.entity.BabyPlanRecord;

public class PlanRecordDao extends BaseDao<BabyPlanRecord> {
    public PlanRecordDao(Context context) {
        super(context);
    }

    @Override
    protected String tableName() {
        return "Table_"
                + BabyPlanRecord.class.getSimpleName();
    }

    @Override
    protected BabyPlanRecord readRow(Cursor cursor) {
        return readRecord(cursor);
    }

    @Override
    protected String idOf(BabyPlanRecord content) {
        return idOfRecord(content);
    }

    @Override
    protected String idColumn() {
        return "_id";
    }

    protected String idOfRecord(BabyPlanRecord message) {
        return message.getId();
    }

    protected BabyPlanRecord readRecord(Cursor cursor) {
        BabyPlanRecord srm = new BabyPlanRecord();
        srm.setId(cursor.getString(cursor.getColumnIndex(idColumn())));
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, so NULL or
        // any other stored value reads back as false.
        srm.setChecked(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("_checked"))));
        srm.setDesc(cursor.getString(cursor.getColumnIndex("_desc")));
        srm.setName(cursor.getString(cursor.getColumnIndex("_name")));
        srm.setSelected(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("_selected"))));
        // Type is read as an int; the remaining columns come back as strings.
        srm.setType(cursor.getInt(cursor.getColumnIndex("_type")));
        srm.setPhone(cursor.getString(cursor.getColumnIndex("_phone")));
        srm.setEid(cursor.getString(cursor.getColumnIndex("_eid")));
        return srm;
    }
}
