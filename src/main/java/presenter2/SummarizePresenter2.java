/*
 * Builds and maintains the flat list of typed rows shown by the car-series summary screen's
 * RecyclerView, keyed on each row bean's summarize type code. loadSummarizeData starts one merged
 * request, and its results come back through onSummarizeData as stage tags. Each stage either
 * clears the shared items list or appends a section to it through the apply and add helpers, then
 * the fragment's adapter is told to rebind. The car style block is cut to nine cars plus a look-up
 * row, with the hidden rows parked in moreItems until expandCarStyleList splices them back;
 * insertCarStyleItems swaps the whole block for another group. Guess-you-like rows are swapped in
 * from groupedItems by key, and every locate or replace step finds rows by scanning items for a
 * type code.
 */
package presenter2;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedCarItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.fragment.CarModelSummarizeFragment;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The presenter reaches the fragment through the inherited view field, and many helpers guard
 * against view or its filterView and RecyclerView being null before touching them.
 */
public class SummarizePresenter2 extends BasePresenter<CarModelSummarizeFragment> {
    /**
     * Shared row list that every add, insert, expand and replace helper mutates in place; getItems
     * hands out this same instance, and the notify helpers assume the adapter reflects it.
     */
    private Items items = new Items();
    /**
     * Tracks which guess-you-like list is shown: true selects key One, false key Two; starts true
     * because addGuessYouLike stores key One.
     */
    private boolean expanded = true;
    /**
     * Holds alternate guess-you-like row lists by key so toggleGuessYouLike can splice one in for
     * another without rebuilding from server data.
     */
    private HashMap<String, List<MultiTypeSummarizeBaseBean>> groupedItems = new HashMap<>();
    private boolean dataLoaded = false;
    /**
     * Once set by expandCarStyleList it stays true, so every later buildCarStyleItems call returns
     * the full car list without the nine-car cut; clearAll does not reset it.
     */
    private boolean showAll;
    /**
     * Rows cut off by buildCarStyleItems' limit, kept so expandCarStyleList can insert them where
     * the look-up row was.
     */
    private Items moreItems = new Items();
    /**
     * Highest load stage handled in the current round; onSummarizeData compares each incoming
     * stage against it to decide whether to clear the list first.
     */
    private int loadStage = 5;
    private final CarIntroduceModel model = CarIntroduceModel.getsInstance();
    /**
     * The in-flight merged summary request, kept separately so a new loadSummarizeData call can
     * cancel it before starting another.
     */
    private Disposable mergeDisposable;
    /**
     * Car style groups from the last applyCarStyleSummary call, read by buildCarStyleItems through
     * getCarListInfo; may be null or empty.
     */
    private List<CarStyleSummaryBean> carListInfo;

