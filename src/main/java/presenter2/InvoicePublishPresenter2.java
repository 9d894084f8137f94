/*
 * Backs the invoice publish form: the activity stores each picked field through setters, and
 * getters turn null into "". submitInvoice checks the fields in a fixed order, shows a toast for
 * the first one missing and stops. Once all are present, it packs them into a map and starts the
 * final publish screen with it. Image upload and the transaction price lookup are sent to their
 * models, and the results go to the given listener or the activity.
 */
package presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.InvoicePublishModel;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.view.activity.InvoicePublishActivity;
import com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

public class InvoicePublishPresenter2 extends BasePresenter<InvoicePublishActivity> {
    public boolean uploading = false;
    private final InvoicePublishModel publishModel;
    private String invoiceImage;
    private String serialId;
    private String carModel;
    private String city;
    private String purchaseDate;
    private String price;
    private String dealer;

    public InvoicePublishPresenter2(InvoicePublishActivity view) {
        super(view);
        publishModel = new InvoicePublishModel();
    }

    /**
     * A null or empty list does nothing; from a larger selection, only the first image is
     * uploaded.
     */
    public void uploadInvoiceImage(Context context, String tagName, int uploadType, String idCode, CarModelView request, List<LocalMedia> medias) {
        if (!CollectionUtils.isEmpty(medias)) {
            LocalMedia media = medias.get(0);//只上传第一张图片
            addDisposable(publishModel.uploadImages(context, tagName, uploadType, idCode, request,media));
        }
    }

    /**
     * The checks run in the order image, car model, city, date, dealer, price. The serial id is
     * not checked and may be sent as "". The txtPrice and requestHandler arguments are not read.
     */
    public void submitInvoice(String txtPrice, RequestListener requestHandler) {
        String imageName = getInvoiceImage();
        if (TextUtils.isEmpty(imageName)) {
            ToastUtils.show("请上传发票图片");
            return;
        }

        if (TextUtils.isEmpty(getCarModel())) {
            ToastUtils.show("请选择车型");
            return;
        }

        if (TextUtils.isEmpty(getCity())) {
            ToastUtils.show("请选择城市");
            return;
        }

        if (TextUtils.isEmpty(getPurchaseDate())) {
            ToastUtils.show("请选择购车日期");
            return;
        }

        String dealerContent = getDealer();
        if (TextUtils.isEmpty(dealerContent)) {
            ToastUtils.show("请填购车商家");
            return;
        }

        String price = getPrice();
        // The price must parse to more than zero; for example "0" or "-1" stops with the price
        // toast.
        if (TextUtils.isEmpty(price) || CommonUtils.parseDoubleSafe(price) <= 0) {
            ToastUtils.show("请填写发票价格");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("serialId", getSerialId());
        map.put(RequestParams2.trimIdCamel, getCarModel());
        map.put(RequestParams2.purchaseCityId, getCity());
        map.put(RequestParams2.purchaseTime, getPurchaseDate());
        map.put(RequestParams2.purchaseShopName, getDealer());
        // 价格以万元填写，换算成元
        float wpPrice = 0;
        try {
            // Example: "12.5" becomes 125000.0 and is sent as "125000.0". If parsing throws, the
            // value stays 0 and "0.0" is sent.
            wpPrice = Float.parseFloat(getPrice()) * 10000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put(RequestParams2.invoicePrice, wpPrice + "");
        map.put(RequestParams2.invoiceImage, getInvoiceImage());
        InvoicePublishFinalActivity.start(view, map);
    }

    /**
     * Like every getter here, this returns "" in place of null, so the TextUtils.isEmpty checks
     * cover both cases.
     */
    public String getInvoiceImage() {
        return invoiceImage == null ? "" : invoiceImage;
    }

    public void setInvoiceImage(String imgName) {
        this.invoiceImage = imgName;
    }

    public void setPurchaseDate(String date) {
        this.purchaseDate = date;
    }

    public String getPurchaseDate() {
        return purchaseDate == null ? "" : purchaseDate;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String currentCity) {
        this.city = currentCity;
    }

    public String getSerialId() {
        return  serialId == null? "":serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getCarModel() {
        return carModel == null? "": carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }


    public String getDealer() {
        return dealer == null ? "":dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price == null ? "":price;
    }

    /**
     * Uses the shared TransactionPriceModel instance with fixed type 2; the result goes to the
     * activity.
     */
    public void loadTransactionPrice(String objectId) {
        addDisposable(TransactionPriceModel.getsInstance().getResData(objectId, 2, view));
    }
}
