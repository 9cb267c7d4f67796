/*
 * Models one node of a nested area structure. Each node carries ID, FID, level, type, relation and
 * name strings plus a list of child nodes in sub, so one root can hold a whole tree.
 */
package com.bm.data.entity;

import com.bm.data.entity.interfaces.HasName;

import java.io.Serializable;
import java.util.List;

public class AreaEntity implements HasName, Serializable {

	public String ID;
	public String FID;
	public String e_level;
	public String e_type;
	public String e_relation;
	public String e_name;
	/**
	 * Child nodes of the same type. This is null until setSub or a direct assignment fills it, so
	 * code that walks the tree must check it before iterating.
	 */
	public List<AreaEntity> sub;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getFID() {
		return FID;
	}

	public void setFID(String fID) {
		FID = fID;
	}

	public String getE_level() {
		return e_level;
	}

	public void setE_level(String e_level) {
		this.e_level = e_level;
	}

	public String getE_type() {
		return e_type;
	}

	public void setE_type(String e_type) {
		this.e_type = e_type;
	}

	public String getE_relation() {
		return e_relation;
	}

	public void setE_relation(String e_relation) {
		this.e_relation = e_relation;
	}

	public String getE_name() {
		return e_name;
	}

	public void setE_name(String e_name) {
		this.e_name = e_name;
	}

	/**
	 * Satisfies HasName with e_name, so code that only knows HasName shows the same text as
	 * getE_name.
	 */
	@Override
	public String getName() {
		return e_name;
	}

	public List<AreaEntity> getSub() {
		return sub;
	}

	public void setSub(List<AreaEntity> sub) {
		this.sub = sub;
	}

}
