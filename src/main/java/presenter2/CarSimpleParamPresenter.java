/*
 * Loads car parameter data and flattens a parsed response into one list of typed rows for a
 * multi-type list. The two load methods only forward to CarSimpleParamModel and register the
 * returned disposable. buildItemList clears the caller's list, walks the parameter groups in
 * order, picks rows by each group's groupType string and stamps each row with a numeric type_id
 * that tells row kinds apart. Groups with an unrecognised groupType add nothing, and the same list
 * object is returned, so one list can be reused across rebuilds.
 */
package presenter2;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.AssessmentBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.CarSimpleParamBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.GoodBadListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemGroupBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsOutBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ParameterBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarSimpleParamModel;
import com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;

import java.util.ArrayList;
import java.util.List;

public class CarSimpleParamPresenter extends BasePresenter<CarModelSimpleParamFragment> {
    private CarSimpleParamModel model;

    public CarSimpleParamPresenter(CarModelSimpleParamFragment view) {
        super(view);
        model = new CarSimpleParamModel();
    }

    /**
     * 加载参配数据
     */
    public void loadSimpleParamList(String carId, int coderId, RequestListener listener) {
        addDisposable(model.getSimpleParamList(carId, coderId, listener));
    }


    /**
     * 加载车型数据
     */
    public void loadCarList(String carId, RequestListener listener, String ignored, String version) {
        // ignored and version are forwarded unchanged; the third argument is fixed at 1 here
        // rather than chosen by callers.
        addDisposable(model.getCarList(carId, listener, 1, ignored, version));
    }

