/*
 * Extends CheckEntity into a tree node. It adds a list of child beans and a string value that the
 * user enters. The copy constructor copies eight inherited fields from a CheckEntity.
 */
package com.bm.data.entity.ui;

import com.bm.data.entity.CheckEntity;

import java.util.List;

public class CheckBean extends CheckEntity{
	 
	 public List<CheckBean> childBean;

	 /**用户输入的数据**/
	 public String value ;
	 
	 public CheckBean() {
		 
	 }
	 
	 /**
	  * A null argument leaves every inherited field at its default; childBean and value are never
	  * taken from the source.
	  */
	 public CheckBean( CheckEntity checkEntity) {
		if(checkEntity != null ){
			
			this.id = checkEntity.id ;
			this.node = checkEntity.node ;
			this.name = checkEntity.name ;
			this.level = checkEntity.level ;
			this.values = checkEntity.values ;
			this.type = checkEntity.type ;
			this.unit = checkEntity.unit ;
			this.sort = checkEntity.sort;
		}
		
	}

	public List<CheckBean> getChildBean() {
		return childBean;
	}

	public void setChildBean(List<CheckBean> childBean) {
		this.childBean = childBean;
	}

	/**
	 * Returns this class's own value field, which stays null until setValue is called, even after
	 * copying from a CheckEntity.
	 */
	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}


	
}
