/*
 * Loads the gift dealers list for a car series and an activity. It sends the series, activity id
 * and type, takes the city id from ConfigKeys.getAppId(), and passes the request to addDisposable.
 */
package presenter2;

import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;

public class GiftDealersPresenter extends BasePresenter<BaseCluesActivity> {
    CluesModel cluesModel = CluesModel.getsInstance();

    public GiftDealersPresenter(BaseCluesActivity view) {
        super(view);
    }

    public void loadGiftDealers(String eventId,String serialId,String activeId,String type) {
        RequestParams2 params = new RequestParams2();
        // These calls can be chained because put returns an object that accepts further put calls.
        params.put("serialId",serialId).put("cityId", ConfigKeys.getAppId())
                .put("activeId",activeId).put("activeType",type);
        addDisposable(cluesModel.getGiftDealersList(eventId,params.getParams(),view));
    }
}
