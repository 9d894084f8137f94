/*
 * Requests one page of gift-coupon orders for a fragment. The caller supplies the page index, the
 * page size is fixed at 20, and the shared CluesModel delivers the results to the view.
 */
package presenter2;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesFragment;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;

public class GiftCouponPresenter extends BasePresenter<BaseCluesFragment> {
    CluesModel cluesModel = CluesModel.getsInstance();

    public GiftCouponPresenter(BaseCluesFragment view) {
        super(view);
    }

    public void loadGiftCoupons(String event, int pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("pageIndex", pageIndex).put("pageSize", 20);
        cluesModel.getGiftCouponOrderList(event, params.getParams(), view);
    }
}
