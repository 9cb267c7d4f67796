/*
 * Extends ORMLite's open helper with a list of entity classes, taken from the raw table-config
 * resource when one is given and otherwise from the subclass. onCreate drops and creates a table
 * for each listed class. onUpgrade first runs the UpgradeManager steps and then rebuilds each
 * table whose columns no longer match its annotated fields, which discards that table's rows.
 */
package com.bm.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.bm.data.db.upgrade.UpgradeManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class DefaultDbHelper extends OrmLiteSqliteOpenHelper {
	private static final String TAG = "DefaultDbHelper";
	/**
	 * Set once in initEntities from getDbName(); onUpgrade hands version-by-version steps to it.
	 */
	private UpgradeManager dbUpgrader;

	/**
	 * 实体类的完整类名列表
	 */
	private List<String> entityClassNames = null;

	protected abstract String getDbName();

	/**
	 * Stays null with the three-argument constructor, so initEntities falls back to
	 * addEntityClasses.
	 */
	private List<DatabaseTableConfig<?>> configEntries;

	public DefaultDbHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, null, databaseVersion);
		initEntities(context);
	}

	public DefaultDbHelper(Context context, String databaseName,
			int databaseVersion, int configId) {
		super(context, databaseName, null, databaseVersion, configId);
		// loadConfig must run before initEntities, because initEntities reads configEntries to
		// build the class list.
		loadConfig(context, configId);
		initEntities(context);
	}

	private void loadConfig(Context context, int configId) {
		InputStream stream = null;
		try {
			stream = context.getResources().openRawResource(configId);
			configEntries = com.j256.ormlite.table.DatabaseTableConfigLoader.loadDatabaseConfigFromReader(new BufferedReader(new InputStreamReader(
					stream), 4096));
		} catch (Exception e) {
			// A missing or unreadable resource aborts construction with IllegalStateException.
			throw new IllegalStateException("Could not load object config file",
					e);
		} finally {
			closeQuietly(stream);
		}
		
	}
	private void closeQuietly(Closeable closeable) {
		try {
			// If openRawResource failed, stream is null and the resulting NullPointerException is
			// caught here.
			closeable.close();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * This runs from the constructor, before subclass fields are set. entityClassNames belongs to
	 * this instance and is filled from a non-empty config when there is one.
	 * addEntityClasses is called only while the list is still null.
	 */
	private void initEntities(Context context) {
		if(dbUpgrader == null) {
			dbUpgrader=UpgradeManager.getInstance(context, getDbName());
		}
		if(configEntries != null && configEntries.size() > 0) {
			entityClassNames = new ArrayList<String>();
			for (DatabaseTableConfig<?> config : configEntries) {
				entityClassNames.add(config.getDataClass().getName());
			}
		}
		if (entityClassNames == null) {
			entityClassNames = new ArrayList<String>();
			addEntityClasses(entityClassNames);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		System.out.println("SQLiteOpenHelper onCreate");
		// Each table is dropped with errors ignored and then created, so a leftover table is
		// replaced; a class that fails to load or create is printed and the loop continues.
		for(String entityClassName: entityClassNames) {
			try {
				TableUtils.dropTable(connectionSource,
						Class.forName(entityClassName), true);
				TableUtils.createTable(connectionSource,
						Class.forName(entityClassName));
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
						  int oldVersion, int newVersion) {
		System.out.println("database upgrade");
		// Upgrade steps run before the column check, so tables they alter are judged after the
		// change.
		dbUpgrader.onUpgrade(db, oldVersion, newVersion);
		// 目前做法物理校验表的字段，如果不一致,则重建表
		if(this.entityClassNames != null) {
			for(String entityClassName: entityClassNames) {
				try {
					Class<?> entityClass =Class.forName(entityClassName);
					// Only classes failing the check are passed to dropTable and createTable. An exception for one class
					// leaves the others unaffected.
					if(DbUpdateUtil.isTableCurrent(db,connectionSource,entityClass)) {
						Log.d(TAG, "表结构没问题:" + entityClass.getSimpleName());
					} else{
						Log.d(TAG, "表结构已经发生改变:" + entityClass.getSimpleName());
						   
						// The true argument makes ORMLite ignore drop errors such as a missing
						// table, so createTable still runs.
						TableUtils.dropTable(connectionSource,entityClass, true);
						TableUtils.createTable(connectionSource,entityClass);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}
		
	}

	public abstract void addEntityClasses(List<String> entityClasses);
}
