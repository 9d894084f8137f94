/*
 * Drives order actions for a CarModelView: loading details, uploading a compressed image with
 * order fields, paying, refunding and cancelling. The detail, pay, refund and cancel calls build a
 * RequestParams2 map with chained put calls. They hand the caller-supplied CarModelView to the
 * model. The two upload methods send a multipart file plus text/plain parts and use the inherited
 * view instead. Each call registers its subscription with addDisposable, and the shared CluesModel
 * reference is the only state declared here.
 */
package presenter2;

import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.ImageCompressor;
import com.ralvadex.clues.api.RequestParams2;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<CarModelView> {

    CluesModel cluesModel =CluesModel.getsInstance();

    public OrderPresenter(CarModelView carModelView) {
        super(carModelView);
    }

    //获取订单详情
    public void loadOrderDetail(String userId, String orderNo, String orderId, String activeType, CarModelView carModelView) {
        RequestParams2 requestParams =new RequestParams2();
        // Each put returns the builder, so the fields are chained; longitude and latitude are read
        // from LocationHelper when the call is made.
        requestParams.put("orderId",orderId).put("orderNum",orderNo).put("longitude",LocationHelper.getLongitude()).put("latitude",LocationHelper.getLatitude())
                .put("cityId", ConfigKeys.getAppSecret()).put("activeType",activeType);
        // The carModelView argument, not the inherited view, is handed to the model.
        addDisposable(cluesModel.get_order_detail(userId,requestParams.getParams(),carModelView));
    }

    //上传图片
    public void uploadImage(String userId, String imagePath, String orderId, String orderNo,String dealerId,String activeType) {
        // Any exception in this block is caught and printed, whether from compression, file
        // handling, part creation or the model call. A failed upload sends no request and nothing
        // is thrown to the caller.
        try {
            // The picture is compressed first, and the part is built from the compressed path, so
            // its filename is that of the compressed copy.
            String comImagePath = ImageCompressor.compressPicture(imagePath);
            File file = new File(comImagePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("orderId", createTextBody(orderId));
            map.put("orderNum", createTextBody(orderNo));
            map.put("dealerId", createTextBody(dealerId));
            map.put("activeType", createTextBody(activeType));
            addDisposable(cluesModel.postUploadImage(userId,filePart, map,view));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same upload as uploadImage with mobile, userName and vin added as text parts, vin under
     * RequestParamKeys.VIN; failures are likewise caught and printed.
     */
    public void uploadImageWithForm(String userId, String imagePath, String orderId, String orderNo,String dealerId,String activeType
            ,String mobile,String userName,String vin) {
        try {
            String comImagePath = ImageCompressor.compressPicture(imagePath);
            File file = new File(comImagePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("orderId", createTextBody(orderId));
            map.put("orderNum", createTextBody(orderNo));
            map.put("dealerId", createTextBody(dealerId));
            map.put("activeType", createTextBody(activeType));
            map.put("mobile", createTextBody(mobile));
            map.put("userName", createTextBody(userName));
            map.put(RequestParamKeys.VIN, createTextBody(vin));
            addDisposable(cluesModel.postUploadImage(userId,filePart, map,view));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wraps a form value as a text/plain body so it can sit in the part map that postUploadImage
     * receives.
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    //支付
    public void payOrder(String userId,String dealerId,String activeType,String orderId,String orderNo,int payId,
                         CarModelView carModelView){
        RequestParams2 requestParams =new RequestParams2();
        // dealerId is sent under "activeId" and payId under "payType", so the keys differ from the
        // parameter names.
        requestParams.put("orderId",orderId).put("orderNum",orderNo).put("activeId",dealerId).put("activeType",
                activeType).put("payType",payId);
        addDisposable(cluesModel.orderPay(userId,requestParams.getParams(),carModelView));
    }

    //退款
    public void refundOrder(String userId,String activeType,String orderId,String orderNo,CarModelView carModelView){
        RequestParams2 requestParams =new RequestParams2();
        // Refund and cancel send the same three fields and differ only in the model method called.
        requestParams.put("orderId",orderId).put("orderNum",orderNo).put("activeType",
                activeType);
        addDisposable(cluesModel.refund(userId,requestParams.getParams(),carModelView));

    }

    //取消订单
    public void cancelOrder(String uid,String activeType,String orderId,String orderNo,CarModelView carModelView){
        RequestParams2 requestParams =new RequestParams2();
        requestParams.put("orderId",orderId).put("orderNum",orderNo).put("activeType",
                activeType);
        addDisposable(cluesModel.cancel(uid,requestParams.getParams(),carModelView));

    }
}
