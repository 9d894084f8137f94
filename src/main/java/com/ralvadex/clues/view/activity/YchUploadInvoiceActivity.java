/*
 * Collects an invoice photo, a name, a phone number and a vehicle frame number for an order, then
 * uploads them through OrderPresenter. Either photo frame opens the picture selector with request
 * code 188; onActivityResult keeps the chosen media, and refreshPhotoPreview stores the first path
 * and shows it. The upload button checks the photo, the name, the phone and its format, and the
 * frame number in that order, stopping with a toast at the first problem. It then starts the
 * upload and a loading dialog, which both TAG_UPLOAD callbacks close; an empty server message
 * counts as success and finishes with result 1001.
 */
package com.ralvadex.clues.view.activity;

import presenter2.OrderPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.MessageInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import presenter2.PhoneValidator;
import com.ralvadex.clues.utils.PictureSelectorHelper;
import com.ralvadex.clues.utils.AllCapsTransformation;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class YchUploadInvoiceActivity extends BaseCluesActivity {

    /**
     * Passed to uploadImageWithForm and compared in both request callbacks.
     */
    private static final String TAG_UPLOAD = "TAG_UPLOAD_YCH";
    @BindView(2131492912)
    ImageView back;
    @BindView(2131492904)
    FrameLayout cluesTitle;
    @BindView(2131492896)
    EditText cluesName;
    @BindView(2131492895)
    EditText cluesPhone;
    @BindView(2131492881)
    EditText cluesChejiaNum;
    @BindView(2131492902)
    FrameLayout cluesFlReupload;
    @BindView(2131492900)
    FrameLayout cluesFlPhoto;
    @BindView(2131492961)
    LinearLayout cluesLlPushPhoto;
    @BindView(2131493047)
    TextView cluesTvCheckInvoice;
    @BindView(2131492931)
    ImageView cluesIvInvoiceExample;
    @BindView(2131493091)
    TextView cluesTvUpload;
    @IntentParam("orderId")
    String orderId;
    @IntentParam("orderNum")
    String orderNum;
    /**
     * "1" applies only until injection runs, because the injector writes null when the extra is
     * missing.
     */
    @IntentParam("activeType")
    String activeType = "1";
    @IntentParam("dealerId")
    String dealerId;
    private Unbinder unbinder;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Set only by refreshPhotoPreview, and the upload button refuses to proceed while it is empty.
     */
    private String invoicePhotoPath;
    private Dialog invoiceExampleDialog;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a new OrderPresenter, separate from the presenter field that the upload
     * uses.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_ych_upload_invoice);
        // The unbinder is kept so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        setupVinInput();
        setupClickListeners();
    }

    private void setupVinInput() {
        // A transformation method changes only how the text is displayed, which is why the upload
        // uppercases the stored text on its own.
        cluesChejiaNum.setTransformationMethod(new AllCapsTransformation());
    }

    public static Intent newIntent(Context context, String orderNum, String orderId,
                                   String activeType, String dealerId) {
        Intent intent = new Intent(context, YchUploadInvoiceActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("activeType", activeType);
        intent.putExtra("dealerId", dealerId);//经销商id
        return intent;
    }

    private void setupClickListeners() {
        cluesTvCheckInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The router resolves a service path and method name with this activity as a
                // parameter, and the result is cast to Dialog. It is kept in a field so onDestroy
                // can dismiss it.
                invoiceExampleDialog = (Dialog) Router.callMethod()
                                           .setServicePath("ralvadex://draronoApp/automodel.core")
                                           .setMethodValue("getInvoiceExample")
                                           .addMethodParams("key_activity", YchUploadInvoiceActivity.this)
                                           .execute();
                invoiceExampleDialog.show();
            }
        });

        cluesFlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 188 must match the case in onActivityResult, or the chosen picture
                // is never read back.
                PictureSelectorHelper.openPictureSelector(YchUploadInvoiceActivity.this,
                        com.luck.picture.lib.config.PictureMimeType.ofImage(),
                        true, new ArrayList<LocalMedia>(),
                        2, 1, 1, 188);
            }
        });

        cluesFlReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the same arguments as the first pick, so choosing a new photo goes
                // through the same result path and replaces the old one.
                PictureSelectorHelper.openPictureSelector(YchUploadInvoiceActivity.this,
                        com.luck.picture.lib.config.PictureMimeType.ofImage(),
                        true, new ArrayList<LocalMedia>(),
                        2, 1, 1, 188);
            }
        });

        cluesTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is checked first, so a form with no photo shows only that toast, even
                // if other fields are also empty.
                if (StringUtils.isEmpty(invoicePhotoPath)) {
                    ToastUtils.show("请上传发票图片");
                    return;
                }
                String name = cluesName.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                String phone = cluesPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // This format check runs only after the emptiness check, so an empty phone gets
                // its own message.
                if (!PhoneValidator.isValidPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                String vinNo = cluesChejiaNum.getText().toString();
                if (StringUtils.isEmpty(vinNo)) {
                    ToastUtils.show("请输入车架号");
                    return;
                } else {
                    // The frame number is uppercased here, so the uploaded value matches the
                    // capitals shown on screen.
                    vinNo = vinNo.toUpperCase();
                }

                // With a null presenter nothing is sent and no loading dialog appears.
                if (!TextUtils.isEmpty(invoicePhotoPath) && presenter != null) {
                    ((OrderPresenter) presenter).uploadImageWithForm(TAG_UPLOAD, invoicePhotoPath,
                            orderId, orderNum, dealerId, activeType, phone, name, vinNo);
                    // The loading dialog is closed again in both onRequestSuccess and
                    // onRequestFail under TAG_UPLOAD.
                    LoadingDialogUtils.show(YchUploadInvoiceActivity.this, "上传中");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the earlier photo and path as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // An empty result keeps the previous selection. Otherwise the old list is
                    // cleared and replaced by the new one.
                    if (!CollectionUtils.isEmpty(selectList)) {
                        if (!CollectionUtils.isEmpty(selectedMedia)) {
                            selectedMedia.clear();
                        }
                        selectedMedia = selectList;
                        refreshPhotoPreview();
                    }
                    break;

                default:
                    break;
            }
        }
    }


    private void refreshPhotoPreview() {
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            cluesLlPushPhoto.setVisibility(View.GONE);
            cluesFlReupload.setVisibility(View.VISIBLE);
            cluesIvInvoiceExample.setVisibility(View.VISIBLE);
            // Only the first selected item becomes the upload path.
            invoicePhotoPath = selectedMedia.get(0).getPath();
            // The preview replaces the upload prompt and is drawn with 10 dp rounded corners.
            ImageLoaderFacade.load(invoicePhotoPath)
                    .radius(ResourceUtils.dp2px(10f)).into(cluesIvInvoiceExample);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed, so its window is not left attached to the destroyed
        // activity.
        if (unbinder != null) {unbinder.unbind();}
        if (invoiceExampleDialog != null && invoiceExampleDialog.isShowing()) {
            invoiceExampleDialog.dismiss();
            invoiceExampleDialog = null;
        }
    }

    public OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onRequestStart(String mark) {

    }

    @Override
    public void onRequestSuccess(String mark, Object data) {
        switch (mark) {
            case TAG_UPLOAD:
                LoadingDialogUtils.dismiss(YchUploadInvoiceActivity.this);
                // Data that is null or of another type closes the loader but shows no message, and
                // the screen stays open.
                if (null != data && data instanceof MessageInfoBean) {
                    String message = ((MessageInfoBean) data).getMessage();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.show("上传成功");
                        // Result code 1001 tells the calling screen that the upload succeeded. A
                        // non-empty message is shown instead, and the user stays here to retry.
                        setResult(1001);
                        finish();
                    } else {
                        ToastUtils.show(message);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String mark, Throwable error) {
        switch (mark) {
            case TAG_UPLOAD:
                LoadingDialogUtils.dismiss(YchUploadInvoiceActivity.this);
                // The throwable's own message is shown as the toast text.
                ToastUtils.show(error.getMessage());
                break;
        }
    }
}
