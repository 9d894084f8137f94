/*
 * Handles the receiving address screens: adding, editing and deleting addresses through one view
 * contract, and loading the list through another. Each constructor fills only one of the two view
 * fields, so a presenter built for the add/edit view must only be used for save, edit and delete,
 * and one built for the list view only for loadAddressList. Edit and delete also keep the stored
 * default address in AccountHelper in step with the server. List errors are reported, and they are
 * shown only when no cached copy exists under "personal_receive_address".
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.ErrorReporter;

import java.util.List;
import java.util.Map;

/**
 * 说明: 收获地址 Presenter
 */
public class ReceiveAddressPresenter extends DisposableManager
        implements ReceiveAddressContract.ReceiveAddressPresenterContract{
    /**
     * Only one of these two fields is set, depending on which constructor ran; the other stays
     * null, and calling into it throws NullPointerException.
     */
    private ReceiveAddressContract.AddNewAddressViewContract addEditView;
    private ReceiveAddressContract.AddressListViewContract listView;

    private AddressRepository model;

    public ReceiveAddressPresenter(ReceiveAddressContract.AddNewAddressViewContract view) {
        this.addEditView = ResourceUtils.checkNotNull(view, "SaveNewAddressContract.AddNewAndEidtAddressView");
        model = new AddressRepository();
    }

    public ReceiveAddressPresenter(ReceiveAddressContract.AddressListViewContract view){
        this.listView = ResourceUtils.checkNotNull(view,"SaveNewAddressContract.GetAddressListView");
        model = new AddressRepository();
    }

    @Override
    public void saveNewAddress(Map<String, Object> params, final ReceiveAddressListInfo info) {
        // Save and edit call setLoading(false) before their request, while delete passes true.
        addEditView.setLoading(false);
        model.addAddress(params)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        HttpResult<Object> httpResult = (HttpResult<Object>) result;
                        onSaveResult(httpResult);
                    }

                    private void onSaveResult(HttpResult<Object> result){
                        // Both branches hide the loading state before reporting, so the indicator
                        // is cleared whatever the outcome.
                        if(result.isSuccess()){
                            addEditView.hideLoading();
                            addEditView.onSaveSuccess(info);
                        }else {
                            addEditView.hideLoading();
                            addEditView.onSaveFailed();
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        addEditView.hideLoading();
                        // Save treats being offline as a network error, while edit and delete
                        // check only for NetworkErrorException.
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            addEditView.showNetworkError();
                        }else {
                            addEditView.showMessage(error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void editAddress(Map<String, Object> params,final int position,final ReceiveAddressListInfo info) {
        addEditView.setLoading(false);
        model.modifyAddress(params)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        HttpResult<Object> httpResult = (HttpResult<Object>) result;
                        onEditResult(httpResult);
                    }

                    private void onEditResult(HttpResult<Object> result){
                        if(result.isSuccess()){
                            addEditView.hideLoading();
                            addEditView.onEditSuccess(position,info);
                            // The view is notified before the default address is synced. A
                            // defaultAddress of 1 marks info as the default and stores its string
                            // form. Otherwise, if the stored default has the same id, it is
                            // cleared with "". For example, editing id 7 to non-default while the
                            // stored default is 7 clears it, but if the stored default is 9 it
                            // stays.
                            if (info.defaultAddress == 1){
                                info.setDefault(true);
                                AccountHelper.saveDefaultAddress(info.toString());
                            }else {
                                ReceiveAddressListInfo defaultAddress = AccountHelper.getDefaultAddress();
                                if (defaultAddress != null && defaultAddress.getId() == info.getId()){
                                    AccountHelper.saveDefaultAddress("");
                                }
                            }
                        }else {
                            addEditView.hideLoading();
                            addEditView.onEditFailed();
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        addEditView.hideLoading();
                        // Offline state is not checked here, so an offline failure of another
                        // exception type shows its message instead.
                        if(error instanceof NetworkErrorException){
                            addEditView.showNetworkError();
                        }else {
                            addEditView.showMessage(error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteAddress(Map<String, Object> params,final int position,final int addressId) {
        addEditView.setLoading(true);
        model.removeAddress(params)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        HttpResult<Object> httpResult = (HttpResult<Object>) result;
                        onDeleteResult(httpResult);
                    }

                    private void onDeleteResult(HttpResult<Object> result){
                        if(result.isSuccess()){
                            addEditView.hideLoading();
                            addEditView.onDeleteSuccess(position);
                            ReceiveAddressListInfo defaultAddress = AccountHelper.getDefaultAddress();
                            // Deleting the address that is stored as the default, matched by id,
                            // clears the stored default.
                            if (defaultAddress != null && defaultAddress.getId() == addressId){
                                AccountHelper.saveDefaultAddress("");
                            }
                        }else {
                            addEditView.hideLoading();
                            addEditView.onDeleteFailed();
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        addEditView.hideLoading();
                        if(error instanceof NetworkErrorException){
                            addEditView.showNetworkError();
                        }else {
                            addEditView.showMessage(error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadAddressList(final boolean showLoading) {
        model.getAddressList()
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        // A raw cast: the list arrives wrapped in a CacheResult, and its inner
                        // type is not checked.
                        CacheResult<HttpResult<List<ReceiveAddressListInfo>>> cacheResult = (CacheResult) result;
                        onAddressListResult(cacheResult);
                    }

                    private void onAddressListResult(CacheResult<HttpResult<List<ReceiveAddressListInfo>>> cacheResult){
                        // A null CacheResult produces no view call; a null or failed inner result
                        // shows the load error.
                        if(cacheResult!=null){
                            HttpResult<List<ReceiveAddressListInfo>> result = cacheResult.getData();
                            if(result != null && result.isSuccess()){
                                listView.showAddressList(result.data,showLoading);
                            }else {
                                listView.showLoadError();
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable error) {
                        // Every error is reported first, whatever happens to the view afterwards.
                        ErrorReporter.report(error);
                        // errors are only shown when no cached list exists
                        if(!RxCacheProvider.getInstance().hasCache("personal_receive_address")){
                            // With no cached list, being offline or a NetworkErrorException gives
                            // showNetworkError; any other error gives showLoadError.
                            if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                                listView.showNetworkError();
                            }else {
                                listView.showLoadError();
                            }
                        }
                    }
                });
    }
}
