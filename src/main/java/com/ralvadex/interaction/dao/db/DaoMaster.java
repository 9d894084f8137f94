/*
 * Ties together the three DAOs of schema version 1. The constructor registers each DAO class, so
 * newSession can build a DaoSession from the collected configurations. The OpenHelper subclasses
 * create or rebuild the tables when the database file is opened. createAllTables and dropAllTables
 * run the per-table statements in one fixed order.
 */
package com.ralvadex.interaction.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Handed to the open helper; raising it triggers onUpgrade on existing databases, which in
	 * DevOpenHelper drops every table.
	 */
	public static final int SCHEMA_VERSION = 1;

	public static void createAllTables(Database db, boolean ifNotExists) {
		AnswerInfoDao.createTable(db, ifNotExists);
		EvaluationInfoDao.createTable(db, ifNotExists);
		QuestionInfoDao.createTable(db, ifNotExists);
	}

	public static void dropAllTables(Database db, boolean ifExists) {
		AnswerInfoDao.dropTable(db, ifExists);
		EvaluationInfoDao.dropTable(db, ifExists);
		QuestionInfoDao.dropTable(db, ifExists);
	}

	/**
	 * Opens or creates the named database through DevOpenHelper and returns a session with
	 * session-scoped identity.
	 */
	public static DaoSession newDevSession(Context context, String name) {
		Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		DaoSession daoSession = daoMaster.newSession();
		return daoSession;
	}

	/**
	 * Drops all tables on upgrade.
	 */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Tables are dropped with IF EXISTS and recreated by onCreate, so every stored row is
			// lost on upgrade.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	public static abstract class OpenHelper extends DatabaseOpenHelper {

		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			createAllTables(db, false);
		}

	}

	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	/**
	 * Every DAO that DaoSession looks up in daoConfigMap must be registered here, or its lookup
	 * returns null.
	 */
	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(AnswerInfoDao.class);
		registerDaoClass(EvaluationInfoDao.class);
		registerDaoClass(QuestionInfoDao.class);
	}

	public DaoSession newSession() {
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

}