    /**
     * Returns the dataLoaded flag only; it disposes nothing and changes no state.
     */
    public boolean clearDisposables() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean loaded) {
        this.dataLoaded = loaded;
    }

    public Items getItems() {
        return items;
    }

    public SummarizePresenter2(CarModelSummarizeFragment summarizeFragment) {
        super(summarizeFragment);
    }

    /**
     * Starts the merged summary and review request; results are delivered to the listener, which
     * is expected to pass them on to onSummarizeData.
     */
    public void loadSummarizeData(String tag, String serialId, String cityId, RequestListener listener, boolean loadMoreInfo) {
        // Resetting to 5 means the first stage 1 to 4 tag of the new round clears old rows, while
        // stages 5 and 6 append without clearing.
        loadStage = 5;
        // Cancelling the previous merged request stops its late results from reaching the listener
        // and mixing with the new round.
        if (mergeDisposable != null && !mergeDisposable.isDisposed()) {
            mergeDisposable.dispose();
        }
        // The new disposable is both kept here and registered with the base presenter, so it can
        // be cancelled either by the next load or by the base class's disposal.
        mergeDisposable = model.mergeSummarizeAndReview(tag, serialId, cityId, listener);
        addDisposable(mergeDisposable);
    }

    /**
     * Appends a single blank type 16 row when a summary bean is present; the other arguments do
     * not affect the result.
     */
    public void addPlaceholder(String tag, CarModelSummarizeBean summarizeBean, String serialId, String serialName,
                               String remind, boolean loadMoreInfo) {
        if (summarizeBean == null) return;
        addBlankSpace();
    }

    /**
     * Flattens one car style group into rows: a type 1 year header per tab, a type 2 sub-group
     * title per group, then a type 3 row per car. Returns null if the car list is missing or empty
     * or if any tab, group or car is null or has an empty child list, and an empty list if group
     * is out of range. Example: one tab, one group, 12 cars, limit on: indices 0 and 1 are
     * headers, cars sit at 2 to 13, and the ninth car is at 10.
     */
    public Items buildCarStyleItems(int group, String serialName, String remind) {
        Items items = new Items();
        Items limitItems = new Items();
        List<CarStyleSummaryBean> carStyleList = getCarListInfo();
        if (CollectionUtils.isEmpty(carStyleList)) {
            return null;
        }
        // An index past the end yields an empty list rather than null, so callers that test for
        // null still proceed while isEmpty checks stop them.
        if (carStyleList.size() <= group) {
            return items;
        }
        CarStyleSummaryBean carStyleSummaryBean = carStyleList.get(group);
        if (carStyleSummaryBean == null) return null;
        // The cut applies only when the server flags the group with all and the user has not yet
        // expanded the list.
        boolean needLimit = carStyleSummaryBean.all && !showAll;// 显示全部
        int pos = 0;
        boolean foundMaxIndex = false;
        int size = 0;
        if (CollectionUtils.isEmpty(carStyleSummaryBean.tabList)) {
            return null;
        }
        for (int i = 0; i < carStyleSummaryBean.tabList.size(); i++) {
            MultiTypeSummarizeCarStyleYearBean yearBean = new MultiTypeSummarizeCarStyleYearBean();
            CarStyleSummaryBean.TabListBean tabListBean = carStyleSummaryBean.tabList.get(i);
            if (tabListBean == null) return null;
            yearBean.setTitle(tabListBean.group);
            yearBean.setSummarizeType(1);
            items.add(yearBean);
            if (CollectionUtils.isEmpty(tabListBean.groupList)) {
                return null;
            }
            for (int index = 0; index < tabListBean.groupList.size(); index++) {
                CarStyleSummaryBean.TabListBean.GroupListBean groupList = carStyleSummaryBean.tabList.get(i).groupList.get(index);
                if (groupList == null) return null;
                String subGroupTitle = groupList.subGroup;
                MultiTypeSummarizeCarStyleChildTitleBean titleBean = new MultiTypeSummarizeCarStyleChildTitleBean();
                titleBean.setTitle(subGroupTitle);
                titleBean.setSummarizeType(2);
                items.add(titleBean);
                if (CollectionUtils.isEmpty(groupList.carList)) {
                    return null;
                }
                for (int j = 0; j < groupList.carList.size(); j++) {
                    CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean saleStatusListBean = groupList.carList.get(j);
                    if (saleStatusListBean == null) return null;
                    // Each car bean is mutated in place with the serial name and remind text, so
                    // the same bean objects carry these values after the rows are built.
                    saleStatusListBean.setSerialName(StringUtils.nullToEmpty(serialName));
                    saleStatusListBean.setSerialPicture(StringUtils.nullToEmpty(remind));
                    // Only the last car of each sub-group is flagged, so its row drops the divider
                    // line before the next header.
                    if (j == groupList.carList.size() - 1) {
                        saleStatusListBean.setRemoveLine(true);
                    }
                    MultiTypeSummarizeCarStyleItemBean carStyleBean = new MultiTypeSummarizeCarStyleItemBean();
                    carStyleBean.setmSaleStatusListBean(saleStatusListBean);
                    carStyleBean.setMasterId(view.masterId);
                    carStyleBean.setSummarizeType(3);
                    items.add(carStyleBean);
                    size++;
                    // Records the list index of the ninth car once; that index, not the car count,
                    // decides where the cut falls because header rows sit between cars.
                    if (size >= 9 && !foundMaxIndex) {
                        pos = items.indexOf(carStyleBean);
                        foundMaxIndex = true;
                    }
                }
            }
        }
        // Cuts only when more than nine cars exist. With the 12-car example pos is 10, so
        // moreItems gets indices 11 to 13, the type 5 look-up row goes in at 11, and the returned
        // list holds indices 0 to 11, twelve rows.
        if (needLimit && size > 9 && pos >= 9 && items.size() > size && items.size() > pos) {
            moreItems.clear();
            // moreItems is cleared and refilled only on this path, before the look-up row is
            // inserted, so it never contains that row.
            int moreIndex = pos + 1;
            for (int k = moreIndex; k < items.size(); k++) {
                moreItems.add(items.get(k));
            }
            MultiTypeSummarizeCarStyleLookUpBean lookUpBean = new MultiTypeSummarizeCarStyleLookUpBean();
            lookUpBean.setSummarizeType(5);
            items.add(moreIndex, lookUpBean);
            // Copies up to and including moreIndex, which now holds the look-up row, so the
            // limited list ends with it.
            for (int k = 0; k <= moreIndex; k++) {
                limitItems.add(items.get(k));
            }
            return limitItems;
        }
        return items;
    }

    private List<CarStyleSummaryBean> getCarListInfo() {
        return carListInfo;
    }

    /**
     * Returns the index of the first blank type 16 row, or -1 when none exists or the list is
     * empty.
     */
    private int findFirstBlankIndex() {
        if (getItems() != null && getItems().size() > 0) {
            for (int pos = 0; pos < getItems().size(); pos++) {
                Object o = getItems().get(pos);
                if (o instanceof MultiTypeSummarizeBaseBean) {
                    int summarizeType = ((MultiTypeSummarizeBaseBean) o).getSummarizeType();
                    if (16
                            == summarizeType) {
                        return pos;
                    }
                }
            }
        }
        return -1;
    }

    // position after the look-up item, else after the last car style item
    private int findCarStyleEndIndex() {
        if (getItems() != null && getItems().size() > 0) {
            List modifyItems = getItems();
            if (modifyItems == null || modifyItems.size() <= 0) {
                return -1;
            }
            int pos = 0;
            for (int index = 0; index < modifyItems.size(); index++) {
                Object o = modifyItems.get(index);
                if (o instanceof MultiTypeSummarizeBaseBean) {
                    int summarizeType = ((MultiTypeSummarizeBaseBean) o).getSummarizeType();
                    if (5 == summarizeType) {
                        return index + 1;
                    }
                    if (3 == summarizeType) {
                        pos = index + 1;
                    }
                }
            }
            // Reaching here means no look-up row was found; when neither type 3 nor type 5 rows
            // exist in a non-empty list the result is 0, not -1.
            return pos;
        }
        return -1;
    }

    /**
     * Resets only the rendered rows, the grouped guess-you-like lists and the tab bar; moreItems,
     * showAll, expanded and carListInfo keep their values.
     */
    public void clearAll() {
        getItems().clear();
        getGroupedItems().clear();
        hideCarStyleTabs();
    }

    private void hideCarStyleTabs() {
        if (view == null || view.filterView == null) return;
        view.filterView.setVisibility(View.GONE);
    }

    /**
     * Passes the tag and tab titles to the filter view, which decides how to render them;
     * visibility is set separately by showCarStyleTabsView.
     */
    private void showCarStyleTabs(String tag, List<String> titles) {
        if (view == null || view.filterView == null) return;
        view.filterView.onResult(tag, titles);
    }

    private void showCarStyleTabsView() {
        if (view == null || view.filterView == null) return;
        view.filterView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a question section only when more than two answers exist: a title row, the first three
     * answers numbered 1 to 3 and tagged with the serial id, then a more row. One or two answers
     * add nothing.
     */
    private void addQuestions(QuestionListBean question, String serialId) {
        if (question == null) return;
        List<QuestionAndAnswerBean> list = question.list;
        if (CollectionUtils.isEmpty(list)) return;
        int size = list.size();
        if (size > 2) {
            MultiTypeSummarizeQATitleBean titleBean = new MultiTypeSummarizeQATitleBean();
            getItems().add(titleBean);
            // The loop is fixed at three, which is safe only because the guard above ensures at
            // least three entries.
            for (int i = 0; i < 3; i++) {
                QuestionAndAnswerBean bean = list.get(i);
                bean.pos = i + 1;
                bean.serialId = serialId;
                getItems().add(bean);
            }
            MultiTypeSummarizeSuperQAMoreBean superQAMoreBean = new MultiTypeSummarizeSuperQAMoreBean();
            superQAMoreBean.setTitle("查看更多问题");
            getItems().add(superQAMoreBean);
        }
    }

    /**
     * Appends a type 6 title, every review as a type 8 row numbered from 1 and marked with from 1,
     * then a type 9 prompt row carrying the first review's serial id.
     */
    private void addReviews(KobeiListBean kobeiListBean) {
        if (kobeiListBean == null) return;
        List<ConditionBeen> list = kobeiListBean.list;
        if (CollectionUtils.isEmpty(list)) return;
        MultiTypeSummarizeReviewTitleBean titleBean = new MultiTypeSummarizeReviewTitleBean();
        titleBean.setTitle("点评");
        titleBean.setSummarizeType(6);
        getItems().add(titleBean);
        // Both branches add every review, since the else branch is reached only when the list
        // holds exactly one entry.
        if (list.size() >= 2) {
            for (int i = 0; i < list.size(); i++) {
                ConditionBeen bean = list.get(i);
                bean.from = 1;
                bean.cPos = i + 1;
                bean.setSummarizeType(8);
                getItems().add(bean);
            }
        } else {
            ConditionBeen bean = list.get(0);
            bean.from = 1;
            bean.cPos = 1;
            bean.setSummarizeType(8);
            getItems().add(bean);
        }
        MultiTypeSummarizeRemindPublishReviewBean remindPublishReviewBean = new MultiTypeSummarizeRemindPublishReviewBean();
        ConditionBeen conditionBeen = list.get(0);
        if (conditionBeen != null) {
            remindPublishReviewBean.serialId = conditionBeen.serialId;
        }
        remindPublishReviewBean.setSummarizeType(9);
        getItems().add(remindPublishReviewBean);
    }

    /**
     * Appends a type 10 header and a type 11 evaluation row, plus a type 12 look-up row linking to
     * the H5 URL only when that URL is non-empty.
     */
    private void addSuperEvaluate(SummarizeEvaluateTotalBean evaluateBean) {
        if (evaluateBean == null) return;
        MultiTypeSummarizeCommonHeadBean headBean = new MultiTypeSummarizeCommonHeadBean();
        headBean.setTitle("超级评测");
        headBean.setSummarizeType(10);
        getItems().add(headBean);
        MultiTypeSummarizeSuperEvaluateBean superEvaluateBean = new MultiTypeSummarizeSuperEvaluateBean();
        superEvaluateBean.setEvaluateTotalBean(evaluateBean);
        superEvaluateBean.setSummarizeType(11);
        getItems().add(superEvaluateBean);
        if (!TextUtils.isEmpty(evaluateBean.getH5Url())) {
            MultiTypeSummarizeSuperEvaluateLookUpBean lookUpBean = new MultiTypeSummarizeSuperEvaluateLookUpBean();
            lookUpBean.setUrl(evaluateBean.getH5Url());
            lookUpBean.setTitle("查看详细评测");
            lookUpBean.setSummarizeType(12);
            getItems().add(lookUpBean);
        }
    }

    /**
     * The section is added only when exactly six liked cars arrive; any other count, including
     * empty or null, adds nothing.
     */
    private void addGuessYouLike(List<SummarizeLikeCarBean> likeList) {
        if (likeList == null || likeList.isEmpty() || likeList.size() != 6) {
            return;
        }
        MultiTypeSummarizeGuessYouLikeHeadBean headBean = new MultiTypeSummarizeGuessYouLikeHeadBean();
        headBean.setTitle("猜你喜欢");
        headBean.setSummarizeType(13);
        getItems().add(headBean);
        MultiTypeSummarizeGuessYouLikeCarItemBean guessYouLikeCarItemBean = new MultiTypeSummarizeGuessYouLikeCarItemBean();
        guessYouLikeCarItemBean.setSummarizeLikeCarBeans(likeList);
        guessYouLikeCarItemBean.setSummarizeType(14);
        // All six cars live in one type 14 row, and that one-row list is both stored under key One
        // and appended, so items and groupedItems share the same row object.
        List<MultiTypeSummarizeBaseBean> groupItems = new ArrayList<>();
        groupItems.add(guessYouLikeCarItemBean);
        getGroupedItems().put(IntroduceConstants.guessYouLikeFilterKeyOne, groupItems);
        getItems().addAll(groupItems);
    }

    /**
     * Adds a type 10 header, at most the first three certified cars as type 18 rows numbered 1 to
     * 3, then a more row carrying the server's more URL and marked as certified.
     */
    private void addCertifiedUsedCars(UsedCarListBean certifiedUsedCars, String serialId) {
        if (certifiedUsedCars == null || certifiedUsedCars.list == null || certifiedUsedCars.list.size() <= 0)
            return;
        MultiTypeSummarizeCommonHeadBean headBean = new MultiTypeSummarizeCommonHeadBean();
        headBean.setTitle("官方认证二手车");
        headBean.setSummarizeType(10);
        getItems().add(headBean);
        for (int i = 0; i < certifiedUsedCars.list.size(); i++) {
            // The loop runs over the whole list but skips every index from 3 on, so longer lists
            // still yield three rows.
            if (i >= 3) continue;
            MultiTypeSummarizeUsedCarItemBean usedCarItemBean = new MultiTypeSummarizeUsedCarItemBean();
            usedCarItemBean.setSummarizeType(18);
            usedCarItemBean.setUsedCarBean(certifiedUsedCars.list.get(i));
            usedCarItemBean.setSerialId(serialId);
            usedCarItemBean.setCPos(i + 1);
            getItems().add(usedCarItemBean);
        }
        MultiTypeSummarizeUsedMoreBean moreBean = new MultiTypeSummarizeUsedMoreBean();
        moreBean.setTitle("查看更多");
        moreBean.setUrl(certifiedUsedCars.more);
        moreBean.setIsRenZhengUsedCar(true);
        moreBean.setSerialId(serialId);
        getItems().add(moreBean);
    }

    /**
     * Same layout as the certified section but with type 19 rows; its more row carries serial name
     * and the view's masterId instead of a URL, so view must be non-null here.
     */
    private void addRecommendUsedCars(UsedCarListBean recommendUsedCars, String serialId, String serialName) {
        if (recommendUsedCars == null || recommendUsedCars.commendUsedCar == null || recommendUsedCars.commendUsedCar.size() <= 0)
            return;
        List<TaoCheUsedCarListBean> commendUsedCar = recommendUsedCars.commendUsedCar;
        MultiTypeSummarizeCommonHeadBean headBean = new MultiTypeSummarizeCommonHeadBean();
        headBean.setTitle("推荐二手车");
        headBean.setSummarizeType(10);
        getItems().add(headBean);
        for (int i = 0; i < commendUsedCar.size(); i++) {
            if (i >= 3) continue;
            MultiTypeSummarizeTuiJianUsedCarItemBean recommendUsedCarItemBean = new MultiTypeSummarizeTuiJianUsedCarItemBean();
            recommendUsedCarItemBean.setSummarizeType(19);
            recommendUsedCarItemBean.setUsedCarBean(commendUsedCar.get(i));
            recommendUsedCarItemBean.setSerialId(serialId);
            recommendUsedCarItemBean.setCPos(i + 1);
            getItems().add(recommendUsedCarItemBean);
        }
        MultiTypeSummarizeUsedMoreBean moreBean = new MultiTypeSummarizeUsedMoreBean();
        moreBean.setTitle("查看更多");
        moreBean.setSerialId(serialId);
        moreBean.setSerialName(serialName);
        moreBean.setMasterId(view.masterId);
        moreBean.setIsRenZhengUsedCar(false);
        getItems().add(moreBean);
    }

    /**
     * Appends the blank row at the current end of items; position depends entirely on when it is
     * called.
     */
    private void addBlankSpace() {
        MultiTypeSummarizeHeignt_84_BlankeBean blankeBean = new MultiTypeSummarizeHeignt_84_BlankeBean();
        blankeBean.setSummarizeType(16);
        getItems().add(blankeBean);
    }

    //找到第一个不属于车款列表的位置
    private int findFirstOtherIndex() {
        if (getItems().size() <= 0) return -1;

        for (int pos = 0; pos < getItems().size(); pos++) {
            Object o = getItems().get(pos);
            if (o instanceof MultiTypeSummarizeBaseBean) {
                int summarizeType = ((MultiTypeSummarizeBaseBean) o).getSummarizeType();
                // Types 1, 2, 3 and 5 are the year header, sub-group title, car row and look-up
                // row that buildCarStyleItems produces, so together they make up the car style
                // block.
                if (1 != summarizeType
                        && 2 != summarizeType
                        && 3 != summarizeType
                        && 5 != summarizeType) {
                    return pos;
                }
            }
        }
        return -1;
    }

    //找到第一个车款的位置
    private int findFirstCarStyleIndex() {
        if (getItems() == null || getItems().size() <= 0) return -1;
        for (int pos = 0; pos < getItems().size(); pos++) {
            Object o = getItems().get(pos);
            if (o instanceof MultiTypeSummarizeBaseBean) {
                int summarizeType = ((MultiTypeSummarizeBaseBean) o).getSummarizeType();
                if (1 == summarizeType
                        || 2 == summarizeType
                        || 3 == summarizeType
                        || 5 == summarizeType) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the live map, not a copy, so callers that change it change the presenter's state.
     */
    public HashMap<String, List<MultiTypeSummarizeBaseBean>> getGroupedItems() {
        return groupedItems;
    }

    public void notifyRangeChanged(int positionStart, int itemCount) {
        // The position check keeps a notification from targeting a start index beyond the
        // adapter's current list; the item count is not checked.
        if (view != null
                && view.getPendingIndexes() != null
                && view.getPendingIndexes().getItems() != null
                && view.getPendingIndexes().getItems().size() > positionStart) {
            view.getPendingIndexes().notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyAllChanged() {
        if (view != null
                && view.getPendingIndexes() != null
                && view.getPendingIndexes().getItems() != null) {
            view.getPendingIndexes().notifyDataSetChanged();
        }
    }

    /**
     * Scrolls so the first car style row sits at the top with zero offset; other layout manager
     * kinds are left unscrolled.
     */
    private void scrollToFirstCarStyle() {
        int pos = findFirstCarStyleIndex();
        if (pos == -1) return;
        if (view == null || view.getRecyclerView() == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = view.getRecyclerView().getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, 0);
        }
    }

    /**
     * Rebinds the rows before the first non-car row, which is the car style block when it leads
     * the list; nothing happens when no such row exists.
     */
    public void notifyBeforeOther() {
        int pos = findFirstOtherIndex();
        if (pos != -1) {
            notifyRangeChanged(0, pos);
        }
    }

    /**
     * Switches the host activity to its appraise tab; any other activity type is ignored.
     */
    public void openAppraise(Activity activity) {
        if (activity instanceof CarModelIntroduceActivity) {
            ((CarModelIntroduceActivity) activity).selectTabByName("CarModel_Appraise");
        }
    }

    /**
     * Same as openAppraise but selects the question tab.
     */
    public void openQuestion(Activity activity) {
        if (activity instanceof CarModelIntroduceActivity) {
            ((CarModelIntroduceActivity) activity).selectTabByName("CarModel_Question");
        }
    }

    /**
     * Replaces the look-up row at indexToRemoveTip with the rows held in moreItems. Example:
     * look-up row at 11 and three hidden rows: 11 is removed, rows fill 11 to 13, and four rows
     * from 10 are rebound, covering the row above the former tip.
     */
    public void expandCarStyleList(int indexToRemoveTip) {
        // Set before the bounds check, so even an invalid index turns off the cut for every later
        // buildCarStyleItems call.
        showAll = true;
        if (getItems() == null
                || indexToRemoveTip < 0
                || getItems().size() <= 0
                || getItems().size() - 1 < indexToRemoveTip) return;
        getItems().remove(indexToRemoveTip);
        if (moreItems != null && moreItems.size() > 0) {
            getItems().addAll(indexToRemoveTip, moreItems);
            notifyRangeChanged(indexToRemoveTip > 0 ? indexToRemoveTip - 1 : indexToRemoveTip, moreItems.size() + 1);
        } else {
            // With nothing parked in moreItems the tip is only removed, so the whole list is
            // rebound.
            notifyAllChanged();
        }
    }

    /**
     * Each call flips expanded and splices in the other stored list: key Two when collapsing, key
     * One when expanding.
     */
    public void toggleGuessYouLike() {
        if (expanded) {
            expanded = false;
            replaceGuessYouLikeItems(IntroduceConstants.guessYouLikeFilterKeyTwo);
        } else {
            expanded = true;
            replaceGuessYouLikeItems(IntroduceConstants.guessYouLikeFilterKeyOne);
        }
    }

    /**
     * Acts only when the stored list for key has exactly three rows; otherwise the visible rows
     * are left as they are.
     */
    private void replaceGuessYouLikeItems(String key) {
        if (!getGroupedItems().containsKey(key)) return;
        List<MultiTypeSummarizeBaseBean> items = getGroupedItems().get(key);
        if (items != null && items.size() == 3) {
            int guessLikeIndex = findGuessYouLikeIndex();
            if (guessLikeIndex == -1) return;
            // Removes up to three consecutive rows starting at the first type 14 row, whatever
            // their types, with each removal bounded by the current size.
            if (getItems().size() > guessLikeIndex) {
                getItems().remove(guessLikeIndex);
            }
            if (getItems().size() > guessLikeIndex) {
                getItems().remove(guessLikeIndex);
            }
            if (getItems().size() > guessLikeIndex) {
                getItems().remove(guessLikeIndex);
            }
            getItems().addAll(guessLikeIndex, items);
            // Rebinds five rows starting one above the splice point, covering the header, the
            // three new rows and one following row; at index 0 the range starts at 0.
            notifyRangeChanged(guessLikeIndex > 0 ? guessLikeIndex - 1 : guessLikeIndex, 5);
        }
    }

    /**
     * Returns the first type 14 row's index, or -1 when the list is empty or holds none.
     */
    public int findGuessYouLikeIndex() {
        if (getItems() == null || getItems().size() <= 0) return -1;
        for (int pos = 0; pos < getItems().size(); pos++) {
            Object o = getItems().get(pos);
            if (o instanceof MultiTypeSummarizeBaseBean) {
                int summarizeType = ((MultiTypeSummarizeBaseBean) o).getSummarizeType();
                if (14 == summarizeType) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * Requests series info for the given csIds with the primary city id; the disposable goes only
     * to the base presenter, so loadSummarizeData does not cancel it.
     */
    public void loadCarSeriesInfo(String serialId, String csIds, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("csIds", csIds);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(
                model.getCsInfo(serialId, ApiUrls4.favoriteSearchUrl, params, listener)
        );
    }

    /**
     * Builds one guess-you-like row from the ad bean and writes it into the last slot of both
     * stored lists; only when both writes succeed is the visible list swapped via
     * toggleGuessYouLike.
     */
    public void updateGuessYouLikeCar(AdSerialCarBean adSerialCarBean) {
        if (adSerialCarBean == null) return;
        MultiTypeSummarizeGuessYouLikeCarItemBean guessYouLikeCarItemBean = convertToLikeCarItem(adSerialCarBean);
        boolean first = replaceLastGuessItem(IntroduceConstants.guessYouLikeFilterKeyOne, guessYouLikeCarItemBean);
        boolean second = replaceLastGuessItem(IntroduceConstants.guessYouLikeFilterKeyTwo, guessYouLikeCarItemBean);
        // The same row object ends up in both lists, and the toggle flips expanded as a side
        // effect.
        if (first && second) {
            toggleGuessYouLike();
        }
    }

    /**
     * Replaces the third entry of a three-entry list in place and returns true; a missing key, a
     * null row or any other size returns false and leaves the list unchanged.
     */
    private boolean replaceLastGuessItem(String key, MultiTypeSummarizeGuessYouLikeCarItemBean guessYouLikeCarItemBean) {
        if (guessYouLikeCarItemBean == null) return false;
        if (!getGroupedItems().containsKey(key)) return false;
        List<MultiTypeSummarizeBaseBean> items = getGroupedItems().get(key);
        if (items == null ||
                items.size() <= 0 ||
                items.size() != 3) {
            return false;
        } else {
            items.remove(items.size() - 1);
            items.add(items.size(), guessYouLikeCarItemBean);
            getGroupedItems().put(key, items);
            return true;
        }
    }

    /**
     * Maps an ad bean onto a type 14 guess-you-like row, turning null strings into empty ones so
     * the row's text fields are never null.
     */
    private MultiTypeSummarizeGuessYouLikeCarItemBean convertToLikeCarItem(AdSerialCarBean bean) {
        MultiTypeSummarizeGuessYouLikeCarItemBean carItemBean = new MultiTypeSummarizeGuessYouLikeCarItemBean();
        carItemBean.setSummarizeType(14);
        SummarizeLikeCarBean likeCarBean = new SummarizeLikeCarBean();
        likeCarBean.setSerialId(bean.getSerialId());
        // A sale status that is null or not a whole number throws and is ignored, leaving the
        // bean's sale status at whatever it held before.
        try {
            String saleStatus = bean.getSaleStatus();
            likeCarBean.setSaleStatus(Integer.parseInt(saleStatus));
        } catch (Exception e) {
        }
        likeCarBean.setSerialName(StringUtils.nullToEmpty(bean.getSerialName()));
        likeCarBean.setWhiteImg(StringUtils.nullToEmpty(bean.getImageUrl()));
        // Every occurrence of the 万 character is removed, so a value such as 3.2万 is stored as
        // 3.2.
        likeCarBean.setDealerCount(StringUtils.nullToEmpty(bean.getReducePrice()).replace("万", ""));
        likeCarBean.setReferPrice(StringUtils.nullToEmpty(bean.getPriceRange()));
        // Every converted row is marked as an end entry.
        likeCarBean.setEnd(true);
        // The market type is turned into a string by concatenation, so a numeric type 2 becomes
        // the text 2.
        if (bean.getCarMarket() != null) {
            AdSerialCarBean.CarMarket carMarket = bean.getCarMarket();
            CarTag carTag = new CarTag();
            carTag.setValue(StringUtils.nullToEmpty(carMarket.getValue()));
            carTag.setType("" + carMarket.getType());
            likeCarBean.setCarMarket(carTag);
        }
        if (bean.getModelTags() != null && bean.getModelTags().size() > 0) {
            // The ad bean's tags (plain fields, styleType for the type) become the list's tags.
            List<com.ralvadex.carmodel.bean.CarTag> tags = bean.getModelTags();
            List<CarTag> carTags = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                com.ralvadex.carmodel.bean.CarTag tag = tags.get(i);
                if (tag == null) {
                    continue;
                }
                CarTag carTag = new CarTag();
                carTag.setType(StringUtils.nullToEmpty(tag.styleType));
                carTag.setValue(StringUtils.nullToEmpty(tag.value));
                carTag.setId(tag.id);
                carTags.add(carTag);
            }
            likeCarBean.setModelTags(carTags);
        }
        carItemBean.setSummarizeLikeCarBean(likeCarBean);
        return carItemBean;
    }

    /**
     * Walks the adapter's own item list and sends a partial-update payload to each row of type 7,
     * so bound holders can refresh in place instead of rebinding fully.
     */
    public void notifyItemsWithPayload(String object) {
        if (view == null || view.getRecyclerView() == null)
            return;
        RecyclerView.Adapter adapter = view.getRecyclerView().getAdapter();
        if (adapter == null || !(adapter instanceof MultiTypeAdapter)) return;
        List modifyItems = ((MultiTypeAdapter) adapter).getItems();
        if (modifyItems == null || modifyItems.size() <= 0) return;
        for (int pos = 0; pos < modifyItems.size(); pos++) {
            Object o = modifyItems.get(pos);
            if (o == null || !(o instanceof MultiTypeSummarizeBaseBean)) {
                continue;
            }
            if (7 == ((MultiTypeSummarizeBaseBean) o).getSummarizeType()) {
                if (adapter != null) {
                    adapter.notifyItemChanged(pos, object);
                }
            }
        }
    }

    /**
     * Replaces the visible car style block with the rows for another group and scrolls to it. It
     * does nothing unless a car style block exists and sits before the first other row.
     */
    public void insertCarStyleItems(int group, String serialName, String remind) {
        // Built before any check, so a limited build refreshes moreItems even when the swap below
        // is skipped.
        Items insertPointItems = buildCarStyleItems(group, serialName, remind);
        int start = findFirstOtherIndex();
        int end = findFirstCarStyleIndex();
        if (start == -1 || end == -1) {
            return;
        }
        // Stops when the first non-car row comes before the first car style row, because the range
        // between them would not be the car block.
        if (start <= end) {
            return;
        }
        if (CollectionUtils.isEmpty(insertPointItems)) {
            return;
        }
        int insertSize = insertPointItems.size();
        // swap the current car style block [end, start) for the new items
        getItems().subList(end, start).clear();
        getItems().addAll(end, insertPointItems);
        // Computes the rebind count from the larger of the old and new block sizes, plus one.
        // Example: a 12-row block at 0 gives start 12; a 5-row build notifies 13 rows from 0, a
        // 20-row build notifies 21.
        if (start > insertSize) {
            start += 1;
        } else {
            start = insertSize + 1;
        }
        notifyRangeChanged(end, start);
        // Scrolls after notifying so the new block's first row is shown at the top.
        scrollToFirstCarStyle();
    }

    /**
     * Stores the car style groups, shows tab titles when any group has one, and appends the rows
     * for group 0; when the group list is empty the tab bar is hidden and nothing is appended.
     */
    public void applyCarStyleSummary(String tag, CarModelSummarizeBean summarizeBean, String serialId,
                                     String serialName, String remind, boolean loadMoreInfo) {
        if (summarizeBean == null) return;
        carListInfo = summarizeBean.getCarListInfoNew();
        // carListInfo is overwritten before this check, so an empty response also leaves later
        // insertCarStyleItems calls without groups to build.
        if (CollectionUtils.isEmpty(carListInfo)) {
            hideCarStyleTabs();
            return;
        }
        int size = carListInfo.size();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CarStyleSummaryBean bean = carListInfo.get(i);
            String title = bean.tab;
            if (!TextUtils.isEmpty(title)) {
                titles.add(title);
            }
        }
        if (!CollectionUtils.isEmpty(titles)) {
            showCarStyleTabsView();
            showCarStyleTabs(tag, titles);
        }
        // A null build, caused by a missing or malformed group, appends nothing while the tabs
        // stay shown.
        Items items = buildCarStyleItems(0, serialName, remind);
        if (items == null) {
            return;
        } else {
            getItems().addAll(items);
        }
    }

    /**
     * Appends the review section from the bean; the other arguments do not change the rows added.
     */
    public void applyKobeiReviews(String tag, CarModelSummarizeBean summarizeBean, String serialId,
                                  String serialName, String remind, boolean loadMoreInfo) {
        if (summarizeBean == null) return;
        addReviews(summarizeBean.getKobeiListBean());
    }

    /**
     * Appends the question section, tagging each shown answer with serialId.
     */
    public void applyQuestions(String tag, CarModelSummarizeBean summarizeBean, String serialId,
                               String serialName, String remind, boolean loadMoreInfo) {
        if (summarizeBean == null) return;
        addQuestions(summarizeBean.getQuestionInfo(), serialId);
    }

    /**
     * Appends the guess-you-like section when the bean carries exactly six liked cars.
     */
    public void applyGuessYouLike(String tag, CarModelSummarizeBean summarizeBean, String serialId,
                                  String serialName, String remind, boolean loadMoreInfo) {
        if (summarizeBean == null) return;
        addGuessYouLike(summarizeBean.getLikeInfo());
    }

    /**
     * Tags name load stages 1 to 6, each for either an initial load or a city change. A tag whose
     * stage is below the stage reached so far starts a new round, so the list is cleared first.
     * Example: after loadSummarizeData resets loadStage to 5, a stage 1 tag clears (1 < 5),
     * then stage 2 appends (2 < 1 is false). Sections therefore append in the order their tags
     * arrive.
     */
    public void onSummarizeData(String tag, Object o, String serialId,
                                String serialName, String remind, boolean loadMoreInfo) {
        // With loadMoreInfo the object is cast without a type check, its car style rows are
        // appended without clearing, the whole list is rebound, and dataLoaded is set.
        if (loadMoreInfo) {
            applyCarStyleSummary(tag, (CarModelSummarizeBean) o, serialId, serialName, remind, false);
            notifyAllChanged();
            setDataLoaded(true);
        } else if (o instanceof CarModelSummarizeBean) {
            if ("S_TAG_SUMMARIZE_INIT_DATA1".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE1".equals(tag)) {
                if (1 < loadStage) {
                    clearAll();
                }
                loadStage = 1;
                applyCarStyleSummary(tag, (CarModelSummarizeBean) o, serialId, serialName, remind, false);
            } else if ("S_TAG_SUMMARIZE_INIT_DATA2".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE2".equals(tag)) {
                if (2 < loadStage) {
                    clearAll();
                }
                loadStage = 2;
                applyKobeiReviews(tag, (CarModelSummarizeBean) o, serialId, serialName, remind, false);
            } else if ("S_TAG_SUMMARIZE_INIT_DATA3".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE3".equals(tag)) {
                if (3 < loadStage) {
                    clearAll();
                }
                loadStage = 3;
                applyQuestions(tag, (CarModelSummarizeBean) o, serialId, serialName, remind, false);
            } else if ("S_TAG_SUMMARIZE_INIT_DATA4".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE4".equals(tag)) {
                // Stages 4 and 6 compare with <=, so a repeat of the same stage also clears; they
                // add no rows of their own.
                if (4 <= loadStage) {
                    clearAll();
                }
                loadStage = 4;
            } else if ("S_TAG_SUMMARIZE_INIT_DATA5".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE5".equals(tag)) {
                if (5 < loadStage) {
                    clearAll();
                }
                loadStage = 5;
                applyGuessYouLike(tag, (CarModelSummarizeBean) o, serialId, serialName, remind, false);
            } else if ("S_TAG_SUMMARIZE_INIT_DATA6".equals(tag)
                    || "S_TAG_SUMMARIZE_CITY_CHANGE6".equals(tag)) {
                if (6 <= loadStage) {
                    clearAll();
                }
                loadStage = 6;
            }
            // Runs for every CarModelSummarizeBean, including one with an unrecognized tag, which
            // only rebinds; a non-bean object with loadMoreInfo false is ignored entirely.
            notifyAllChanged();
        }
    }

    /**
     * Reports whether any car id in the summary is missing from csIds. Example: ids a, b, c
     * against csIds a, c drops b and returns true; against a, b, c, d nothing is dropped and it
     * returns false. Returns false when either list is null or empty.
     */
    public boolean retainCarIds(CarModelSummarizeBean summarizeBean, ArrayList<String> csIds) {
        List<String> carIds = collectCarIds(summarizeBean);
        if (carIds != null && carIds.size() != 0) {
            if (csIds != null && csIds.size() != 0) {
                // retainAll trims a fresh local list, so only the returned flag matters and the
                // summary bean itself is unchanged.
                return carIds.retainAll(csIds);
            }
        }
        return false;
    }

    /**
     * Returns null for a null bean or an empty group list, otherwise every car id in tab, group
     * and car order, with null entries skipped.
     */
    private List<String> collectCarIds(CarModelSummarizeBean summarizeBean) {
        if (summarizeBean == null) return null;
        List<CarStyleSummaryBean> carListInfoNew = summarizeBean.getCarListInfoNew();
        if (carListInfoNew == null || carListInfoNew.size() == 0) {
            return null;
        }
        List<String> carIds = new ArrayList<>();
        for (CarStyleSummaryBean carStyleSummaryBean : carListInfoNew) {
            if (carStyleSummaryBean == null) continue;
            List<CarStyleSummaryBean.TabListBean> tabList = carStyleSummaryBean.tabList;
            if (tabList == null || tabList.size() == 0) continue;
            for (CarStyleSummaryBean.TabListBean tabListBean : tabList) {
                if (tabListBean == null || tabListBean.groupList == null) continue;
                for (CarStyleSummaryBean.TabListBean.GroupListBean group : tabListBean.groupList) {
                    if (group == null || group.carList == null) continue;
                    for (CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carListBean : group.carList) {
                        if (carListBean == null) continue;
                        // Duplicate ids and null carId values are added as they are.
                        carIds.add(carListBean.carId);
                    }
                }
            }
        }
        return carIds;
    }

}
