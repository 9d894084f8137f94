/*
 * Declares the presenter calls and view callbacks of the receiving address screens. The
 * presenter's add, edit and delete calls each take the request fields as a map. Edit and delete
 * also carry an int position, matching the position that onEditSuccess and onDeleteSuccess
 * receive. loadAddressList has a showLoading flag, as does showAddressList.
 */
package presenter2;

import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;

import java.util.List;
import java.util.Map;

/**
 * The receiving addresses screens (the list, adding and editing one) and their presenter.
 */
public interface ReceiveAddressContract {
    interface ReceiveAddressPresenterContract {
        void saveNewAddress(Map<String, Object> params, ReceiveAddressListInfo info);

        void editAddress(Map<String, Object> params, int position, ReceiveAddressListInfo info);

        void deleteAddress(Map<String, Object> params, int position, int addressId);

        void loadAddressList(boolean showLoading);
    }

    interface AddNewAddressViewContract {
        void setLoading(boolean loading);

        void hideLoading();

        void onSaveSuccess(ReceiveAddressListInfo info);

        void onSaveFailed();

        void onEditSuccess(int position, ReceiveAddressListInfo info);

        void onEditFailed();

        void onDeleteSuccess(int position);

        void onDeleteFailed();

        void showNetworkError();

        void showMessage(String message);
    }

    interface AddressListViewContract {
        void showAddressList(List<ReceiveAddressListInfo> list, boolean showLoading);

        void showLoadError();

        void showNetworkError();
    }
}