    /**
     * 构建List 数据
     */
    public ArrayList<IBaseBean> buildItemList(CarSimpleParamBeen carSimpleParam, ArrayList<IBaseBean> itemList) {
        // Clearing first drops rows from an earlier build; when parameter is null or empty the
        // caller gets an empty list back. carSimpleParam itself is dereferenced at once, so it
        // must be non-null.
        itemList.clear();
        // Read once and shared by the branches for groups "2", "3" and "5"; it may be null, and
        // each of those branches checks for that.
        AssessmentBeen mAssessmentBeen = carSimpleParam.assessment;
        List<ParameterBeen> parameterList = carSimpleParam.parameter;
        if (!CollectionUtils.isEmpty(parameterList)) {
            for (int i = 0; i < parameterList.size(); i++) {
                ParameterBeen parameterBeen = parameterList.get(i);
                String type = parameterBeen.groupType;
                // groupType must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (type) {
                    // Group "1" yields a single row, type 1, wrapping the whole baseInfo list, and
                    // only when that list has entries; no title row is added.
                    case "1":
                        List<BaseInfoBeen> baseInfoNo = parameterBeen.baseInfo;//基本信息
                        BaseInfoListBeen baseInfoBeenNo = new BaseInfoListBeen();
                        if (!CollectionUtils.isEmpty(baseInfoNo)) {
                            baseInfoBeenNo.baseInfo = baseInfoNo;
                            baseInfoBeenNo.type_id = 1;
                            itemList.add(baseInfoBeenNo);
                        }
                        break;
                    // Groups "6" to "11" share one layout: a title row (type 5, added even when
                    // groupName is null), then the baseInfo block (type 9), then each items entry
                    // as its own row (type 8), then one video block (type 3), each block skipped
                    // when its list is empty.
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                    case "11":
                        String title_out = parameterBeen.groupName;
                        TitleInfo titleInfo_out = new TitleInfo();
                        titleInfo_out.title = title_out;
                        titleInfo_out.type_id = 5;
                        itemList.add(titleInfo_out);
                        List<BaseInfoBeen> baseInfo_out = parameterBeen.baseInfo;
                        if (!CollectionUtils.isEmpty(baseInfo_out)) {
                            BaseInfoListBeen baseInfoListBeen_out = new BaseInfoListBeen();
                            baseInfoListBeen_out.baseInfo = baseInfo_out;
                            baseInfoListBeen_out.type_id = 9;
                            itemList.add(baseInfoListBeen_out);
                        }
                        List<ItemsOutBeen> items_out = parameterBeen.items;
                        if (!CollectionUtils.isEmpty(items_out)) {
                            for (int j = 0; j < items_out.size(); j++) {
                                ItemsOutBeen itemsBeen = items_out.get(j);
                                // type_id is written onto the response object itself, so the beans
                                // in the response are changed in place rather than copied.
                                itemsBeen.type_id = 8;
                                itemList.add(itemsBeen);
                            }
                        }
                        List<ItemVideoBeen> itemVideo_out = parameterBeen.itemVideo;//视频
                        if (!CollectionUtils.isEmpty(itemVideo_out)) {
                            ItemVideoListBeen videoListBeen_out = new ItemVideoListBeen();
                            videoListBeen_out.itemVideo = itemVideo_out;
                            videoListBeen_out.type_id = 3;
                            itemList.add(videoListBeen_out);
                        }
                        break;
                    // Group "2" emits its title once, ahead of the first item group's rows and
                    // carrying a fixed subheading; with no item groups the title is added without
                    // a subheading. Videos and the assessment row follow.
                    case "2":
                        String title = parameterBeen.groupName;
                        List<ItemGroupBeen> itemGroupList = parameterBeen.itemGroup;
                        TitleInfo titleInfo = new TitleInfo();
                        if (!CollectionUtils.isEmpty(itemGroupList)) {
                            for (int j = 0; j < itemGroupList.size(); j++) {
                                ItemGroupBeen itemGroupBeen = itemGroupList.get(j);
                                // titleInfo is created outside the loop and added only on the
                                // first pass, so a group with three item groups still gets a
                                // single title.
                                if (j == 0) {
                                    titleInfo.subheading = "\u957f/\u5bbd/\u9ad8/\u8f74\u8ddd(mm)";
                                    titleInfo.title = title;
                                    titleInfo.type_id = 5;
                                    itemList.add(titleInfo);
                                }
                                // Type 1 rows get type_id 2 and take their item group's title;
                                // type 2 rows get type_id 11 and keep their own title; any other
                                // type adds no rows for that item group.
                                int type_group = itemGroupBeen.type;//type=1表示基本表格 type=2表示一般表格
                                if (1 == type_group) {
                                    List<ItemsBeen> items = itemGroupBeen.items;
                                    if (!CollectionUtils.isEmpty(items)) {
                                        for (int l = 0; l < items.size(); l++) {
                                            ItemsBeen itemsBeen = items.get(l);
                                            itemsBeen.type_id = 2;
                                            itemsBeen.title = itemGroupBeen.title;
                                            itemList.add(itemsBeen);
                                        }
                                    }
                                }
                                if (2 == type_group) {
                                    List<ItemsBeen> items = itemGroupBeen.items;
                                    if (!CollectionUtils.isEmpty(items)) {
                                        for (int l = 0; l < items.size(); l++) {
                                            ItemsBeen itemsBeen = items.get(l);
                                            itemsBeen.type_id = 11;
                                            itemList.add(itemsBeen);
                                        }
                                    }
                                }
                            }
                        } else {
                            titleInfo.title = title;
                            titleInfo.type_id = 5;
                            itemList.add(titleInfo);
                        }
                        List<ItemVideoBeen> itemVideoList = parameterBeen.itemVideo;//视频
                        if (!CollectionUtils.isEmpty(itemVideoList)) {
                            ItemVideoListBeen videoListBeen = new ItemVideoListBeen();
                            videoListBeen.itemVideo = itemVideoList;
                            videoListBeen.type_id = 3;
                            itemList.add(videoListBeen);
                        }
                        // The pros/cons row (type 4) is added whenever an assessment exists,
                        // without checking its goodBad list, and once for every group of type "2"
                        // in the response.
                        if (mAssessmentBeen != null) {
                            GoodBadListBeen mGoodBadListBeen = new GoodBadListBeen();
                            mGoodBadListBeen.goodBad = mAssessmentBeen.goodBad;
                            mGoodBadListBeen.goodBadTitle = mAssessmentBeen.goodBadTitle;
                            mGoodBadListBeen.type_id = 4;
                            itemList.add(mGoodBadListBeen);
                        }
                        break;
                    // Group "3": the first item group's rows get type 6 under the group title;
                    // every later item group with items gets its own subtitle (type 7) and rows of
                    // type 8. Example: item groups with 2, 0 and 1 items give title, 6, 6,
                    // subtitle, 8, the empty middle group adding nothing.
                    case "3":
                        List<ItemGroupBeen> itemGroup = parameterBeen.itemGroup;
                        if (!CollectionUtils.isEmpty(itemGroup)) {
                            TitleInfo mTitleInfo = new TitleInfo();
                            mTitleInfo.title = parameterBeen.groupName;
                            mTitleInfo.type_id = 5;
                            itemList.add(mTitleInfo);
                            ItemGroupBeen itemGroupBeen = itemGroup.get(0);
                            List<ItemsBeen> items = itemGroupBeen.items;
                            if (!CollectionUtils.isEmpty(items)) {
                                for (int m = 0; m < items.size(); m++) {
                                    ItemsBeen itemsBeen = items.get(m);
                                    itemsBeen.type_id = 6;
                                    itemList.add(itemsBeen);
                                }
                            }
                            if (itemGroup.size() > 1) {
                                for (int k = 1; k < itemGroup.size(); k++) {
                                    ItemGroupBeen itemGroupBeenXS = itemGroup.get(k);
                                    List<ItemsBeen> itemsXS = itemGroupBeenXS.items;
                                    if (!CollectionUtils.isEmpty(itemsXS)) {
                                        String titles = itemGroupBeenXS.title;
                                        TitleInfo titleInfoXS = new TitleInfo();
                                        titleInfoXS.title = titles;
                                        titleInfoXS.type_id = 7;
                                        itemList.add(titleInfoXS);
                                        for (int l = 0; l < itemsXS.size(); l++) {
                                            ItemsBeen itemsBeen = itemsXS.get(l);
                                            itemsBeen.type_id = 8;
                                            itemList.add(itemsBeen);
                                        }
                                    }
                                }
                            }
                        }
                        // This check sits outside the itemGroup check, so the acceleration row can
                        // appear even when the group has no item groups; it needs a non-null
                        // jiaSu0To100.
                        if (mAssessmentBeen != null && mAssessmentBeen.evaluationInfo != null && mAssessmentBeen.evaluationInfo.jiaSu0To100 != null) {
                            //加速评测
                            EvaluateInfo evaluateInfo = new EvaluateInfo();
                            evaluateInfo.styleName = mAssessmentBeen.evaluationInfo.styleName;
                            evaluateInfo.jiaSu0To100 = mAssessmentBeen.evaluationInfo.jiaSu0To100;
                            evaluateInfo.type_id = 10;
                            // itemNum matches the number of measurement fields copied: one here,
                            // three in the group "5" row.
                            evaluateInfo.itemNum = 1;
                            itemList.add(evaluateInfo);
                        }
                        break;
                    // Group "5" follows the layout of groups "6" to "11", except that its title is
                    // added only when groupName is non-null, and it ends with an evaluation row.
                    case "5":
                        if (parameterBeen.groupName != null) {
                            String title_green = parameterBeen.groupName;
                            TitleInfo titleInfoGreen = new TitleInfo();
                            titleInfoGreen.title = title_green;
                            titleInfoGreen.type_id = 5;
                            itemList.add(titleInfoGreen);
                        }
                        List<BaseInfoBeen> baseInfo_no = parameterBeen.baseInfo;
                        if (!CollectionUtils.isEmpty(baseInfo_no)) {
                            BaseInfoListBeen baseInfoListBeen_no = new BaseInfoListBeen();
                            baseInfoListBeen_no.baseInfo = baseInfo_no;
                            baseInfoListBeen_no.type_id = 9;
                            itemList.add(baseInfoListBeen_no);
                        }
                        List<ItemsOutBeen> items_green = parameterBeen.items;
                        if (!CollectionUtils.isEmpty(items_green)) {
                            for (int j = 0; j < items_green.size(); j++) {
                                ItemsOutBeen itemsBeen = items_green.get(j);
                                itemsBeen.type_id = 8;
                                itemList.add(itemsBeen);
                            }
                        }
                        List<ItemVideoBeen> itemVideo_green = parameterBeen.itemVideo;//视频
                        if (!CollectionUtils.isEmpty(itemVideo_green)) {
                            ItemVideoListBeen videoListBeen_green = new ItemVideoListBeen();
                            videoListBeen_green.itemVideo = itemVideo_green;
                            videoListBeen_green.type_id = 3;
                            itemList.add(videoListBeen_green);
                        }
                        // Unlike group "3", only evaluationInfo's presence is checked; espOff,
                        // espOn and stopZero are copied whether or not they hold values.
                        if (mAssessmentBeen != null && mAssessmentBeen.evaluationInfo != null) {
                            //评测
                            EvaluateInfo evaluateInfo_green = new EvaluateInfo();
                            evaluateInfo_green.styleName = mAssessmentBeen.evaluationInfo.styleName;
                            evaluateInfo_green.espOff = mAssessmentBeen.evaluationInfo.espOff;
                            evaluateInfo_green.espOn = mAssessmentBeen.evaluationInfo.espOn;
                            evaluateInfo_green.stopZero = mAssessmentBeen.evaluationInfo.stopZero;
                            evaluateInfo_green.type_id = 10;
                            evaluateInfo_green.itemNum = 3;
                            itemList.add(evaluateInfo_green);
                        }
                        break;
                    // Group "4" uses only the first item group: if it is non-null and has items, a
                    // title (when groupName is non-null) and one row per item with type 12 are
                    // added, and later item groups are ignored.
                    case "4":
                        List<ItemGroupBeen> itemsGroup_electric = parameterBeen.itemGroup;
                        if (!CollectionUtils.isEmpty(itemsGroup_electric)) {
                            ItemGroupBeen itemGroupBeen_electric = itemsGroup_electric.get(0);
                            if (itemGroupBeen_electric != null) {
                                List<ItemsBeen> items_electric = itemGroupBeen_electric.items;
                                if (!CollectionUtils.isEmpty(items_electric)) {
                                    if (parameterBeen.groupName != null) {
                                        String title_electric = parameterBeen.groupName;
                                        TitleInfo titleInfoGreen = new TitleInfo();
                                        titleInfoGreen.title = title_electric;
                                        titleInfoGreen.type_id = 5;
                                        itemList.add(titleInfoGreen);
                                    }
                                    for (int m = 0; m < items_electric.size(); m++) {
                                        ItemsBeen itemsBeen = items_electric.get(m);
                                        itemsBeen.type_id = 12;
                                        itemList.add(itemsBeen);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }
        // This is the same list the caller passed in, now refilled.
        return itemList;
    }


}
