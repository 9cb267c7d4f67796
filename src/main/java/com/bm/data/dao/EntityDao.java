/*
 * Provides a base for DAOs that read and write through the Android ContentResolver at the URI each
 * subclass returns from getUri. Updates and id-based deletes match rows on the subclass's id
 * column with the id bound as a "?" argument. Column values come from the subclass's
 * toContentValues for updates and toInsertValues for inserts.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.util.Util2;

public abstract class EntityDao<T> extends BaseDao<T> {

	protected ContentResolver resolver;
	public EntityDao(Context context){
		super(context);
		resolver=context.getContentResolver();
	}

	public abstract Uri getUri();

	@Override
	public void update(T t) {
		ContentValues values=toContentValues(t);
		resolver.update(getUri(), values, idColumn()+"=?", new String[]{idOf(t)});
	}

	public abstract ContentValues toContentValues(T t);
	@Override
	public void insert(Object object) {
		Util2.logObject(object);
		ContentValues values=toInsertValues(object);
		resolver.insert(getUri(),values);
	}
	
	public abstract ContentValues toInsertValues(Object object);

	@Override
	public void deleteAll() {
		// Null selection and arguments remove every row at this URI.
		resolver.delete(getUri(), null, null);
	}

	@Override
	public int delete(T t) {
		// A null or empty id falls back to a selection built from the object by
		// buildWhereFromObject, so objects without an id can still be deleted.
		if(!TextUtils.isEmpty(idOf(t))){
			int deleteCount=resolver.delete(getUri(), idColumn()+"=?", new String[]{idOf(t)});
			return deleteCount;
		}else{
			WhereClause where=buildWhereFromObject(t, false);
			int deleteCount=resolver.delete(getUri(), where.selection, where.selectionArgs);
			return deleteCount;
		}
		
	}
	@Override
	public int deleteById(String id) {
		int deleteCount=resolver.delete(getUri(), idColumn()+"=?", new String[]{id});
		return deleteCount;
		
	}
}
