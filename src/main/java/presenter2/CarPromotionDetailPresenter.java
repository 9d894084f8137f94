/*
 * Loads one promotion's detail through CarDealerModel and turns the response into an ordered list
 * of multi-type rows for an adapter. requestDetail sends the news ID under the caller's tag.
 * bindDetail is then given the response and either puts the loading view into its empty state or
 * rebuilds the rows. Rows come in a fixed order: header, favourable conditions, a titled
 * description, then one row per car. The last bound response is kept for later reads through
 * getDetailBean.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapter;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight50TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeFavourableConditionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarPromotionDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class CarPromotionDetailPresenter extends BasePresenter<CarPromotionDetailFragment> {
    /**
     * Rows handed out by getItems. bindDetail clears and refills this list in place, so
     * notifyDataSetChanged shows the new rows only if the adapter holds this same instance.
     */
    private Items items = new Items();
    private final CarDealerModel carDealerModel;
    private PromotionDetailResponseBean promotionDetail;

    public CarPromotionDetailPresenter(CarPromotionDetailFragment view) {
        super(view);
        this.carDealerModel = CarDealerModel.getsInstance();
    }

    public Items getItems() {
        return items;
    }

    /**
     * Sends newsId as the only parameter. The view is passed to the model together with the tag.
     */
    public void requestDetail(String sTag,String newsId){
        RequestParams2 params = new RequestParams2();
        params.put("newsId", newsId);
        addDisposable(carDealerModel.getPromotionDetail(sTag, params.getValues(), view));
    }

    /**
     * A null response, missing news info or an empty news title shows the empty state with a
     * message and an exit label. In those cases the rows and the stored detail are left untouched.
     */
    public void bindDetail(Loading loading, PromotionDetailResponseBean carDetail, MultiTypeItemAdapter adapter) {
        if (null == carDetail) {
            loading.setStatus(Loading.Status.EMPTY,"暂无促销信息","退出");
        } else {
            PromotionDetailResponseBean.NewsInfoBean newsInfoBean = carDetail.getNewsInfo();
            if (newsInfoBean == null || TextUtils.isEmpty(newsInfoBean.getNewsTitle())) {
                loading.setStatus(Loading.Status.EMPTY,"暂无促销信息","退出");
            } else {
                // The detail is stored before the rows are cleared, so getDetailBean matches what
                // is shown.
                setDetailBean(carDetail);
                getItems().clear();
                // News info was already checked as non-null above. The vendor info is attached to
                // the header only when it is present.
                if (carDetail.getNewsInfo() != null) {
                    MultiTypeCarPromotionDetailHeaderBean multiTypeCarPromotionBean = new MultiTypeCarPromotionDetailHeaderBean();
                    if (carDetail.getNewsInfo() != null) {
                        multiTypeCarPromotionBean.setNewsInfo(carDetail.getNewsInfo());
                    }
                    if (carDetail.getVendorInfo() != null) {
                        multiTypeCarPromotionBean.setVendorBean(carDetail.getVendorInfo());
                    }
                    getItems().add(multiTypeCarPromotionBean);
                }

                // The conditions row is added only when at least one part has content: a non-empty
                // consumption list, a non-empty premises list, or non-empty other-favour text.
                if (carDetail.favorable != null && (
                        !CollectionUtils.isEmpty(carDetail.favorable.collocationConsumption)
                                || !CollectionUtils.isEmpty(carDetail.favorable.preferentialPremises)
                                || !TextUtils.isEmpty(carDetail.favorable.otherFavor))) {

                    MultiTypeFavourableConditionBean bean = new MultiTypeFavourableConditionBean();
                    bean.setFavorable(carDetail.favorable);
                    getItems().add(bean);
                }

                // Adds a fixed title row followed by the description row built from the news info.
                if (carDetail.getNewsInfo() != null) {
                    MultiTypeCommonTitleHeight50TextBean multiTypeCommonTitleHeight50TextBean = new MultiTypeCommonTitleHeight50TextBean();
                    MultiTypeCarPromotionDescriptionBean multiTypeCarPromotionDescriptionBean = new MultiTypeCarPromotionDescriptionBean();
                    multiTypeCommonTitleHeight50TextBean.setTitle("活动说明");
                    multiTypeCarPromotionDescriptionBean.setNewsInfoBean(carDetail.getNewsInfo());
                    getItems().add(multiTypeCommonTitleHeight50TextBean);
                    getItems().add(multiTypeCarPromotionDescriptionBean);
                }

                // Adds one row per car in response order. A null or empty list adds none.
                if (carDetail.getCarList() != null && carDetail.getCarList().size() > 0) {
                    List<PromotionDetailResponseBean.CarListBean> carList = carDetail.getCarList();
                    for (int i = 0; i < carList.size(); i++) {
                        MultiTypePromotionDetailCarItemBean multiTypePromotionDetailCarItemBean = new MultiTypePromotionDetailCarItemBean();
                        multiTypePromotionDetailCarItemBean.setBean(carList.get(i));
                        getItems().add(multiTypePromotionDetailCarItemBean);
                    }
                }

                // Uses a full refresh because the list was cleared and rebuilt.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public PromotionDetailResponseBean getDetailBean() {
        return promotionDetail;
    }

    public void setDetailBean(PromotionDetailResponseBean detailBean) {
        this.promotionDetail = detailBean;
    }

}
