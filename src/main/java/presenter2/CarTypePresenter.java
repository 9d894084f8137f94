/*
 * Loads the car types of one car series through the group-chat data source and shows them in a
 * view. Missing data and request errors each get their own view call.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.model.RongCarTyepBean;

import java.util.List;

public class CarTypePresenter extends DisposableGroup {

    private CarTypeView view;
    private GroupChatDataSource dataManager;

    public CarTypePresenter(CarTypeView view) {
        this.view = view;
        dataManager = new GroupChatDataSource();
    }

    public void loadCarTypes(long carSerialId) {
        dataManager.getCarTypes(carSerialId).subscribe(new ResultObserver<HttpResult<List<RongCarTyepBean>>>(this) {
            @Override
            public void handleSuccess(HttpResult<List<RongCarTyepBean>> listHttpResult) {
                // A null response, a non-success response and a success with null data all end in
                // setCarLoading(true). Only non-null data reaches showCarTypes, even when the list
                // is empty.
                if (listHttpResult != null && listHttpResult.isSuccess()) {
                    if (listHttpResult.data != null) {
                        List<RongCarTyepBean> carTyepBeans = listHttpResult.data;
                        view.showCarTypes(carTyepBeans);
                    } else {
                        view.setCarLoading(true);
                    }
                } else {
                    view.setCarLoading(true);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // A request error shows the empty state instead of the loading state.
                view.setEmptyVisible(true);
            }
        });
    }
}
