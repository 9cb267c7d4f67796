/*
 * Exposes one SQLite table through a content provider, and subclasses supply the table name,
 * authority and id column. onCreate builds the URI matcher from those three values, then opens a
 * writable database from a helper held in a static field that every provider in the process
 * shares. Each operation sorts the URI into whole table (the table path) or single row (table path
 * plus a numeric segment); for a row, the id condition is placed ahead of the caller's selection
 * with AND. Insert, update and delete notify the content resolver after writing; query does not.
 * Delete, getType, query and update reject an unmatched URI with IllegalArgumentException, but
 * insert rejects only a row URI.
 */
package com.bm.data.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.data.db.BeautifulMamiDbHelper;

import java.util.List;
import java.util.Map;

public abstract class BaseProvider extends ContentProvider {

	private static final String TAG = "BaseProvider";

	/**
	 * Static, so every subclass shares one helper: the first provider created builds it, and the
	 * others reuse it.
	 */
	private static SQLiteOpenHelper dbHelper;
	/**
	 * Per instance, but taken from the shared helper.
	 */
	private SQLiteDatabase database;
	private UriMatcher uriMatcher;
	private ContentResolver resolver;
	/**
	 * MIME types returned by getType, for example "vnd.android.cursor.dir/Table_Weight" and
	 * "vnd.android.cursor.item/Table_Weight".
	 */
	public String dirType;
	public String itemType;
	private String idColumn;

	private static final int MATCH_DIR = 1;
	private static final int MATCH_ITEM = 2;

	@Override
	public boolean onCreate() {
		// Runs first because every other method depends on the matcher and on idColumn, which this
		// call fills from the subclass getters.
		initUriMatcher();
		Context context = getContext();
		if (dbHelper == null) {
			dbHelper = BeautifulMamiDbHelper.initEntities(context);
		}
		if (database == null) {
			database = dbHelper.getWritableDatabase();
		}
		if (context != null) {
			resolver = context.getContentResolver();
		}
		return true;
	}

	private void initUriMatcher() {

		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(getAuthority(), getTableName(), MATCH_DIR);// 1表示全表
		uriMatcher.addURI(getAuthority(), getTableName() + "/#", MATCH_ITEM); // 2表示具体项

		dirType = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + getTableName();
		itemType = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + getTableName();

		idColumn = getIdColumn();
	}

	@Override
	public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
		int affectRows = 0;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			affectRows = database.delete(getTableName(), selection,
					selectionArgs);
			break;
		case MATCH_ITEM:

			List<String> segments = uri.getPathSegments();
			// Segment 0 is the table name and segment 1 is the row id, which the "#" pattern
			// guarantees is numeric.
			String id = segments.get(1);

			String condition = "";
			if (!TextUtils.isEmpty(selection)) {
				condition = " AND " + selection;
			}

			// The id is written into the clause, so selectionArgs bind only the caller's
			// placeholders; id 5 with selection "read=0" gives "_id=5 AND read=0".
			affectRows = database.delete(getTableName(), idColumn + "=" + id
					+ condition, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);
		}

		System.out.println("delete notify-------------------:"+resolver+"  uri:"+uri);
		if (resolver != null) {
			resolver.notifyChange(uri, null);
		}
		return affectRows;
	}

	@Override
	public String getType(@NonNull Uri uri) {
		String dataType;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			dataType = dirType;
			break;
		case MATCH_ITEM:
			dataType = itemType;
			break;
		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);
		}
		return dataType;
	}

	@Override
	public Uri insert(@NonNull Uri uri, ContentValues values) {
		Uri uri2 = null;
		// 如果对相关表的某条记录进行操作，insert功能无效
		if ((MATCH_ITEM == uriMatcher.match(uri))) {
			throw new IllegalArgumentException("Uri can not match," + uri);
		}

		// SQLiteDatabase.insert returns -1 on failure, and the returned URI then ends in /-1.
		long id = database.insert(getTableName(), null, values);
		Debugger.log("插入记录:"+id, TAG);
		// For example, the table URI with id 12 becomes .../Table_Weight/12, and observers are
		// notified on this new row URI, not on the URI passed in.
		uri2 = ContentUris.withAppendedId(uri, id);
		System.out.println("insert notify-------------------:"+resolver+"  uri:"+uri);
		if (resolver != null) {
			resolver.notifyChange(uri2, null);
		}
		
		return uri2;
	}

	private SelectionBuilder buildSelection(ContentValues values) {
		SelectionBuilder builder = null;
		if (values != null) {
			builder = new SelectionBuilder();

			for (@SuppressWarnings("rawtypes")
			Map.Entry entry : values.valueSet()) {
				String key = (String) entry.getKey();
				if (!idColumn.equals(key)) {
					builder.addColumn((String) entry.getKey());
					builder.addArg("" + entry.getValue());
				}
			}
		}
		return builder;
	}

	@Override
	public Cursor query(@NonNull Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			Debugger.print("args is null:"+(selectionArgs==null));
			Debugger.print(""+selection+"  "+(selectionArgs==null?"null":selectionArgs[0]));
			cursor = database.query(getTableName(), projection, selection,
					selectionArgs, null, null, sortOrder);
			break;
		case MATCH_ITEM:
			StringBuilder builder = new StringBuilder();
			long id = ContentUris.parseId(uri);
			// parseId reads the last path segment; with a null selection the clause is just
			// "_id=<id>".
			builder.append(idColumn).append("=").append(id);

			if (selection != null) {
				builder.append(" AND ").append(selection);
			}
			cursor = database.query(getTableName(), projection,
					builder.toString(), selectionArgs, null, null, sortOrder);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);
		}
		return cursor;
	}

	@Override
	public int update(@NonNull Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int affectRows = 0;
		StringBuilder builder;
		switch (uriMatcher.match(uri)) {
		case MATCH_DIR:
			affectRows = database.update(getTableName(), values, selection,
					selectionArgs);
			break;
		case MATCH_ITEM:
			builder = new StringBuilder();
			// The row condition is built the same way as in query.
			long id = ContentUris.parseId(uri);
			builder.append(idColumn + "=").append(id);
			if (selection != null) {
				builder.append(" AND ").append(selection);
			}
			affectRows = database
					.update(getTableName(), values, builder.toString(), selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI:" + uri);
		}
		System.out.println("update notify-------------------:"+resolver+"  uri:"+uri);
		if (resolver != null) {
			resolver.notifyChange(uri, null);
		}
		return affectRows;
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Column compared with the row id in single-row operations; it is read once in initUriMatcher.
	 */
	protected abstract String getIdColumn();

	/**
	 * Table used by every operation, and also the URI path segment and the MIME subtype.
	 */
	protected abstract String getTableName();

	/**
	 * A URI must carry exactly this authority to match either pattern.
	 */
	protected abstract String getAuthority();
}
