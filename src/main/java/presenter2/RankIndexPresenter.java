/*
 * Presenter for the sales ranking screen: it starts month-sales and share-info requests through
 * the RankSalesModel singleton, keeping only the returned Disposable via addDisposable, and
 * manages the selection state and display text of a popup's key/value list.
 */
package presenter2;

import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSalesModel;
import com.ralvadex.carmodel.view.fragment.RankIndexFragment;

import java.util.List;

public class RankIndexPresenter extends BasePresenter<RankIndexFragment> {

    RankSalesModel salesModel;

    public RankIndexPresenter(RankIndexFragment view) {
        super(view);
        salesModel = RankSalesModel.getsInstance();
    }

    public void loadMonthSales(String urlParams, int dataType) {
        addDisposable(salesModel.getCarSaleMonthList(urlParams, ApiUrls4.carSaleMonthListUrl,
                dataType, view));
    }

    /**
     * Marks the entry whose key equals key as selected and clears the rest; setSelect takes the
     * index of the last match and is left unchanged when nothing matches.
     */
    public void selectPopupItem (RankListPopupBean rankListPopupBean, String key) {
        List<RankListPopupBean.PopupBean> list = rankListPopupBean.getList();
        for (int i = 0; i < list.size(); i++) {
            RankListPopupBean.PopupBean bean = list.get(i);
            if (bean.getKey().equals(key)) {
                bean.setSelected(true);
                rankListPopupBean.setSelect(i);
            } else {
                bean.setSelected(false);
            }
        }
    }

    /**
     * Returns the value of the first entry with this key, but the fixed label "价格" for key "-1" or
     * when no key matches.
     */
    public String getPopupValue(String key, RankListPopupBean bean) {
        List<RankListPopupBean.PopupBean> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            RankListPopupBean.PopupBean popupBean = list.get(i);
            if (popupBean.getKey().equals(key)) {
                if (key.equals("-1")) {
                    return "价格";
                }
                return popupBean.getValue();
            }
        }
        return "价格";
    }

    public void loadShareInfo(String userParams) {
        addDisposable(salesModel.getShareInfo(userParams, ApiUrls4.rankingShareInfoUrl, view));
    }
}
