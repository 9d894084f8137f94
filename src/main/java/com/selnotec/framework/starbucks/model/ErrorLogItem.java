/*
 * Maps one row of the err_log table. create wraps a JSON string and stamps it with the current
 * wall-clock time, and onUpgrade rebuilds the table when the database version changes.
 */
package com.selnotec.framework.starbucks.model;

import com.selnotec.framework.starbucks.easysqlite.EasyOpenHelper;
import com.selnotec.framework.starbucks.easysqlite.annotation.PK;
import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

@Table("err_log")
public class ErrorLogItem {

	@PK(true)
	public long _id;
	public long time;
	public String jsonStr;

	/**
	 * Leaves _id at 0 and takes time from System.currentTimeMillis() here, so time records when
	 * the entry was built, not when it was stored.
	 */
	public static ErrorLogItem create(String jsonStr) {
		ErrorLogItem item = new ErrorLogItem();
		item.jsonStr = jsonStr;
		item.time = System.currentTimeMillis();
		return item;
	}


	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getJsonStr() {
		return jsonStr;
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	/**
	 * Both version numbers are ignored; the class's table is dropped and then created again on any
	 * upgrade.
	 */
	public static void onUpgrade(EasyOpenHelper helper, int oldVersion, int newVersion) {
		helper.dropTable(ErrorLogItem.class);
		helper.createTable(ErrorLogItem.class);
	}

}
