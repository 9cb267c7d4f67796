/*
 * Opens the app's database helper and works with tables derived from entity classes.
 * testWriteTalkMessage recreates the TalkMessage table, runs an insert built from the class, then
 * queries and dumps the rows.
 */
package com.bm.test;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.test.AndroidTestCase;

import com.bm.common.Debugger;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.db.DbUpdateUtil;
import com.bm.data.db.DefaultDbHelper;
import com.bm.data.entity.Weight;
import com.bm.util.Util2;

public class WeightDatabaseTest extends AndroidTestCase {

	private DefaultDbHelper helper = null;
	private SQLiteDatabase database;

	private void testTableCreated() throws Throwable {
		helper = BeautifulMamiDbHelper.initEntities(getContext());
		database = helper.getReadableDatabase();
		assertTrue(DbUpdateUtil.isSchemaUpToDate(database, Weight.class));

	}

	public void testWriteTalkMessage() {

		helper = BeautifulMamiDbHelper.initEntities(getContext());
		database = helper.getReadableDatabase();

		Debugger.print("----------------------------");
		// The SQL is built before the drop and create, and both of those come before execSQL, so
		// the insert goes into a newly created table.
		String str_sql = DbUpdateUtil.buildInsertSql(database,
				TalkMessage.class);
		
		Debugger.print("" + str_sql);
		Debugger.print("----------------------------写入到TalkMessage_Test");
		
		DbUpdateUtil.dropTable(database, TalkMessage.class);
		DbUpdateUtil.createTable(database, TalkMessage.class);

		database.execSQL(str_sql);

		Debugger.print("");

		// The table is named "Table_" plus the simple class name, for example Table_TalkMessage.
		// Null projection and selection return all columns and rows.
		Cursor cursor = database.query("Table_" + TalkMessage.class.getSimpleName() , null, null, null, null, null, null);
		
		Debugger.print("");
		Util2.dumpCursor(cursor);
		
	}

}
