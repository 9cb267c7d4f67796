/*
 * Maps rows of "Table_BabyPlanNotification" to BabyPlanNotification objects for BaseDao,
 * identified by the _id column. Inserts, updates and deletes all use BaseDao's reflection over
 * public fields, so reading rows back is the only part defined here.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.data.entity.BabyPlanNotification;

public class NotificationDao extends BaseDao<BabyPlanNotification> {
    public NotificationDao(Context context) {
        super(context);
    }

    @Override
    protected String tableName() {
        return "Table_"
                + BabyPlanNotification.class.getSimpleName();
    }

    @Override
    protected BabyPlanNotification readRow(Cursor cursor) {
        return readNotification(cursor);
    }

    @Override
    protected String idOf(BabyPlanNotification content) {
        return idOfNotification(content);
    }

    @Override
    protected String idColumn() {
        return "_id";
    }

    protected String idOfNotification(BabyPlanNotification message) {
        return message.getId();
    }

    /**
     * Reads by column name, taking circle type, flag and stage as ints and the other four columns
     * as strings; each listed column must be present in the cursor.
     */
    protected BabyPlanNotification readNotification(Cursor cursor) {
        BabyPlanNotification srm = new BabyPlanNotification();
        srm.setId(cursor.getString(cursor.getColumnIndex(idColumn())));
        srm.setName(cursor.getString(cursor.getColumnIndex("_name")));
        srm.setCircleType(cursor.getInt(cursor.getColumnIndex("_circleType")));
        srm.setTime(cursor.getString(cursor.getColumnIndex("_time")));
        srm.setFlag(cursor.getInt(cursor.getColumnIndex("_flag")));
        srm.setStage(cursor.getInt(cursor.getColumnIndex("_stage")));
        srm.setPhone(cursor.getString(cursor.getColumnIndex("_phone")));
        return srm;
    }
}
