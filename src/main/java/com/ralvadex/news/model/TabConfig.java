/*
 * Static helpers that reconcile the home tab lists, tabs shown in the row and otherTabs, between a
 * cached copy and freshly received HomeTabs. processCity prunes a list by the id-10 city rule and
 * an id limit; mergeTabList runs it with city ids kept in NewsPrefs and stores the result as JSON,
 * which getLocalCacheTab reads back. The two comparison methods prune newHomeTabs in place first,
 * and they and filterData match tabs through TabBean.equals or isAllEquals.
 */
package com.ralvadex.news.model;

import presenter2.LocationHelper;
import presenter2.NewsPrefs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.SafeParseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 数据过滤
 */
public class TabConfig implements Serializable {

    public HomeTabs newHometabs;

    /**
     * setLocalCacheTab writes and getLocalCacheTab reads the tab JSON under this key, so both must
     * keep using it.
     */
    private static final String SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32 = "SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32";
    private static final String SP_KEY_IS_CURRENT_VERSION_FIRST = "SP_KEY_IS_CURRENT_VERSION_FIRST";
    private static final String SP_KEY_TAB_CACHE_LIST = "NEWS_SP_KEY_TAB_CACHE_LIST";

    /**
     * Any exception is printed and swallowed; if processCity throws, setLocalCacheTab is skipped
     * and the stored tabs stay as they were.
     */
    public static void mergeTabList(@NonNull HomeTabs homeTabs) {
        try {
            List<String> cacheCityIds = getCacheCityIds();
            processCity(homeTabs.tabs, cacheCityIds);
            processCity(homeTabs.otherTabs, cacheCityIds);
            //设置本地缓存
            setLocalCacheTab(homeTabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * An explicit Iterator lets entries be removed during the walk, where tabs.remove inside a
     * for-each would throw ConcurrentModificationException. Null entries are skipped and kept.
     */
    public static void processCity(List<TabBean> tabs, List<String> cacheCityIds) {
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }
        String cityId;
        Iterator<TabBean> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            TabBean tabBean = iterator.next();
            if (tabBean == null) {
                continue;
            }
            // The id-10 tab survives only when the current LocationHelper city id is in
            // cacheCityIds; a null or empty list removes it, otherwise its name becomes the
            // current city name.
            if (SafeParseUtils.parseInt(tabBean.id) == 10) {
                cityId = LocationHelper.getCityId();
                if (CollectionUtils.isEmpty(cacheCityIds) || !cacheCityIds.contains(cityId)) {
                    //删除同城
                    iterator.remove();
                } else {
                    tabBean.name = LocationHelper.getCityName();
                }
            }
            // Ids above 18 are removed. A tab already removed as id 10 cannot match here too, so
            // iterator.remove is never called twice on one element, which would throw
            // IllegalStateException.
            if (SafeParseUtils.parseInt(tabBean.id) > 18) {
                iterator.remove();
            }
        }
    }

    public static void sortWithWeight(List<TabBean> homeTabs) {
        Collections.sort(homeTabs);
    }

    /**
     * Copies by a Java serialization round trip through a byte array, so the result shares no
     * objects with src; each element must be Serializable or writeObject throws
     * NotSerializableException.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        // A List implementation that is not Serializable is first copied into an ArrayList, so
        // only the elements need to be Serializable.
        if (src instanceof Serializable) {
            out.writeObject(src);
        } else {
            out.writeObject(new ArrayList<>(src));
        }

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    public static void setLocalCacheTab(HomeTabs homeTabs) {
        NewsPrefs.putString(SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32, new Gson().toJson(homeTabs));
    }

    /**
     * True until setCurrentVersionFirst stores false under the same key; nothing here sets it back
     * to true.
     */
    public static boolean isCurrentVersionFirst(Context context) {
        return NewsPrefs.getBoolean(SP_KEY_IS_CURRENT_VERSION_FIRST, true);
    }

    public static void setCurrentVersionFirst(Context context) {
        NewsPrefs.putBoolean(SP_KEY_IS_CURRENT_VERSION_FIRST ,false);
    }

    /**
     * The tabs kept from the last start; before any were kept, a HomeTabs without lists.
     */
    public static HomeTabs getLocalCacheTab() {
        String json = NewsPrefs.getString(SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32);
        HomeTabs news;
        news = new Gson().fromJson(json, new TypeToken<HomeTabs>() {
        }.getType());
        return news == null ? new HomeTabs() : news;
    }

    /**
     * Reads a JSON string array from key news_index_cityids; an absent or empty value gives a new
     * empty list, and processCity then drops the id-10 tab.
     */
    public static List<String> getCacheCityIds() {
        String news;
        news = NewsPrefs.getString("news_index_cityids", "");
        if (StringUtils.isEmpty(news)) {
            return new ArrayList<String>();
        } else {
            return new Gson().fromJson(news, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * Removes from otherTabs each tab equal by id and value to one in tabs; tabs is untouched, and
     * nothing happens if either list is null or empty.
     */
    public static void removeDuplicates(List<TabBean> tabs, List<TabBean> otherTabs) {
        if (otherTabs == null || otherTabs.size() <= 0 || tabs == null || tabs.size() <= 0) {
            return;
        }
        Iterator<TabBean> otherIt = otherTabs.iterator();
        while (otherIt.hasNext()) {
            TabBean otherTab = otherIt.next();
            if (tabs.contains(otherTab)) {
                otherIt.remove();
            }
        }
    }

    /**
     * Checks that the old lists together hold the same tabs as newHomeTabs after pruning with
     * newHomeTabs.cityIds, ignoring order and which list a tab is in. The sizes must match, and
     * each new tab needs an old tab equal in all seven fields. Example: old [A, B] against new [B,
     * A] gives true.
     */
    public static boolean isTabEqualsWithProcessCity(List<TabBean> tabList, List<TabBean> otherTabList, HomeTabs newHomeTabs) {
        List<TabBean> tabLists = new ArrayList<>();
        tabLists.addAll(NewsTools.checkEmpty(tabList));
        tabLists.addAll(NewsTools.checkEmpty(otherTabList));

        List<TabBean> cityTabLists = new ArrayList<>();
        processCity(NewsTools.checkEmpty(newHomeTabs.tabs), newHomeTabs.cityIds);
        processCity(NewsTools.checkEmpty(newHomeTabs.otherTabs), newHomeTabs.cityIds);
        cityTabLists.addAll(newHomeTabs.tabs);
        cityTabLists.addAll(newHomeTabs.otherTabs);
        if (tabLists == null) {
            return false;
        } else if (cityTabLists.size() != tabLists.size()) {
            return false;
        } else {
            List<Boolean> istrueLits = new ArrayList<>();
            // The break adds at most one true per new tab, so the count reaches the new size only
            // when every new tab found a match.
            for (TabBean tabBean : cityTabLists) {
                for (TabBean tabs : tabLists) {
                    if (tabBean.isAllEquals(tabs)) {
                        istrueLits.add(true);
                        break;
                    }
                }
            }
            if (istrueLits.size() == cityTabLists.size()) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Overwrites cacheTab in place with the seven fields isAllEquals compares, so the cached
     * instance keeps its identity; a null on either side does nothing.
     */
    public static void convertTabBean(TabBean cacheTab, TabBean newTab) {
        if (cacheTab == null || newTab == null) {
            return;
        }
        cacheTab.name = newTab.name;
        cacheTab.weight = newTab.weight;
        cacheTab.abListTest = newTab.abListTest;
        cacheTab.id = newTab.id;
        cacheTab.value = newTab.value;
        cacheTab.url = newTab.url;
        cacheTab.tabImage = newTab.tabImage;
    }

    /**
     * 保存同城位置
     */
    public static void saveCityPos(List<TabBean> tabs, List<TabBean> otherTabs) {
        // For each id-10 tab, NewsPageManager.setPageState gets true and its index in tabs, or
        // false and its index in otherTabs; with no such tab, no call is made.
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (10 == tabs.get(i).getId()) {
                    NewsPageManager.getInstance().setPageState(true, i);
                }
            }
        }
        if (otherTabs != null && otherTabs.size() > 0) {
            for (int i = 0; i < otherTabs.size(); i++) {
                if (10 == otherTabs.get(i).getId()) {
                    NewsPageManager.getInstance().setPageState(false, i);
                }
            }
        }

    }

    /**
     * Same pruning and size check as isTabEqualsWithProcessCity, but it compares position by
     * position over tabs followed by otherTabs. Old [A, B] against new [B, A] gives false, while
     * old tabs [A] with otherTabs [B] against new tabs [A, B] gives true.
     */
    public static boolean isTabOrderEqualsWithProcessCity(List<TabBean> tabList, List<TabBean> otherTabList, HomeTabs newHomeTabs) {
        List<TabBean> tabLists = new ArrayList<>();
        tabLists.addAll(NewsTools.checkEmpty(tabList));
        tabLists.addAll(NewsTools.checkEmpty(otherTabList));
        List<TabBean> cityTabLists = new ArrayList<>();
        processCity(NewsTools.checkEmpty(newHomeTabs.tabs), newHomeTabs.cityIds);
        processCity(NewsTools.checkEmpty(newHomeTabs.otherTabs), newHomeTabs.cityIds);
        cityTabLists.addAll(newHomeTabs.tabs);
        cityTabLists.addAll(newHomeTabs.otherTabs);
        if (tabLists.size() == cityTabLists.size()) {
            for (int i = 0; i < cityTabLists.size(); i++) {
                TabBean mNewTabBean = cityTabLists.get(i);
                TabBean tabBean = tabLists.get(i);
                if (!tabBean.isAllEquals(mNewTabBean)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
    //数据过滤
    public static HomeTabs filterData(List<TabBean> tabsList, List<TabBean> otherTabsList, HomeTabs newsHomeTabsData) {
        // Keeps the user's old order and split, takes each kept tab's bean from the new data,
        // drops tabs missing there, then inserts unseen new tabs; cityIds and cover come from
        // newsHomeTabsData, and processCity is not applied.
        List<TabBean> tabs = new ArrayList<>();
        List<TabBean> otherTabs = new ArrayList<>();
        List<TabBean> tabsChecked = NewsTools.checkEmpty(tabsList);
        List<TabBean> otherTabsChecked = NewsTools.checkEmpty(otherTabsList);


        //用于新老list查找
        List<TabBean> cityTabLists = new ArrayList<>();
        List<TabBean> newhomeTabs = NewsTools.checkEmpty(newsHomeTabsData.tabs);
        List<TabBean> newotherTabs = NewsTools.checkEmpty(newsHomeTabsData.otherTabs);
        cityTabLists.addAll(newhomeTabs);
        cityTabLists.addAll(newotherTabs);

        //一行tab处理
        for (TabBean tab : tabsChecked) {
            // Lookup is by id and value, so an old row tab that the new data puts in otherTabs
            // stays in the row, and the bean stored is the new instance with its fresh name,
            // weight and image.
            if (cityTabLists.contains(tab)) {
                tabs.add(cityTabLists.get(cityTabLists.indexOf(tab)));
            }
        }
        //更多tab处理
        for (TabBean tab : otherTabsChecked) {
            if (cityTabLists.contains(tab)) {
                otherTabs.add(cityTabLists.get(cityTabLists.indexOf(tab)));
            }
        }

        //新老数据比对处理
        //一行tab处理
        for (int index = 0; index < newhomeTabs.size(); index++) {
            TabBean newTab = newhomeTabs.get(index);
            if (tabs.contains(newTab)) {
                continue;
            }
            if (otherTabs.contains(newTab)) {
                continue;
            }
            // An unseen tab goes to its index in the new list if that position exists, else to the
            // end. Example: old [A, B] and new [A, C, B]: C is missing, index 1 < size 2, giving
            // [A, C, B].
            if (tabs.size() > index) {
                tabs.add(index, newTab);
            } else {
                tabs.add(newTab);
            }
        }
        //更多tab处理
        for (int index = 0; index < newotherTabs.size(); index++) {
            TabBean newTab = newotherTabs.get(index);
            if (tabs.contains(newTab)) {
                continue;
            }
            if (otherTabs.contains(newTab)) {
                continue;
            }
            if (otherTabs.size() > index) {
                otherTabs.add(index, newTab);
            } else {
                otherTabs.add(newTab);
            }
        }
        HomeTabs mHomeTabsData = new HomeTabs(tabs, otherTabs, newsHomeTabsData.cityIds, newsHomeTabsData.cover);

        return mHomeTabsData;
    }

    /**
     * 处理颜色
     */
    public static void handleColor(Context context,List<TabColor> tabColorList) {
        // Every TabColor gets the same four fixed resource colors, replacing what it held.
        for (int i = 0; i < tabColorList.size(); i++) {
            TabColor tabColor = tabColorList.get(i);
            tabColor.setDefaultBgColor(ContextCompat.getColor(context, R.color.news_color_3b3b3b));
            tabColor.setSearchDrawableColor(ContextCompat.getColor(context, R.color.news_color_19f8f8f8));
            tabColor.setTabIndictorColor(ContextCompat.getColor(context, R.color.news_color_f4d099));
            tabColor.setTabTextColor(ContextCompat.getColor(context, R.color.news_color_ffffff));
        }
    }
}
