/*
 * Maps one row of the caller_log table. create wraps a JSON string and stamps it with the current
 * wall-clock time, and onUpgrade rebuilds the table when the database version changes.
 */
package com.selnotec.framework.starbucks.model;

import com.selnotec.framework.starbucks.easysqlite.EasyOpenHelper;
import com.selnotec.framework.starbucks.easysqlite.annotation.PK;
import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

@Table("caller_log")
public class CallerItem {

	@PK(true)
	public long _id;
	public long time;
	public String jsonStr;

	public static CallerItem create(String jsonStr) {
		CallerItem item = new CallerItem();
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
	 * Both version numbers are ignored: dropTable then createTable run for this class on every
	 * upgrade, so existing rows are not carried forward.
	 */
	public static void onUpgrade(EasyOpenHelper helper, int oldVersion, int newVersion) {
		helper.dropTable(CallerItem.class);
		helper.createTable(CallerItem.class);
	}

}
