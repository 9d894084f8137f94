/*
 * Merges a newly loaded page of news items into an existing feed list and drops new items that
 * duplicate entries near the join point. Each of the four methods checks only a window of at most
 * HIS_COUNT old entries: the tail for appends and the head for the prepend. Duplicates are removed
 * from newDatas itself through its iterator. The remaining items are then added to oldDatas in
 * place, and that same oldDatas reference is returned. When either list is null or empty, the
 * methods change nothing.
 */
package com.ralvadex.news.untils;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.Iterator;
import java.util.List;

public class NewsListMerger {

    /**
     * Size of the comparison window. With 25 old items, an append compares against indices 5 to 24
     * and a prepend against indices 0 to 19.
     */
    private final static int HIS_COUNT = 20;

    /**
     * 将新请求的数据与原有旧数据添加到一起
     *
     * @return 返回一个List的引用
     */
    public static List<INewsData> appendNewData(List<INewsData> oldDatas, List<News> newDatas) {
        // Both lists must be non-empty. Otherwise oldDatas is returned unchanged, even when only
        // oldDatas is empty and newDatas has items.
        if (!CollectionUtils.isEmpty(oldDatas) && !CollectionUtils.isEmpty(newDatas)) {
            try {
                List<INewsData> safeList;
                if (oldDatas.size() > HIS_COUNT) {
                    // subList is a view of the last HIS_COUNT entries and is read only during the
                    // scan, before oldDatas is changed by addAll below.
                    safeList = oldDatas.subList(oldDatas.size() - HIS_COUNT, oldDatas.size());
                } else {
                    safeList = oldDatas;
                }
                Iterator<News> iterator = newDatas.iterator();
                while (iterator.hasNext()) {
                    News entityNew = iterator.next();
                    for (INewsData entityIntity : safeList) {
                        if (entityIntity instanceof News) {
                            News entity = (News) entityIntity;
                            // A new item counts as a duplicate only when its id is non-null, its
                            // type is above zero, and both id and type equal those of an old News.
                            // Old entries that are not News are skipped. New items with a null id
                            // or a type of 0 or less are always kept.
                            if (entityNew.id != null && entityNew.type > 0
                                    && entityNew.id.equals(entity.id) && entityNew.type == entity.type) {
                                // Removes the item from the caller's newDatas list, so that list
                                // must support removal. The break stops the scan at the first
                                // match.
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during the scan, such as from a list that rejects removal, is only
                // printed. The addAll below still runs with whatever new items are left.
                e.printStackTrace();
            }
            oldDatas.addAll(newDatas);
        }
        return oldDatas;
    }

    public static List<INewsData> prependNewData(List<INewsData> oldDatas, List<News> newDatas) {
        if (!CollectionUtils.isEmpty(oldDatas) && !CollectionUtils.isEmpty(newDatas)) {
            try {
                //取前20条旧数据用于比较
                List<INewsData> safeList;
                if (oldDatas.size() > HIS_COUNT) {
                    // The head window is used here because the new items go in front of the old
                    // ones.
                    safeList = oldDatas.subList(0, HIS_COUNT);
                } else {
                    safeList = oldDatas;
                }
                //遍历新数据
                Iterator<News> iterator = newDatas.iterator();
                while (iterator.hasNext()) {
                    News entityNew = iterator.next();
                    for (INewsData entityIntity : safeList) {
                        if (entityIntity instanceof News) {
                            News entity = (News) entityIntity;
                            if (entityNew.id != null && entityNew.type > 0
                                    && entityNew.id.equals(entity.id) && entityNew.type == entity.type) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Inserts the remaining new items at index 0, keeping their own order ahead of all old
            // entries.
            oldDatas.addAll(0, newDatas);
        }
        return oldDatas;
    }

    /**
     * Same as appendNewData, but for lists typed as News, so every old entry in the window is
     * compared without an instanceof check.
     */
    public static List<News> appendDataList(List<News> oldDatas, List<News> newDatas) {
        if (!CollectionUtils.isEmpty(oldDatas) && !CollectionUtils.isEmpty(newDatas)) {
            try {
                List<News> safeList;
                if (oldDatas.size() > HIS_COUNT) {
                    safeList = oldDatas.subList(oldDatas.size() - HIS_COUNT, oldDatas.size());
                } else {
                    safeList = oldDatas;
                }
                Iterator<News> iterator = newDatas.iterator();
                while (iterator.hasNext()) {
                    News entityNew = iterator.next();
                    for (News entity : safeList) {
                        if (entityNew.id != null && entityNew.type > 0
                                && entityNew.id.equals(entity.id) && entityNew.type == entity.type) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            oldDatas.addAll(newDatas);
        }
        return oldDatas;
    }

    /**
     * Generic form. New items that are not News are never removed, and old entries that are not
     * News are ignored during the comparison.
     */
    public static <T extends INewsData> List<T> appendNewsList(List<T> oldDatas, List<T> newDatas) {
        if (!CollectionUtils.isEmpty(oldDatas) && !CollectionUtils.isEmpty(newDatas)) {
            try {
                // A raw List lets the window hold a subList of any T, so each entry can be tested
                // with instanceof News.
                List safeList;
                if (oldDatas.size() > HIS_COUNT) {
                    safeList = oldDatas.subList(oldDatas.size() - HIS_COUNT, oldDatas.size());
                } else {
                    safeList = oldDatas;
                }
                Iterator<T> iterator = newDatas.iterator();
                while (iterator.hasNext()) {
                    INewsData entityNew = iterator.next();
                    if (entityNew instanceof News) {
                        News newsNew = (News) entityNew;
                        for (Object entityIntity : safeList) {
                            if (entityIntity instanceof News) {
                                News entity = (News) entityIntity;
                                if (newsNew.id != null && newsNew.type > 0
                                        && newsNew.id.equals(entity.id) && newsNew.type == entity.type) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            oldDatas.addAll(newDatas);
        }
        return oldDatas;
    }

}
