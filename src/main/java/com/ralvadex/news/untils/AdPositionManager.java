/*
 * Groups arrays of ad slots under integer keys, merges them into one request array, then splits
 * the returned ads back into per-key lists by matching pid. Callers register arrays with
 * addPositions or addPositionsForKey and call flattenPositions, which also records each key's pid
 * set and drops earlier ads. They then pass the response to setAds and read each group with
 * getAds. The static insertAds helpers create an item for each ad by reflection and place it in a
 * list at its slot's index.
 */
package com.ralvadex.news.untils;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.net.AdSDKManager;
import com.drarono.library.ylog.LogUtils;
import com.drarono.ssp.ad.bean.AdBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 管理多个广告位，在合适的时机准备广告位（flattenPositions），绑定广告数据（setAds），插入广告（insertAds）
 */

public class AdPositionManager {

	/**
	 * addPositions keys by Arrays.hashCode, so getAds with an array of equal content finds the
	 * same group; registering a key again replaces the earlier array.
	 */
	private SparseArray<AdSDKManager.Position[]> positionsByKey = new SparseArray<>();
	/**
	 * Filled by flattenPositions; buildAdsByKey reads it to route each ad to its groups.
	 */
	private SparseArray<Set<Integer>> pidSetsByKey;

	/**
	 * Null until setAds runs and again after each flattenPositions, and getAds then returns null.
	 */
	private SparseArray<List<AdBean>> adsByKey;

	public void addPositions(AdSDKManager.Position[] positions) {
		if(positions != null) {
			positionsByKey.put(Arrays.hashCode(positions), positions);
		}
	}

	public void addPositionsForKey(int key, AdSDKManager.Position[] positions) {
		if(positions != null) {
			positionsByKey.put(key, positions);
		}
	}

	// 展平广告位列表，重置广告数据
	public AdSDKManager.Position[] flattenPositions() {
		clearAds();

		List<AdSDKManager.Position> list = new ArrayList<>();
		pidSetsByKey = new SparseArray<>();
		// 保存每组广告位的pid集合
		for(int i = 0; i < positionsByKey.size(); i++) {
			AdSDKManager.Position[] positions = positionsByKey.valueAt(i);

			// Arrays are appended in SparseArray key order, so the merged result follows ascending
			// keys, not the order of registration.
			Collections.addAll(list, positions);

			int key = positionsByKey.keyAt(i);
			Set<Integer> pids = new HashSet<>();
			for(AdSDKManager.Position position : positions) {
				pids.add(position.getPid());
			}
			pidSetsByKey.put(key, pids);
		}
		return list.toArray(new AdSDKManager.Position[list.size()]);
	}

	public void setAds(List<AdBean> ads) {
		adsByKey = buildAdsByKey(ads);
	}

	private void clearAds() {
		adsByKey = null;
	}

	public List<AdBean> getAds(AdSDKManager.Position[] positions) {
		return getAds(Arrays.hashCode(positions));
	}

	public List<AdBean> getAds(int key) {
		return adsByKey == null ? null : adsByKey.get(key);
	}

	@Deprecated
	public List<AdBean> getOrLoadAds(AdSDKManager.Position[] positions, List<AdBean> originAds) {
		return getOrLoadAds(Arrays.hashCode(positions), originAds);
	}

	@Deprecated
	public List<AdBean> getOrLoadAds(int key, List<AdBean> originAds) {
		// The grouping is built only on the first call; later calls ignore originAds until
		// flattenPositions clears it.
		if(adsByKey == null) {
			adsByKey = buildAdsByKey(originAds);
		}
		return adsByKey.get(key);
	}

