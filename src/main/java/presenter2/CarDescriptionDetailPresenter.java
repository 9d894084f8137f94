/*
 * Turns a car description detail response into the flat item list that a multi-type list shows,
 * and forwards load, follow and vote requests to the description-list and summarize models, with
 * the activity as the callback. showDetail must run before updateVoteUp, because it stores the
 * response that the vote update edits. Each showDetail call replaces both the items and the stored
 * response.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款详情页Presenter
 */
public class CarDescriptionDetailPresenter extends BasePresenter<CarDescriptionListDetailActivity> {
    private final CarDescriptionListModel descriptionListModel;
    private final SummarizeModel summarizeModel;
    /**
     * Live list returned by getItems. Each showDetail call clears and refills it instead of
     * replacing it.
     */
    private List<IBaseBean> items = new ArrayList<>();
    private CarDescriptionDetailResponseBean detailBean;

    public CarDescriptionDetailPresenter(CarDescriptionListDetailActivity view) {
        super(view);
        descriptionListModel = CarDescriptionListModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }

    /**
     * 获取所有数据
     */
    public void loadAllData(String carId, String estData) {
        descriptionListModel.getAllData(carId, estData, view);
    }

    /**
     * 关注
     */
    public void concernUser(String UUID, Activity activity, int authType) {
        addDisposable(summarizeModel.concernUser(UUID, authType, activity, view));
    }

    /**
     * Clears first so a second response does not stack on the first. Then it rebuilds the items
     * and keeps the response for later vote updates.
     */
    public void showDetail(CarDescriptionDetailResponseBean detailResponseBean) {
        items.clear();
        addDetailItems(detailResponseBean);
        setDetailBean(detailResponseBean);
    }

    /**
     * Produces one header item wrapping the whole response. Then, for each content entry, it adds
     * a feature item holding the remark followed by a style item holding the car info, so two
     * entries give five items. getContent() must not be null, and a null or empty list leaves only
     * the header.
     */
    private void addDetailItems(CarDescriptionDetailResponseBean detailResponseBean) {
        MultiTypeCarListDetailItemBean detailItemBean = new MultiTypeCarListDetailItemBean();
        detailItemBean.descriptionDetailResponseBean = detailResponseBean;
        items.add(detailItemBean);
        List<CarDescriptionDetailResponseBean.ContentBean.ListBean> listBeans = detailResponseBean.getContent().getList();
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                CarDescriptionDetailResponseBean.ContentBean.ListBean listBean = listBeans.get(i);
                MultiTypeCarListDetailCarFeatureItemBean featureItemBean = new MultiTypeCarListDetailCarFeatureItemBean();
                MultiTypeCarDescriptionDetailStyleBean styleBean = new MultiTypeCarDescriptionDetailStyleBean();
                String remark = listBean.getRemark();
                CarModelCommonStyleBean infoBean = listBean.getCarInfo();
                featureItemBean.remark = remark;
                styleBean.carInfo = infoBean;
                items.add(featureItemBean);
                items.add(styleBean);
            }
        }
    }

    public List<IBaseBean> getItems() {
        return items;
    }

    public CarDescriptionDetailResponseBean getDetailBean() {
        return detailBean;
    }

    private void setDetailBean(CarDescriptionDetailResponseBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * 点赞和点踩
     *
     * @param contentId  内容id
     * @param contentTyp 内容类型
     * @param estimate   评价
     */
    public void votePraise(String targetId, int contentId, int contentTyp, int estimate, String targetName) {
        // Parameters use the shared ParamKeys names. occurTime is the current time in
        // milliseconds, and the authorId key carries targetName.
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.bizId, contentId);
        params.put(ParamKeys.bizType, contentTyp);
        params.put("userId", UserInfoProvider.getUserLevel());
        params.put("UserName", UserInfoProvider.getUserName());
        params.put(ParamKeys.client, (3));
        params.put(ParamKeys.estimate, (estimate));
        params.put(ParamKeys.occurTimeCamel, System.currentTimeMillis());
        params.put(ParamKeys.authorId, targetName);
        addDisposable(descriptionListModel.setPraiseAndTread(targetId, ApiUrls4.estimateSetAltUrl, params.getValues(), view));
    }

    /**
     * 更新详情赞
     *
     * @param vote true：点赞了，false：未点赞
     */
    public void updateVoteUp(boolean vote) {
        // Needs a response stored by showDetail first. Sets the vote flag and moves ups by exactly
        // one, so 10 becomes 11 on true or 9 on false; the previous flag is not checked. A
        // response without dynamic data is left unchanged.
        CarDescriptionDetailResponseBean responseBean = getDetailBean();
        CarDescriptionDetailResponseBean.DynamicData dynamicData = responseBean.getDynamicData();
        if (dynamicData != null) {
            int ups = dynamicData.getUps();
            if (vote) {
                dynamicData.setVoteUp(true);
                ups++;
            } else {
                dynamicData.setVoteUp(false);
                ups--;
            }
            dynamicData.setUps(ups);
        }
    }
}
