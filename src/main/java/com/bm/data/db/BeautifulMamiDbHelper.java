/*
 * Configures the app's ORMLite helper: the database file name, the schema version, the raw ORMLite
 * config resource and the fallback list of entity classes.
 */
package com.bm.data.db;

import android.content.Context;

import com.example.beautifulmumu.R;

import java.util.List;

public class BeautifulMamiDbHelper extends DefaultDbHelper{
	/**
	 * Raising this value makes the open helper call onUpgrade on the next open, which reruns
	 * upgrade steps and rechecks every entity table.
	 */
	private final static int DB_VERSION = 29;
	private static final int CONFIG_RES_ID=R.raw.ormlite_config;
	private static final String DB_NAME="beautifulmami.db";
	private static BeautifulMamiDbHelper instance = null;
	
	public BeautifulMamiDbHelper(Context context, int databaseVersion) {
		this(context, DB_NAME, databaseVersion);
	}
	public BeautifulMamiDbHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, databaseVersion);
	}

	public BeautifulMamiDbHelper(Context context, String databaseName, int databaseVersion, int configId) {
		super(context, databaseName, databaseVersion, configId);
	}
	
	/**
	 * The package UpgradeManager scans for the upgrade steps.
	 */
	@Override
	protected String getDbName() {
		return "com.bm.data.db.upgrade.step.impl";
	}
	@Override
	public void addEntityClasses(List<String> entityClasses) {
		entityClasses.add("com.bm.data.entity.BabyPlanNotification");

		entityClasses.add("com.bm.data.entity.BabyPlanRecord");

		entityClasses.add("com.bm.data.entity.ContactInfo");

		entityClasses.add("com.bm.data.entity.FriendshipMessage");

		entityClasses.add("com.bm.data.entity.HeartRate");

		entityClasses.add("com.bm.data.entity.Weight");
	}

	/**
	 * Keeps one shared helper; the first caller's context is used and later contexts are ignored,
	 * and synchronized stops concurrent first calls from building two.
	 */
	public static synchronized BeautifulMamiDbHelper initEntities(Context context) {
		if(instance == null) {
			instance = new BeautifulMamiDbHelper(context, DB_NAME, DB_VERSION, CONFIG_RES_ID);
		}
		return instance;
	}
}
