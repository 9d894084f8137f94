/*
 * Builds IntroduceTabItem entries for the car-model introduce pages, each holding a title, a type
 * key and a freshly created fragment. createTabForType maps a page type id to its fragment and
 * default title, with createTabFromLabel and createTabForSerial as front ends; createStyleTab does
 * the same for car-style list tabs. The build methods assemble fixed sequences through addIfValid,
 * which drops unknown types. Fragments from the type path start not user-visible and those from
 * the style path start visible; activateTab later marks the chosen position visible, and
 * extractTitles gives the matching title list.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceEvaluationFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceQAFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceReduceFragment;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceTabVideoFragment;
import com.ralvadex.carmodel.view.fragment.CarModelNewsIntroduceBookFragment;
import com.ralvadex.carmodel.view.fragment.CarModelPlatFormFragment;
import com.ralvadex.carmodel.view.fragment.CarModelSalesFragment;
import com.ralvadex.carmodel.view.fragment.CarModelSummarizeFragment;
import com.ralvadex.carmodel.view.fragment.CarStyleItemListFragment;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceBuyFragment;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceNewsTabFragment;

import java.util.ArrayList;
import java.util.List;

public class IntroduceTabFactory {
    public static int defaultLimit = 30;

    /**
     * A null label throws before any type lookup.
     */
    public IntroduceTabItem createTabFromLabel(CarModelIntroduceHeadBean.TableBean.PageLabelsBean label, String serialID, SummarizeHeadSerialInfoBean serialInfo, String targetType, boolean isShow) {
        return createTabForType(label.getId(), label.getTitle(), serialID, serialInfo, targetType, isShow);
    }

    /**
     * The id must match a case exactly, including letter case; null or unknown ids return null,
     * and an empty title falls back to that case's default. Summarize, ReducePrice and Appraise
     * substitute empty strings when serialInfo is null. Question, Video_Instruction and Forum read
     * the id from serialInfo instead of the serialId argument, so they throw on a null serialInfo.
     * NewsDetail and those three also receive the isDifferentKey flag.
     */
    public IntroduceTabItem createTabForType(String typeId, String title, String serialId, SummarizeHeadSerialInfoBean serialInfo, String targetType, boolean isShow) {
        switch (StringUtils.nullToEmpty(typeId)) {
            case "CarModel_Summarize":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "综述"),
                        CarModelSummarizeFragment.newInstance(serialId, serialInfo == null ? "" : StringUtils.nullToEmpty(serialInfo.getMasterId() + ""), serialInfo == null ? "" : StringUtils.nullToEmpty(serialInfo.getSerialName()), serialInfo == null ? "" : StringUtils.nullToEmpty(serialInfo.getWhiteImg()))
                );
            case "CarModel_Dealer":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "经销商"),
                        CarmodelIntroduceBuyFragment.newInstance(serialId)
                );
            case "CarModel_ReducePrice":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "降价"),
                        CarModelIntroduceReduceFragment.newInstance(serialId, serialInfo == null ? "" : StringUtils.nullToEmpty(serialInfo.getSerialName()))
                );
            case "CarModel_Sales":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "销售"),
                        CarModelSalesFragment.newInstance(serialId)
                );
            case "CarModel_Video":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "视频"),
                        CarModelIntroduceTabVideoFragment.newInstance(serialId)
                );

            case "CarModel_Appraise":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "点评"),
                        CarModelIntroduceEvaluationFragment.newInstance(serialId, serialInfo == null ? "" : StringUtils.nullToEmpty(serialInfo.getSerialName()))
                );
            case "CarModel_NewsDetail":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "详解"),
                        CarmodelIntroduceNewsTabFragment.newInstance(serialId, isDifferentKey(targetType, typeId, isShow))
                );
            case "CarModel_Question":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "问答"),
                        CarModelIntroduceQAFragment.newInstance(serialInfo.getSerialId() + "", isDifferentKey(targetType, typeId, isShow))
                );
            case "Video_Instruction":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "视频说明书"),
                        CarModelNewsIntroduceBookFragment.newInstance(serialInfo.getSerialId() + "", 0, isDifferentKey(targetType, typeId, isShow))
                );
            case "CarModel_Forum":
                return createTabItem(
                        typeId,
                        defaultIfEmpty(title, "论坛"),
                        CarModelPlatFormFragment.newInstance(serialInfo.getSerialId() + "", isDifferentKey(targetType, typeId, isShow))
                );
            default:
                return null;
        }
    }

    /**
     * hadCategory 为 true 时，typeId 与 serialSuggestCategory 不同则返回 true，否则返回 false
     */
    private boolean isDifferentKey(String serialSuggestCategory, String typeId, boolean hadCategory) {
        // Example: with hadCategory true, typeId "CarModel_Question" against category
        // "CarModel_Summarize" gives true, "carmodel_question" against "CarModel_Question" gives
        // false because case is ignored, and a null category compares unequal and gives true.
        if (hadCategory) {
            return !typeId.equalsIgnoreCase(serialSuggestCategory);
        } else {
            return false;
        }
    }

    /**
     * Passes an empty title, so each type's default applies, and isShow false, so isDifferentKey
     * returns false and targetType has no effect.
     */
    public IntroduceTabItem createTabForSerial(String typeId, String serialId, SummarizeHeadSerialInfoBean serialInfo, String targetType) {
        return createTabForType(typeId, "", serialId, serialInfo, targetType, false);
    }

    /**
     * Five tabs in fixed order: summary, detail, appraise, dealer, reduce-price. createTabForType
     * reads serialInfo for none of these types without a null check, so a null serialInfo does not
     * throw here.
     */
    public List<IntroduceTabItem> buildSummarizeTabs(String serialId, SummarizeHeadSerialInfoBean serialInfo) {
        List<IntroduceTabItem> fragmentList = new ArrayList<>();
        addIfValid(createTabForSerial("CarModel_Summarize", serialId, serialInfo, "CarModel_Summarize"), fragmentList);
        addIfValid(createTabForSerial("CarModel_NewsDetail", serialId, serialInfo, "CarModel_Summarize"), fragmentList);
        addIfValid(createTabForSerial("CarModel_Appraise", serialId, serialInfo, "CarModel_Summarize"), fragmentList);
        addIfValid(createTabForSerial("CarModel_Dealer", serialId, serialInfo, "CarModel_Summarize"), fragmentList);
        addIfValid(createTabForSerial("CarModel_ReducePrice", serialId, serialInfo, "CarModel_Summarize"), fragmentList);
        return fragmentList;
    }

    /**
     * Skips null items from unknown types and items without a fragment, so the result can be
     * shorter than the number of calls.
     */
    private void addIfValid(IntroduceTabItem item, List<IntroduceTabItem> list) {
        if (item != null && item.getFragment() != null) {
            list.add(item);
        }

    }

    /**
     * Fragments start with user visibility off; activateTab turns it on for the tab actually
     * shown.
     */
    private IntroduceTabItem createTabItem(String type, String title, CarModelIntroduceBaseFragment fragment) {
        IntroduceTabItem item = new IntroduceTabItem();
        if (fragment != null) {
            fragment.setUserVisible(false);
        }
        item.setFragment(fragment);
        item.setType(type);
        item.setTitle(title);
        return item;
    }

    private String defaultIfEmpty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }


    /**
     * Three style tabs in fixed order, each given serialSuggestCategory as targetType. The titles
     * here replace createStyleTab's defaults, so "reduceprice" shows 降价最多 rather than 价格最低.
     */
    public List<IntroduceTabItem> buildHeadTabs(String serialId, String serialSuggestCategory) {
        List<IntroduceTabItem> items = new ArrayList<>();
        addIfValid(createStyleTab("recommend", "推荐", serialId, serialSuggestCategory), items);
        addIfValid(createStyleTab("reduceprice", "降价最多", serialId, serialSuggestCategory), items);
        addIfValid(createStyleTab("nearest", "附近", serialId, serialSuggestCategory), items);
        return items;
    }

    /**
     * Every known style builds the same list fragment type, keyed by the style string; unknown or
     * null styles return null.
     */
    public IntroduceTabItem createStyleTab(String style, String title, String serialId, String targetType) {
        switch (StringUtils.nullToEmpty(style)) {
            case "recommend":
                return createVisibleTabItem(
                        style,
                        defaultIfEmpty(title, "推荐"),
                        CarStyleItemListFragment.newInstance(style, serialId, targetType)
                );
            case "reduceprice":
                return createVisibleTabItem(
                        style,
                        defaultIfEmpty(title, "价格最低"),
                        CarStyleItemListFragment.newInstance(style, serialId, targetType)
                );
            case "nearest":
                return createVisibleTabItem(
                        style,
                        defaultIfEmpty(title, "距离最近"),
                        CarStyleItemListFragment.newInstance(style, serialId, targetType)
                );
            default:
                return null;
        }
    }

    /**
     * Same as createTabItem, except that the fragment starts user-visible.
     */
    private IntroduceTabItem createVisibleTabItem(String type, String title, CarModelIntroduceBaseFragment fragment) {
        IntroduceTabItem item = new IntroduceTabItem();
        if (fragment != null) {
            fragment.setUserVisible(true);
        }
        item.setFragment(fragment);
        item.setType(type);
        item.setTitle(title);
        return item;
    }

    /**
     * Titles come out in list order, so index i matches tab i; a null list throws.
     */
    public List<String> extractTitles(List<IntroduceTabItem> items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getTitle());
        }
        return titles;
    }

    /**
     * Null or empty lists and positions at or past the end are ignored. This only switches
     * visibility on and never turns other tabs off.
     */
    public void activateTab(int position, List<IntroduceTabItem> items) {
        if (items != null && items.size() > 0 && items.size() > position) {
            CarModelIntroduceBaseFragment item = items.get(position).getFragment();
            if (item != null) {
                item.setUserVisible(true);
            }
        }
    }


}
