/*
 * Presenter for the ranking screen: it starts sales-list and share-info requests through the
 * shared RankSalesModel, passing the view along and registering each returned subscription with
 * addDisposable. It also resolves which entry of a filter popup is selected and what label to show
 * for it.
 */
package presenter2;

import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.RankSalesModel;
import com.ralvadex.carmodel.view.activity.RankListActivity;

import java.util.List;

public class RankListPresenter extends BasePresenter<RankListActivity> {

    RankSalesModel salesModel;

    public RankListPresenter(RankListActivity view) {
        super(view);
        salesModel = RankSalesModel.getsInstance();
    }

    public void loadSaleList(String type, int boardType) {
        addDisposable(salesModel.getCarSaleMonthList(type, ApiUrls4.carSaleMonthListUrl, boardType, view));
    }

    /**
     * Marks every entry whose key equals key as selected and clears the rest; the index of the
     * last match is stored, and with no match the earlier index is kept. Entry keys must be
     * non-null.
     */
    public void selectPopupItem(RankListPopupBean bean, String key) {
        List<RankListPopupBean.PopupBean> datas = bean.getList();
        for (int i = 0; i < datas.size(); i++) {
            RankListPopupBean.PopupBean popupItem = datas.get(i);
            if (popupItem.getKey().equals(key)) {
                popupItem.setSelected(true);
                bean.setSelect(i);
            } else {
                popupItem.setSelected(false);
            }
        }
    }

    /**
     * Returns the value of the first entry with this key; key "-1" and an unknown key both fall
     * back to the fixed price label.
     */
    public String getPopupValue(String key, RankListPopupBean bean) {
        List<RankListPopupBean.PopupBean> datas = bean.getList();
        for (int i = 0; i < datas.size(); i++) {
            RankListPopupBean.PopupBean popupItem = datas.get(i);
            if (popupItem.getKey().equals(key)) {
                if (key.equals("-1")) {
                    return "价格";
                }
                return popupItem.getValue();
            }
        }
        return "价格";
    }

    public void loadShareInfo(String rankingId) {
        addDisposable(salesModel.getShareInfo(rankingId, ApiUrls4.rankingShareInfoUrl, view));
    }
}
