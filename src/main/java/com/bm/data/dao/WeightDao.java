/*
 * Maps Weight records to the weight provider table. Inserts, updates and deletes go through the
 * ContentResolver at contentUri, while queryPage reads the table directly through the inherited
 * helper's readable database. The ContentValues are built inline in both update and insert, so a
 * new column must be added to update, insert and cursorToWeight alike. The raw overrides cast
 * their Object arguments to Weight and pass them to the typed methods.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.Weight;

import java.util.ArrayList;
import java.util.List;

public class WeightDao extends BaseDao {
	private static final String TAG2 = "WeightDao";
	/**
	 * The path ends in the same Table_Weight name that tableName() returns.
	 */
	public static final Uri contentUri = Uri.parse("content://com.bm.provider.weight/Table_" + Weight.class.getSimpleName());
	private ContentResolver resolver;

	public WeightDao(Context context){
		super(context);
		resolver=context.getContentResolver();
	}
	@Override
	protected String tableName() {
		return "Table_" + Weight.class.getSimpleName();
	}
	@Override
	protected String idColumn() {
		return "_id";
	}
	@Override
	protected Object readRow(Cursor cursor) {
		return cursorToWeight(cursor);
	}
	@Override
	protected String idOf(Object o) {
		Weight Weight=(Weight) o;
		return getWeightId(Weight);
	}

	/**
	 * Writes every column except _id and matches the row on weight.getId(); an id that matches no
	 * row changes nothing.
	 */
	public void update(Weight weight) {
		ContentValues values=new ContentValues();
		values.put("_date",weight.getDate());
		values.put("_growweigth", weight.getGrowweigth());
		values.put("_name", weight.getName());
		values.put("_week", weight.getWeek());
		values.put("_weight", weight.getWeight());
		values.put("_bmi", weight.bmi);
		values.put("_bmr", weight.bmr);
		values.put("_fat", weight.fat);
		values.put("_visceralFat", weight.visceralFat);
		values.put("_muscle", weight.muscle);
		values.put("_water", weight.water);
		values.put("_bone", weight.bone);
		resolver.update(contentUri, values, idColumn()+"=?", new String[]{weight.getId()});
	}

	@Override
	public void update(Object t) {
		Weight weight = (Weight) t;
		update(weight);
	}

	@Override
	public void insert(Object object) {
		Weight weight=(Weight) object;
		ContentValues values=new ContentValues();
		// Unlike update, insert writes _id from the entity, so the stored id is the caller's.
		values.put("_id",weight.getId());
		values.put("_date",weight.getDate());
		values.put("_growweigth", weight.getGrowweigth());
		values.put("_name", weight.getName());
		values.put("_week", weight.getWeek());
		values.put("_weight", weight.getWeight());
		values.put("_bmi", weight.bmi);
		values.put("_bmr", weight.bmr);
		values.put("_fat", weight.fat);
		values.put("_visceralFat", weight.visceralFat);
		values.put("_muscle", weight.muscle);
		values.put("_water", weight.water);
		values.put("_bone", weight.bone);
		resolver.insert(contentUri, values);
	}
	
	/**
	 * pageNo is used as a row offset, not a page index: the limit string is "offset,count", so
	 * pageNo 20 with pageCount 10 returns the 21st to 30th rows for that _name, newest _date
	 * first.
	 */
	public List<Weight> queryPage(String MacAddress, int pageNo, int pageCount) {
		Debugger.printLevel(TAG2, "page参数:" + MacAddress + ",分页, offset:" + pageNo + ",limit:" + pageCount, 6);
		database=helper.getReadableDatabase();
		Cursor cursor=database.query(tableName(), null, "_name=?", new String[]{MacAddress}, null,null,"_date desc",pageNo + "," + pageCount);
		List<Weight> list = new ArrayList<Weight>();
		if (cursor != null) {
			Debugger.printLevel(TAG2, "数据量:" + cursor.getCount(), 6);
			while (cursor.moveToNext()) {
				list.add(cursorToWeight(cursor));
			}
		}
		// An empty or null cursor yields an empty list, never null.
		IoUtils.closeQuietly(cursor);
		return list;
	}

	@Override
	public void deleteAll() {
		resolver.delete(contentUri, null, null);
	}

	@Override
	public int delete(Object t) {
		return deleteWeight((Weight) t);
	}

	public int deleteWeight(Weight weight) {
		// A null or empty id falls back to a selection built from the object's fields, as in
		// EntityDao.delete.
		if(!TextUtils.isEmpty(weight.getId())){
			int deleteCount=resolver.delete(contentUri, idColumn()+"=?", new String[]{weight.getId()});
			return deleteCount;
		}else{
			WhereClause where=buildWhereFromObject(weight, false);
			return resolver.delete(contentUri, where.selection, where.selectionArgs);
		}
	}
	@Override
	public int deleteById(String id) {
		int deleteCount=resolver.delete(contentUri, idColumn()+"=?", new String[]{id});
		return deleteCount;
	}
	/**
	 * The seven measurement columns are read as doubles straight into public fields; the others go
	 * through setters as strings.
	 */
	protected Weight cursorToWeight(Cursor cursor) {
		Weight weight=new Weight();
		weight.setId(cursor.getString(cursor.getColumnIndex("_id")));
		weight.setGrowweigth(cursor.getString(cursor.getColumnIndex("_growweigth")));
		weight.setDate(cursor.getString(cursor.getColumnIndex("_date")));
		weight.setName(cursor.getString(cursor.getColumnIndex("_name")));
		weight.setWeek(cursor.getString(cursor.getColumnIndex("_week")));
		weight.setWeight(cursor.getString(cursor.getColumnIndex("_weight")));
		weight.bmi = cursor.getDouble(cursor.getColumnIndex("_bmi"));
		weight.bmr = cursor.getDouble(cursor.getColumnIndex("_bmr"));
		weight.fat = cursor.getDouble(cursor.getColumnIndex("_fat"));
		weight.visceralFat = cursor.getDouble(cursor.getColumnIndex("_visceralFat"));
		weight.muscle = cursor.getDouble(cursor.getColumnIndex("_muscle"));
		weight.water = cursor.getDouble(cursor.getColumnIndex("_water"));
		weight.bone = cursor.getDouble(cursor.getColumnIndex("_bone"));
		return weight;
	}

	protected String getWeightId(Weight Weight) {
		return Weight.getId();
	}


}
