/*
 * ORMLite entity that maps a baby-plan reminder to Table_BabyPlanNotification, binding each field
 * to an underscore-prefixed column. It is Serializable and Cloneable, and its getters and setters
 * only read and write the public fields.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Baby-plan reminder, stored in the local database.
 */
@DatabaseTable(tableName = "Table_BabyPlanNotification")
public class BabyPlanNotification implements Serializable, Cloneable {
	/**
	 * The string id is the primary key and is not generated, so callers must set a unique one
	 * before insert.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String id;

	@DatabaseField(columnName = "_name")
	public String name;

	@DatabaseField(columnName = "_circleType")
	public int circleType;

	@DatabaseField(columnName = "_time")
	public String time;

	@DatabaseField(columnName = "_flag")
	public int flag;

	@DatabaseField(columnName = "_stage")
	public int stage;

	@DatabaseField(columnName = "_phone")
	public String phone;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCircleType() {
		return circleType;
	}

	public void setCircleType(int circleType) {
		this.circleType = circleType;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
