/*
 * Declares the generic CRUD contract for entity DAOs; the shown implementations carry it out
 * through a ContentResolver.
 */
package com.bm.data.dao.api;

import java.util.HashMap;
import java.util.List;

/**
 * 数据访问对象接口，定义了数据访问对象的基本功能，包括增加(insert)、修改(update)
 * 、删除(delete)、查询(query)、按键值查询(getById）等功能
 */
public interface Dao<T> {
	/**
	 * 修改一个对象
	 */
	void update(T t);
	/**
	 * 添加一个对象
	 */
	void insert(Object t);
	/**
	 * 根据键值查找对应的对象
	 */
	T getById(String id);
	/**
	 * 获取所有对象
	 */
	List<T> getAll();
	/**
	 * 删除一个对象
	 */
	int delete(T t);
	
	/**
	 * 删除所有对象
	 */
	void deleteAll();
	
	
	/**
	 * Returns the number of rows removed, as the shown implementations pass back the resolver's
	 * delete count.
	 */
	int deleteById(String id);
	
	/**
	 * Takes a complete selection string with nothing bound, unlike query, which fills "?"
	 * placeholders from selectionArgs.
	 */
	List<T> queryByWhere(String selection);
	List<T> query(String selection,String[] selectionArgs);
	List<T> queryByMap(HashMap<String,String> map);
}