	// 依据pidSets集合中的pid是否在ads中，即可判断广告是否位于对应的key处
	private SparseArray<List<AdBean>> buildAdsByKey(List<AdBean> ads) {
		// An ad whose pid is in several groups is added to each of them: with ads of pid 5 and 7
		// and groups A={5} and B={5,7}, A gets [5] and B gets [5,7].
		SparseArray<List<AdBean>> adsByKey = new SparseArray<>();
		// If ads is null, or flattenPositions has not run so pidSetsByKey is null, the exception
		// is printed and the map built so far is returned.
		try {
			for(AdBean ad : ads) {
				// 在pidSets集合中找出所有广告位；若找到即将当前广告放入对应组中
				for(int i = 0; i < pidSetsByKey.size(); i++) {
					int key = pidSetsByKey.keyAt(i);
					Set<Integer> pids = pidSetsByKey.valueAt(i);

					if(pids != null && pids.contains(ad.getPid())) {
						List<AdBean> thisKeyAds = adsByKey.get(key);
						if(thisKeyAds == null) {
							thisKeyAds = new ArrayList<>();
							adsByKey.put(key, thisKeyAds);
						}
						thisKeyAds.add(ad);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adsByKey;
	}

	/**
	 * 插入广告到指定列表中，待插入列表为空时不插入
	 *
	 * @param ads 广告列表
	 * @param list 待插入列表
	 * @param adItemClass 广告Item的Class
	 * @param positions 所有广告位
	 * @param <T> 待插入对象泛型，将广告绑定至新建的T对象中，T应含有public的adBean字段，否则只打印日志
	 */
	public static <T> void insertAds(List<AdBean> ads, List<T> list, Class<? extends T> adItemClass, AdSDKManager.Position[] positions) {
		insertAdsInternal(ads, list, adItemClass, positions, true);
	}

	/**
	 * 插入广告到指定列表中，待插入列表为空时仍插入
	 *
	 * @param ads 广告列表
	 * @param list 待插入列表
	 * @param adItemClass 广告Item的Class
	 * @param positions 所有广告位
	 * @param <T> 待插入对象泛型，将广告绑定至新建的T对象中，T应含有public的adBean字段，否则只打印日志
	 */
	public static <T> void insertAdsAlways(List<AdBean> ads, List<T> list, Class<? extends T> adItemClass, AdSDKManager.Position[] positions) {
		insertAdsInternal(ads, list, adItemClass, positions, false);
	}

	/**
	 * 插入广告到指定列表中
	 * @param ads 广告列表
	 * @param list 待插入列表
	 * @param positions 广告位置
	 */
	private static <T> void insertAdsInternal(List<AdBean> ads, List<T> list, Class<? extends T> adItemClass, AdSDKManager.Position[] positions, boolean needCheckListSize) {
		if(CollectionUtils.isEmpty(ads) || list == null || positions == null || positions.length < 1) {
			return;
		}
		if(needCheckListSize && CollectionUtils.isEmpty(list)) {
			return;
		}

		// TreeSet visits slot indices in ascending order, so each insertion shifts only later
		// items: with slots 5 and 2, the ad for 2 goes in first and the ad for 5 then ends up at
		// position 5.
		Set<Integer> sortedPositions = new TreeSet<>();

		SparseArray<AdBean> pidArraysForSearch = new SparseArray<>();
		for(AdBean ad : ads) {
			// If two ads share a pid, the later one wins.
			pidArraysForSearch.put(ad.getPid(), ad);
		}
		SparseIntArray indexMap = new SparseIntArray(); // position index ： AdBean pid
		for(AdSDKManager.Position item : positions) {
			int index = item.getIndex();
			int pid = item.getPid();
			// Slots whose pid got no ad are skipped; if two slots share an index, the later slot's
			// pid overwrites the earlier one.
			if(pidArraysForSearch.indexOfKey(pid) > -1) { // 返回的广告中是否有该pid
				indexMap.put(index, pid);

				sortedPositions.add(index);
			}
		}
		for(Integer index : sortedPositions) {
			int searchPid = indexMap.get(index);
			// 拿出广告
			AdBean data = pidArraysForSearch.get(searchPid);
			if(data == null) {
				continue;
			}
			try {
				// adItemClass needs a no-argument constructor and a public field named adBean; if
				// either is missing, the error is logged and that ad is skipped.
				T adItem = adItemClass.newInstance();

				// 设置广告数据
				Field field = adItem.getClass().getField("adBean");
				field.setAccessible(true);
				field.set(adItem, data);

				// insert
				if(index >= list.size()) {
					list.add(adItem);
				} else {
					list.add(index, adItem);
				}
			} catch (Exception e) {
				LogUtils.e(adItemClass.getName() + " hasn't 'adBean' field!");
				e.printStackTrace();
			}
		}
	}

	// 生成pid到广告位序号（index+1）的映射
	public SparseIntArray buildPidIndexMap(AdSDKManager.Position[] positions) {
		if(positions == null) {
			return null;
		}

		SparseIntArray pidIndexMap = new SparseIntArray();
		for(AdSDKManager.Position item : positions) {
			// Stores index plus one, so a slot at index 0 maps to 1; a pid repeated across slots
			// keeps the last slot's value.
			pidIndexMap.put(item.getPid(), item.getIndex()+1);
		}
		return pidIndexMap;
	}
}
