/*
 * ORMLite entity that maps a baby-plan record to Table_BabyPlanRecord, one underscore-prefixed
 * column per field. BabyPlanDbDataSource returns lists of it and passes single records to insert.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Baby-plan item of a user, stored in the local database.
 */
@DatabaseTable(tableName = "Table_BabyPlanRecord")
public class BabyPlanRecord implements Serializable {
	/**
	 * The string primary key is set by the caller, since ORMLite does not generate it for this
	 * field.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String id;

	@DatabaseField(columnName = "_eid")
	public String eid;

	@DatabaseField(columnName = "_name")
	public String name;

	@DatabaseField(columnName = "_desc")
	public String desc;

	@DatabaseField(columnName = "_type")
	public int type;

	@DatabaseField(columnName = "_phone")
	public String phone;

	/**
	 * checked and selected are stored as boolean columns, so they persist with the rest of the
	 * row.
	 */
	@DatabaseField(columnName = "_checked")
	public boolean checked;

	@DatabaseField(columnName = "_selected")
	public boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
