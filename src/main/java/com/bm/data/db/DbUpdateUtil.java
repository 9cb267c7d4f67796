/*
 * Holds hand-written schema maintenance for tables named "Table_" plus an entity's simple class
 * name, with one underscore-prefixed column per public field. updateAllTables walks
 * ENTITY_CLASSES, compares each table's stored CREATE statement with the class's fields, and drops
 * and recreates any table that differs, losing its rows. buildInsertSql can turn a table's current
 * rows into one INSERT statement before such a rebuild. isTableCurrent is the ORMLite-based check
 * that DefaultDbHelper uses, and it reads annotation column names rather than field names.
 */
package com.bm.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.util.Util2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DbUpdateUtil {
	private static final String TAG = "DbUpdateUtil";
	/**
	 * updateAllTables processes these in this order; a name that Class.forName cannot load is
	 * printed and skipped.
	 */
	public static List<String> ENTITY_CLASSES = new ArrayList<String>();
	static {
		ENTITY_CLASSES.add("com.bm.data.entity.TalkMessage");
		ENTITY_CLASSES.add("com.bm.data.entity.Album");
		ENTITY_CLASSES.add("com.bm.data.entity.AreaEntity");
		ENTITY_CLASSES.add("com.bm.data.entity.HospitalEntity");  
		ENTITY_CLASSES.add("com.bm.data.entity.HospitalDepart");
		ENTITY_CLASSES.add("com.bm.data.entity.Doctor");
		ENTITY_CLASSES.add("com.bm.data.entity.OrderEntity");
		ENTITY_CLASSES.add("com.bm.data.entity.Weight");
		ENTITY_CLASSES.add("com.bm.data.entity.ContactInfo");
		ENTITY_CLASSES.add("com.bm.data.entity.FriendshipMessage");
		ENTITY_CLASSES.add("com.bm.data.entity.UserInfo");
		ENTITY_CLASSES.add("com.bm.data.entity.DoctorTimepart");
		ENTITY_CLASSES.add("com.bm.data.entity.RecentContact");
		ENTITY_CLASSES.add("com.bm.data.entity.HeartRate");
		ENTITY_CLASSES.add("com.bm.data.entity.BabyPlanRecord");
		ENTITY_CLASSES.add("com.bm.data.entity.BabyPlanNotification");
	}

	public static void onUpgradeExtra(Context context, SQLiteDatabase db) throws Exception {

	}


	public static void dropBabyPlanRecord(SQLiteDatabase db) {
		try {
		Class<?> entityClass=Class.forName("com.bm.data.entity.BabyPlanRecord");
		dropTable(db, entityClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean tableExists(SQLiteDatabase db,String tableName){
		Cursor cursor = db.query(tableName, null, null, null, null, null, null);
		if(cursor!=null && cursor.moveToFirst()){
			return true;
		}
		return false;
	}
	public static boolean tableExistsFor(SQLiteDatabase db,Class<?> entityClass){
		// Derives the name the same way as createTable, e.g. Weight gives Table_Weight.
		String tableName="Table_" + entityClass.getSimpleName();
		return tableExists(db,tableName);
	}

	/**
	 * Takes the text between the first "(" and the last ")" of the table's CREATE statement from
	 * sqlite_master; every public field, inherited ones included, must appear there as "_" plus
	 * its name. The match is by substring, and a missing table or a statement without parentheses
	 * returns false.
	 */
	public static boolean isSchemaUpToDate(SQLiteDatabase db,Class<?> entityClass){
		boolean isTableCreated = false;
		if(db==null || entityClass ==null){
			return false;
		}
		Cursor c = db.rawQuery("select sql from sqlite_master where type=? and name=?;", new String[]{"table","Table_" + entityClass.getSimpleName()});  
		if(c.moveToFirst()){
			String sql = c.getString(c.getColumnIndex("sql")); 
			Debugger.print("sql :" + sql);
			if(!TextUtils.isEmpty(sql)){
				if(sql.contains("(") && sql.contains(")")){
					String tableSchame = sql.substring(sql.indexOf("(") + 1, sql.lastIndexOf(")"));
					isTableCreated=true;
					Field [] fields=entityClass.getFields();
					for(Field field : fields){
						String name = field.getName();
						Debugger.print("field name:" + name  );
						// Once any field is missing, &= keeps the result false while the loop
						// still logs the remaining fields.
						isTableCreated &= tableSchame.contains("_" + name);
					}
				}
			}  
		}
		return isTableCreated;
	}
	
	
	/**
	 * Builds CREATE TABLE IF NOT EXISTS with one column per public field, typed by
	 * Util2.sqlTypeOf, e.g. fields id and date give Table_X(_id ...,_date ...). An existing table
	 * is left unchanged, which is why updateAllTables drops it first.
	 */
	public static void createTable(SQLiteDatabase db,Class<?> entityClass){
		if(db==null || entityClass ==null){
			return;
		}
		try{ 
			Debugger.print("Table_" + entityClass.getSimpleName());
			Field [] fields=entityClass.getFields();
			String tableName = "Table_" + entityClass.getSimpleName();
			StringBuffer sb = new StringBuffer();
			sb.append("CREATE TABLE IF NOT EXISTS ");
			sb.append(tableName);
			sb.append("(") ; 
			for(Field field : fields){ 
				String name = field.getName();
				Class<?> type = field.getType();
				if ("serialVersionUID".equals(name)) {
					continue;
				}
				sb.append( "_" + name + " " + Util2.sqlTypeOf(type) +",");
			}
			// Removes the comma after the last column.
			sb.delete(sb.length()-1, sb.length());
			sb.append(");");
			String sql=sb.toString();
			Debugger.print("" + sql);
			if(sql != null){
				db.execSQL(sql);
			}
		}catch(Exception e){
			// Failures are printed and not rethrown, so updateAllTables moves on to the next
			// class.
			e.printStackTrace();
		}
    
		
	}
	
	 
	public static void dropTable(SQLiteDatabase db,Class<?> entityClass){
		if(db==null || entityClass ==null){
			return;
		}
		try{ 
			String tableName = "Table_" + entityClass.getSimpleName();
			Debugger.printLevel(TAG, "删除表:" + tableName, 4);
			// IF EXISTS makes dropping an absent table a no-op.
			db.execSQL("DROP TABLE IF EXISTS " + tableName + ";");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * A table that fails the schema check, including one that does not exist yet, is dropped and
	 * recreated empty; this method does not carry rows over.
	 */
	public static void updateAllTables(SQLiteDatabase db){
		for(String entityClassName: ENTITY_CLASSES) {
			try {
				Class<?> entityClass = Class.forName(entityClassName);
				if(isSchemaUpToDate(db,entityClass)){
					Debugger.printLevel(TAG, "表结构没问题:" + entityClass.getSimpleName(), 4);
				}else{
					Debugger.printLevel(TAG, "表结构已经发生改变:" + entityClass.getSimpleName(), 4);
					dropTable(db,entityClass);
					createTable(db,entityClass);
				}
			} catch (Exception e) {
				e.printStackTrace(); 
			} 
			
		}  
	}

	/**
	 * 根据表中已有的数据生成批量插入语句，没有数据时返回null
	 */
	public static String buildInsertSql(SQLiteDatabase db, Class<?> entityClass) {
		// Copies only columns present in both the table and the entity's public fields, in table
		// column order. Each value is written as a quoted string with single quotes doubled, e.g.
		// O'Neil becomes 'O''Neil', and a null cell becomes the quoted text null.
		String sql = null;
		Field [] fields=entityClass.getFields();
		List<String> fieldNames = new ArrayList<String>();

		for(int i=0, len=fields.length; i<len; i++){
			String name="_" + fields[i].getName();
			fieldNames.add(name);
		}
		Debugger.print(""+fieldNames);

		String tableName="Table_" + entityClass.getSimpleName();
		Cursor cursor=db.query(tableName, null, null, null, null, null, null);
		if(cursor!=null){
			List<String> columnNames=Arrays.asList(cursor.getColumnNames());

			if(columnNames.size() !=0){
				columnNames=intersectColumns(columnNames, fieldNames);
				String columnBrackets=joinQuoted(columnNames, ",");
				if(columnBrackets !=null){
					StringBuffer sb=new StringBuffer();
					while(cursor.moveToNext()){
						sb.append("(");
						for(String name : columnNames){

							if(fieldNames.contains(name)){
								int columnIndex=cursor.getColumnIndex(name);
								sb.append("'").append(String.valueOf(cursor.getString(columnIndex)).replace("'", "''")).append("'").append(",");
							}
						}
						// Removes the comma after the row's last value; the comma after the last
						// row is removed once, after the loop.
						sb.delete(sb.length()-1, sb.length());
						sb.append("),");
					}
					// An empty table leaves sb empty, so sql stays null.
					if(sb.length()>0){
						sb.delete(sb.length()-1, sb.length());
						sql = "INSERT INTO `" + tableName + "` (" + columnBrackets + ") VALUES " + sb.append(";").toString();
					}
				}
			}
		}
		IoUtils.closeQuietly(cursor);
		return sql;
	}

	/**
	 * Keeps the order of columnNames and drops names not in fieldNames; a null field list returns
	 * the columns unchanged.
	 */
	private static List<String> intersectColumns(List<String> columnNames, List<String> fieldNames) {
		List<String> newList=null;
		if(columnNames==null){
			return null;
		}
		if(fieldNames==null){
			return columnNames;
		}else{
			newList=new ArrayList<String>();
			for(String column : columnNames){
				if(fieldNames.contains(column)){
					newList.add(column);
				}
			}
		}
		return newList;


	}
	/**
	 * Wraps each value in backticks and joins them, e.g. [_id, _date] with "," gives
	 * `_id`,`_date`; an empty collection returns null, which buildInsertSql treats as nothing to
	 * insert.
	 */
	private static String joinQuoted(Collection<String> collections, String sperator){
		StringBuffer sb=new StringBuffer();
		for(String value : collections){
			value="`" + value + "`";
			sb.append(value);
			sb.append(sperator);
		}
		if(sb.length() >0){
			sb.delete(sb.length()-sperator.length(), sb.length());
			return sb.toString();
		}
		return null;
	}

	/**
	 * False when the class lacks DatabaseTable, when connectionSource.getReadOnlyConnection().isTableExists(table) is false, or on any
	 * exception.
	 */
	public static boolean isTableCurrent(SQLiteDatabase db, ConnectionSource connectionSource, Class<?> entityClass) {
		String table = getTableAnnotationName(entityClass);
		if (table != null) {
			try {
				if(connectionSource.getReadOnlyConnection().isTableExists(table)){
					// A one-row select still exposes every column name, so the check also works on
					// an empty table.
					Cursor cursor = db.rawQuery("select * from " + table + " limit 1", null);
					List<String> column_name = new ArrayList<String>();
					int count = cursor.getColumnCount();
					for (int i = 0; i < count; i++) {
						column_name.add(cursor.getColumnName(i));
					}
					IoUtils.closeQuietly(cursor);
					return hasAllColumns(entityClass, column_name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	/**
	 * Only fields carrying DatabaseField are required. A null or empty columnName() falls back to the field name.
	 */
	private static boolean hasAllColumns(Class<?> entityClass, List<String> column_name) {
		// getDeclaredFields covers this class's own fields of any visibility but no superclass
		// fields; extra table columns do not make the check fail.
		Field[] declaredFields = entityClass.getDeclaredFields();
		if (declaredFields != null) {
			for (Field declaredField : declaredFields) {
				if (declaredField.isAnnotationPresent(DatabaseField.class)) {
					String columnName = declaredField.getAnnotation(DatabaseField.class).columnName();
					if (TextUtils.isEmpty(columnName)) {
						columnName = declaredField.getName();
					}
					if (!column_name.contains(columnName)) {
						return false;
					}
				}
			}
		}
		return true;
	}


	private static String getTableAnnotationName(Class<?> entityClass) {
		if (entityClass.isAnnotationPresent(DatabaseTable.class)) {
			DatabaseTable table = entityClass.getAnnotation(DatabaseTable.class);
			if (TextUtils.isEmpty(table.tableName())) {
				// An empty tableName falls back to the lowercased simple class name, e.g.
				// HeartRate gives heartrate.
				return entityClass.getSimpleName().toLowerCase();
			}
			return table.tableName();
		} else {
			return null;
		}
	}
	

}
