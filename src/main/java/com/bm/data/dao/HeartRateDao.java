/*
 * Maps HeartRate objects to and from rows of the heart-rate provider table, giving EntityDao its
 * URI, the _id column, the table name and both conversions. Writes start from heartRateToValues,
 * which toInsertValues extends with the id. Reads rebuild a HeartRate from a cursor by column
 * name, so the column names in heartRateToValues and cursorToHeartRate must stay in step.
 */
package com.bm.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bm.data.entity.HeartRate;
import com.bm.ui.bluetooth.bean.DataProcessType;

public class HeartRateDao extends EntityDao {
	/**
	 * The URI path and TABLE_NAME use the same name, "Table_" plus the simple class name, e.g.
	 * Table_HeartRate; renaming the HeartRate class changes both.
	 */
	public static final Uri contentUri = Uri.parse("content://com.bm.provider.heartrate/Table_" + HeartRate.class.getSimpleName());
	private static final String TABLE_NAME = "Table_" + HeartRate.class.getSimpleName();

	public HeartRateDao(Context context){
		super(context);
	}

	@Override
	public Uri getUri() {
		return contentUri;
	}

	@Override
	protected String idColumn() {
		return "_id";
	}
	@Override
	protected String tableName() {
		return TABLE_NAME;
	}
	@Override
	protected Object readRow(Cursor cursor) {
		return cursorToHeartRate(cursor);
	}
	@Override
	protected String idOf(Object o) {
		HeartRate HeartRate=(HeartRate) o;
		return getId(HeartRate);
	}

	@Override
	public ContentValues toContentValues(Object o) {
		return heartRateToValues((HeartRate)o);
	}
	@Override
	public ContentValues toInsertValues(Object o) {
		HeartRate heartRate=(HeartRate) o;
		ContentValues values=heartRateToValues(heartRate);
		// Insert values carry _id so the stored row keeps the entity's own id; update values leave
		// _id out and match the row on it instead.
		values.put(idColumn(),getId(heartRate));
		return values;
	}

	public ContentValues heartRateToValues(HeartRate heartRate) {
		ContentValues values = new ContentValues();
		values.put("_hrDate", heartRate.getHrDate());
		values.put("_hrWave", heartRate.getHrWave());
		values.put("_hrEnd", heartRate.getHrEnd());
		values.put("_hrHowLong", heartRate.getHrHowLong());
		values.put("_hrName", heartRate.getHrName());
		values.put("_owner", heartRate.getOwner());
		values.put("_hrRate", heartRate.getHrRate());
		values.put("_hrWeek", heartRate.getHrWeek());
		values.put("_hrStart", heartRate.getHrStart());
		values.put("_flag", heartRate.getFlag());
		values.put("_soundUrl", heartRate.getSoundUrl());
		// Stored as the enum's toString() and read back with DataProcessType.valueOf in
		// cursorToHeartRate, so this round-trips only if toString yields the constant name; a null
		// data type throws NullPointerException here.
		values.put("_dataType", heartRate.getDataType().toString());
		return values;
	}

	protected HeartRate cursorToHeartRate(Cursor cursor) {
		HeartRate heartRate=new HeartRate();
		heartRate.setId(cursor.getString(cursor.getColumnIndex(idColumn())));
		heartRate.setOwner(cursor.getString(cursor.getColumnIndex("_owner")));
		heartRate.setHrDate(cursor.getString(cursor.getColumnIndex("_hrDate")));
		heartRate.setHrEnd(cursor.getString(cursor.getColumnIndex("_hrEnd")));
		heartRate.setHrWave(cursor.getString(cursor.getColumnIndex("_hrWave")));
		heartRate.setHrHowLong(cursor.getString(cursor.getColumnIndex("_hrHowLong")));
		heartRate.setHrName(cursor.getString(cursor.getColumnIndex("_hrName")));
		heartRate.setHrRate(cursor.getString(cursor.getColumnIndex("_hrRate")));
		heartRate.setHrWeek(cursor.getString(cursor.getColumnIndex("_hrWeek")));
		heartRate.setHrStart(cursor.getString(cursor.getColumnIndex("_hrStart")));
		// _flag is the only column read as an int; all other columns are read as strings.
		heartRate.setFlag(cursor.getInt(cursor.getColumnIndex("_flag")));
		heartRate.setSoundUrl(cursor.getString(cursor.getColumnIndex("_soundUrl")));
		heartRate.setDataType(DataProcessType.valueOf(cursor.getString(cursor.getColumnIndex("_dataType"))));
		return heartRate;
	}

	protected String getId(HeartRate HeartRate) {
		return HeartRate.getId();
	}

	/**
	 * Removes every row whose _owner equals the given value, bound as a selection argument; the
	 * delete count is not returned.
	 */
	public void deleteByOwner(String ower){
		resolver.delete(getUri(), "_owner=?", new String[]{ower});
	}

}
