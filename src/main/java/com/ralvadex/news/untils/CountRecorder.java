/*
 * Keeps a per-tag running count, saved through BundleBuilder under a key made of a fixed prefix
 * and the tag. increment reads the current count, adds one and writes it back.
 */
package com.ralvadex.news.untils;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * 此类用于记录各种累计次数
 * 每次保存时依据tag进行区分，可通过tag获取当前应记录的次数
 */

public class CountRecorder {
	private String key;
	private int count;

	/**
	 *
	 * @param tag 应保证全局唯一，可使用页面的名称
	 */
	public CountRecorder(String tag) {
		if(TextUtils.isEmpty(tag)) {
			throw new RuntimeException("tag can't be empty!");
		}
		key = "news_count_recorder_"+tag;
	}

	public void increment() {
		count = getCount() + 1;
		BundleBuilder.getInstance().putInt(key, count);
	}

	/**
	 * 返回此条件下已经进行了的次数
	 * 首次从Local中读取，后续即为当前实例中保存的次数
	 * @return
	 */
	public int getCount() {
		// The saved value is read only while the in-memory count is zero and the showDislike flag
		// is off; with the flag on, counting starts again from zero in memory.
		if(count == 0 && !NewsPageManager.getInstance().getShowDislike()) {
			count = loadSavedCount();
		}
		return count;
	}

	private int loadSavedCount() {
		return BundleBuilder.getInstance().getInt(key, 0);
	}
}
