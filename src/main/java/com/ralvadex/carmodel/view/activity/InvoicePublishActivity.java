/*
 * Runs an invoice upload form. The user picks an invoice photo, which is previewed and uploaded
 * through InvoicePublishPresenter2, and the recognized date, dealer name and amount prefill the
 * editable fields. Car and city come back from separately launched picker screens as JSON extras,
 * and the date comes from a popup; each choice is shown on screen and also passed to the
 * presenter's setters before submitInvoice is called. Network answers come back by tag through
 * onRequestSuccess and onRequestFail, which branch on the three TAG constants. The tip text is
 * requested once in onCreate, and both back paths go through a confirmation dialog.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.KeyboardUtil;
import presenter2.InvoicePublishPresenter2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePublishTipBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.PhotoPicker;
import com.ralvadex.carmodel.widget.dialog.CarInvoiceExampleDialog;
import com.ralvadex.carmodel.widget.popupwindow.ChooseDateYMDPopup;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche/UploadInvoice", name = "上传发票页", module = "draronoApp")
public class InvoicePublishActivity extends BaseCarModelActivity {

    @BindView(R2.id.carmodel_invoice_back)
    ImageView carmodelInvoiceBack;
    @BindView(R2.id.carmodel_tv_push_invoice)
    TextView carmodelTvPushInvoice;
    @BindView(R2.id.carmodel_ll_content)
    LinearLayout carmodelLlContent;
    @BindView(R2.id.carmodel_ll_choose_car)
    LinearLayout carmodelLlChooseCar;
    @BindView(R2.id.carmodel_ll_choose_city)
    LinearLayout carmodelLlChooseCity;
    @BindView(R2.id.carmodel_tv_choose_car)
    TextView carmodelTvChooseCar;
    @BindView(R2.id.carmodel_tv_choose_city)
    TextView carmodelTvChooseCity;
    @BindView(R2.id.carmodel_ll_choose_date)
    LinearLayout carmodelLlChooseDate;
    @BindView(R2.id.carmodel_tv_choose_date)
    TextView carmodelTvChooseDate;
    @BindView(R2.id.carmodel_ll_choose_merchant)
    LinearLayout carmodelLlChooseMerchant;
    @BindView(R2.id.carmodel_tv_choose_merchant)
    EditText carmodelTvChooseMerchant;
    @BindView(R2.id.carmodel_ll_choose_invoce)
    LinearLayout carmodelLlChooseInvoce;
    @BindView(R2.id.carmodel_tv_choose_invoce)
    EditText carmodelTvChooseInvoce;
    @BindView(R2.id.carmodel_ll_push_photo)
    LinearLayout carmodelLlpushphoto;
    @BindView(R2.id.carmodel_fl_title)
    FrameLayout carmodelFlTitle;
    @BindView(R2.id.carmodel_fl_content)
    FrameLayout carmodelFlContent;
    @BindView(R2.id.carmodel_iv_invoice_example)
    ImageView carmodelIvInvoiceExample;
    @BindView(R2.id.carmodel_fl_reupload)
    FrameLayout carmodelFlReupload;
    @BindView(R2.id.carmodel_tv_invoice_upload)
    TextView carmodelTvInvoiceUpload;
    @BindView(R2.id.carmodel_tv_check_invoice)
    TextView carmodelTvCheckInvoice;
    @BindView(R2.id.carmodel_scroll_root)
    NestedScrollView carmodelScrollRoot;
    @BindView(R2.id.carmodel_tv_invoice_tip)
    TextView carmodelTvInvoiceTip;

    /**
     * Holds the binding from ButterKnife.bind in onCreate so that onDestroy can release the bound
     * views.
     */
    private Unbinder unbinder;
    private InputMethodManager inputMethodManager;

    /**
     * Latest picker result. It is replaced as a whole whenever a non-empty selection comes back;
     * its first item is the one previewed, and the whole list is handed to the upload call.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Serves both as the result key the city picker is told to use and as the extra key read back
     * in onActivityResult.
     */
    private static final String EXTRA_PUBLISH_CITY = "KEY_PUBLISH_CITY";
    private static final String TAG_UPLOAD_IMAGE = "uploadImage";
    private static final String INVOICE_OCR_KEY = "YOUR_INVOICE_UPLOAD_KEY";
    private static final String TAG_SAVE_INVOICE = "save_invoce";
    /**
     * Used as the extra key under which the car picker returns its JSON car, not as a network tag.
     */
    private static final String TAG_SELECT_INVOICE = "selectinvoice";
    /**
     * Request codes that onActivityResult uses to tell which picker answered. The photo picker
     * instead uses the literal 188 on both sides.
     */
    private static final int REQUEST_CHOOSE_CAR = 41901;
    private static final int REQUEST_CHOOSE_CITY = 41902;
    private static final String TAG_GET_UPLOAD_TIP = "S_TAG_GET_UPLOAD_TIP";
    /**
     * Created on the first tap of the example link and reused afterwards. onDestroy dismisses it
     * if it is still showing.
     */
    private CarInvoiceExampleDialog invoiceExampleDialog;

    /**
     * Both presenter hooks build a fresh InvoicePublishPresenter2 bound to this activity. The rest
     * of the class casts the inherited presenter field to that type before calling it.
     */
    @Override
    public BasePresenter createPresenter() {
        return createInvoicePresenter();
    }

    @Override
    public Object getPresenter() {
        return createInvoicePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // setupListeners touches the views. The tip request goes out last, and its answer returns
        // under TAG_GET_UPLOAD_TIP.
        setContentView(R.layout.carmodel_activity_invoice_publish);
        unbinder = ButterKnife.bind(this);
        // The listeners include the text watchers that copy typed price and dealer into the
        // presenter.
        setupListeners();
        ((InvoicePublishPresenter2) presenter).loadTransactionPrice(TAG_GET_UPLOAD_TIP);
    }

    /**
     * Wires the two editable fields so the presenter always mirrors their text, and makes
     * scrolling dismiss the soft keyboard.
     */
    private void setupListeners() {
        carmodelTvChooseInvoce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including setText calls made from a recognition result.
                // The presenter therefore gets the value here even when onRequestSuccess also sets
                // it directly. Bold marks a filled field and plain text an empty one.
                String price = s.toString();
                ((InvoicePublishPresenter2) presenter).setPrice(price);
                if (price != null && price.length() > 0) {
                    carmodelTvChooseInvoce.getPaint().setFakeBoldText(true);
                } else {
                    carmodelTvChooseInvoce.getPaint().setFakeBoldText(false);
                }
            }
        });
        carmodelTvChooseMerchant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the price field: the dealer text goes to the presenter on each
                // change, and boldness follows whether it is empty.
                String merchant = s.toString();
                ((InvoicePublishPresenter2) presenter).setDealer(merchant);
                if (merchant != null && merchant.length() > 0) {
                    carmodelTvChooseMerchant.getPaint().setFakeBoldText(true);
                } else {
                    carmodelTvChooseMerchant.getPaint().setFakeBoldText(false);
                }
            }
        });

        // Any scroll of the form closes the keyboard, so the keyboard never stays over fields the
        // user has scrolled away from.
        carmodelScrollRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hideKeyboard();
            }
        });

    }

    /**
     * Decides what an amount keystroke may add, given the text already present in dest. It returns
     * a replacement, "" to reject the keystroke, or null when no limit applies. For example, a
     * first "." on an empty field becomes "0.".
     */
    private CharSequence filterAmountInput(CharSequence source, Spanned dest) {

        /*
            输入第一位为'.'自动补0
         */
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }

        /*
            数字最多输入7位，小数点后面为2位
         */
        if (dest.toString().contains(".")) {
            // number is the index of the dot, note is the length of the dot plus its decimals, and
            // d is the count of integer digits. For "123.4": number 3, note 2, d 3, so the
            // keystroke is accepted. For "12.34", note is 3, so any further input is rejected.
            int number = dest.toString().indexOf(".");
            int note = dest.toString().substring(number).length();
            int d = dest.toString().substring(0, number).length();
            if (note == 3) {//已经输入小数点后2位
                return "";
            } else if (d >= 7) {//输入大于7位
                return "";
            }
        } else {
            // Without a dot, seven digits is the cap. "1234567" rejects the next digit, even
            // though the dot itself would also be refused at that length.
            if (dest.toString().length() >= 7) {
                return "";
            }
        }
        return null;
    }

    /**
     * Builds a new presenter on each call, so callers get separate instances rather than a shared
     * one.
     */
    public InvoicePublishPresenter2 createInvoicePresenter() {
        return new InvoicePublishPresenter2(this);
    }


    /**
     * One handler for every tappable view, branching on the view id. The choose_invoce,
     * choose_merchant and content rows are bound but take no action here, because their EditTexts
     * are typed into directly.
     */
    @OnClick({R2.id.carmodel_iv_invoice_example, R2.id.carmodel_invoice_back, R2.id.carmodel_tv_push_invoice, R2.id.carmodel_fl_reupload, R2.id.carmodel_tv_check_invoice, R2.id.carmodel_ll_push_photo, R2.id.carmodel_ll_choose_car, R2.id.carmodel_ll_choose_city,
            R2.id.carmodel_ll_choose_date, R2.id.carmodel_ll_choose_invoce, R2.id.carmodel_ll_choose_merchant, R2.id.carmodel_ll_content})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.carmodel_ll_choose_car) {
            // The result returns to onActivityResult under REQUEST_CHOOSE_CAR, with the car as
            // JSON under the TAG_SELECT_INVOICE extra.
            startActivityForResult(CarSelectorActivity.createIntent(this, "", TAG_SELECT_INVOICE, 3, 1, 1), REQUEST_CHOOSE_CAR);
        } else if (id == R.id.carmodel_ll_choose_city) {
            // The chosen city returns as JSON under EXTRA_PUBLISH_CITY, with request code
            // REQUEST_CHOOSE_CITY.
            startActivityForResult(CityChooseNavigator.createCityChooseIntent(this, "", EXTRA_PUBLISH_CITY, 1), REQUEST_CHOOSE_CITY);
        } else if (id == R.id.carmodel_ll_choose_date) {
            final ChooseDateYMDPopup chooseDateYMDPopup = new ChooseDateYMDPopup(InvoicePublishActivity.this);
            chooseDateYMDPopup.setListener(new ChooseDateYMDPopup.OnYmdSelectListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    // Month and day are joined without zero padding, so single-digit values stay
                    // one character wide in both the label and the presenter's date.
                    String date = year + "-" + month + "-" + day;
                    carmodelTvChooseDate.setText(date);
                    carmodelTvChooseDate.getPaint().setFakeBoldText(true);
                    ((InvoicePublishPresenter2) presenter).setPurchaseDate(year + "-" + month + "-" + day);
                }
            });
            // The popup is given the presenter's current purchase date, which may come from
            // recognition or from an earlier pick.
            chooseDateYMDPopup.showWithDate(((InvoicePublishPresenter2) presenter).getPurchaseDate(), carmodelFlContent);
        } else if (id == R.id.carmodel_ll_choose_invoce) {
        } else if (id == R.id.carmodel_ll_choose_merchant) {
        } else if (id == R.id.carmodel_ll_content) {
        } else if (id == R.id.carmodel_ll_push_photo) {
            // Opens the image picker with request code 188, which onActivityResult matches. A new
            // empty list is passed each time, so no earlier selection is carried into the picker.
            EventReporter.trackClick("shangchuananniu");
            PhotoPicker.openPicker(this, PictureMimeType.ofImage(), true, new ArrayList<LocalMedia>(), 2, 1, 1, 188);
        } else if (id == R.id.carmodel_tv_check_invoice) {
            EventReporter.trackClick("fapiaoshili");
            // Built lazily on first use; later taps reuse the same dialog.
            if (invoiceExampleDialog == null) {
                invoiceExampleDialog = new CarInvoiceExampleDialog(this);
            }
            invoiceExampleDialog.show();
        } else if (id == R.id.carmodel_fl_reupload || id == R.id.carmodel_iv_invoice_example) {
            // Re-upload and tapping the preview image both reopen the same picker. The new result
            // replaces selectedMedia and triggers a fresh upload.
            EventReporter.trackClick("chongxinshangchuan");
            PhotoPicker.openPicker(this, PictureMimeType.ofImage(), true, new ArrayList<LocalMedia>(), 2, 1, 1, 188);
        } else if (id == R.id.carmodel_tv_push_invoice) {
            // The outcome comes back under TAG_SAVE_INVOICE: success closes the page, and failure
            // toasts the error.
            EventReporter.trackClick("xiayibu");
            ((InvoicePublishPresenter2) presenter).submitInvoice(TAG_SAVE_INVOICE, this);
        } else if (id == R.id.carmodel_invoice_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results fill the form. Cancelled pickers leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_CAR:
                    // A missing intent leaves the car unset. A JSON string that parses to null is
                    // ignored the same way by the bean check below.
                    if (data == null) {
                        return;
                    }
                    String carDetail = data.getStringExtra(TAG_SELECT_INVOICE);
                    ThreeLevelCarBean bean = GsonUtils.getGson().fromJson(carDetail, ThreeLevelCarBean.class);

                    if (bean != null) {
                        //设置车型id
                        String carId = "" + bean.getCarId();
                        ((InvoicePublishPresenter2) presenter).setCarModel(carId);
                        //设置车系id
                        String serialId = "" + bean.getSerialId();
                        ((InvoicePublishPresenter2) presenter).setSerialId(serialId);

                        // Prefixing "" turns the year into text. For serial S, year Y and car C,
                        // the label reads "S Y款 C".
                        String year = "" + bean.getYear();
                        String serialName = bean.getSerialName();
                        String carName = bean.getCarName();
                        carmodelTvChooseCar.setText(serialName+" "+year+"款 "+carName);
                        carmodelTvChooseCar.getPaint().setFakeBoldText(true);
                    }
                    break;
                case REQUEST_CHOOSE_CITY:
                    // The city's short name is shown, while its cityId is what the presenter
                    // receives.
                    String cityString = data.getStringExtra(EXTRA_PUBLISH_CITY);
                    CommonCityBean cityBean = GsonUtils.getGson().fromJson(cityString, CommonCityBean.class);
                    if (cityBean == null) {
                        return;
                    }
                    // A missing short name becomes "", so the label is blanked instead of showing
                    // the text "null".
                    if (cityBean.shortName == null) {
                        cityBean.shortName = "";
                    }
                    carmodelTvChooseCity.setText(cityBean.shortName);
                    carmodelTvChooseCity.getPaint().setFakeBoldText(true);
                    String cityId = cityBean.cityId;
                    ((InvoicePublishPresenter2) presenter).setCity(cityId);
                    break;
                // Photo picker result. An empty or missing selection keeps the current image and
                // triggers no upload.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(selectList)) {
                        // The old list is cleared, then the field is pointed at the new list.
                        // refreshInvoiceImage reads that new list.
                        selectedMedia.clear();
                        selectedMedia = selectList;
                        refreshInvoiceImage();
                    }
                    break;
            }
        } else if (resultCode == 1011) {
            // A result code of 1011 from any launched screen, whatever the request code, closes
            // this page and shows the success toast.
            finish();
            ToastUtils.show("提交成功\n我们会尽快审核");
        }
    }

    /**
     * With media present, hides the upload prompt, previews the first image with rounded corners,
     * shows a loading dialog and starts the upload. With no media, it restores the prompt instead.
     */
    private void refreshInvoiceImage() {

        if (!CollectionUtils.isEmpty(selectedMedia)) {
            carmodelLlpushphoto.setVisibility(View.GONE);
            carmodelIvInvoiceExample.setVisibility(View.VISIBLE);
            ImageLoaderFacade.load(selectedMedia.get(0).getPath())
                    .corners(ResourceUtils.dpToPx(10))
                    .into(carmodelIvInvoiceExample);

            // This loading dialog is dismissed in both onRequestSuccess and onRequestFail under
            // TAG_UPLOAD_IMAGE, so each upload must end in exactly one of them.
            LoadingDialogUtils.show(this, "正在识别 ...");
            ((InvoicePublishPresenter2) presenter).uploadInvoiceImage(this,
                    TAG_UPLOAD_IMAGE,
                    1,
                    INVOICE_OCR_KEY,
                    InvoicePublishActivity.this, selectedMedia);
            // The form is revealed as soon as the upload starts, so it is visible whether
            // recognition later succeeds or fails.
            carmodelLlContent.setVisibility(View.VISIBLE);
        } else {
            carmodelLlpushphoto.setVisibility(View.VISIBLE);
            carmodelIvInvoiceExample.setVisibility(View.GONE);
        }

    }


    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Routes each finished request by its tag. A tag other than the three constants is ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_UPLOAD_IMAGE:
                LoadingDialogUtils.dismiss(this);
                // After any upload answer, the re-upload control replaces the example-invoice
                // link.
                carmodelFlReupload.setVisibility(View.VISIBLE);
                carmodelTvCheckInvoice.setVisibility(View.GONE);
                // Each recognized field overwrites both its view and the presenter. A missing
                // value is written as "", so nothing from a previous image survives.
                if (result != null && result instanceof PictureUrlBeen) {

                    PictureUrlBeen been = (PictureUrlBeen) result;
                    String invoiceTime = been.invoiceTime;
                    if (!StringUtils.isEmpty(invoiceTime)) {
                        carmodelTvChooseDate.setText(invoiceTime);
                        carmodelTvChooseDate.getPaint().setFakeBoldText(true);
                        ((InvoicePublishPresenter2) presenter).setPurchaseDate(invoiceTime);
                    } else {
                        carmodelTvChooseDate.setText("");
                        // The date stays bold even when cleared, unlike the text fields, whose
                        // watchers turn bold off when they are emptied.
                        carmodelTvChooseDate.getPaint().setFakeBoldText(true);
                        ((InvoicePublishPresenter2) presenter).setPurchaseDate("");
                    }

                    String salesOrganizationName = been.salesOrganizationName;
                    if (!StringUtils.isEmpty(salesOrganizationName)) {
                        carmodelTvChooseMerchant.setText(salesOrganizationName);
                        ((InvoicePublishPresenter2) presenter).setDealer(salesOrganizationName);
                    } else {
                        carmodelTvChooseMerchant.setText("");
                        ((InvoicePublishPresenter2) presenter).setDealer("");
                    }

                    String amountAndTax = been.amountAndTax;
                    if (!StringUtils.isEmpty(amountAndTax)) {
                        // The recognized amount is divided by 10000 and kept to two decimals. For
                        // example, "235000" becomes 23.5, shown and stored as "23.50". A value
                        // that parseDoubleSafe cannot read goes through the same formatting.
                        double d = CommonUtils.parseDoubleSafe(amountAndTax) / 10000.0;
                        carmodelTvChooseInvoce.setText(String.format("%.2f", d));
                        ((InvoicePublishPresenter2) presenter).setPrice(String.format("%.2f", d));
                    } else {
                        carmodelTvChooseInvoce.setText("");
                        ((InvoicePublishPresenter2) presenter).setPrice("");
                    }
                    ((InvoicePublishPresenter2) presenter).setInvoiceImage(been.imgUrl);
                    // Runs after the other fields are filled and only fills the city if it is
                    // still blank.
                    fillDefaultCity();
                }
                break;
            case TAG_SAVE_INVOICE:
                // A successful submit shows the toast and closes the page without another
                // confirmation.
                ToastUtils.show("提交成功 我们会尽快审核");
                finish();
                break;
            case TAG_GET_UPLOAD_TIP:
                // The tip line is shown only when the returned title is non-empty. Otherwise it
                // stays hidden, as it does on failure.
                if (result instanceof InvoicePublishTipBean) {
                    InvoicePublishTipBean invoicePublishTipBean = (InvoicePublishTipBean) result;
                    String diyiyetitle = invoicePublishTipBean.getDiyiyetitle();
                    if (StringUtils.isEmpty(diyiyetitle)) {
                        carmodelTvInvoiceTip.setVisibility(View.GONE);
                    } else {
                        carmodelTvInvoiceTip.setVisibility(View.VISIBLE);
                        carmodelTvInvoiceTip.setText(diyiyetitle);
                    }
                }
                break;
        }
    }

    /**
     * Fills the city only when its label is empty, so a city the user already chose is never
     * overwritten. The label and the id come from two separate AppInfoUtils values.
     */
    private void fillDefaultCity() {
        if (TextUtils.isEmpty(carmodelTvChooseCity.getText().toString())) {
            carmodelTvChooseCity.setText(AppInfoUtils.getTertiaryConfig());
            carmodelTvChooseCity.getPaint().setFakeBoldText(true);
            ((InvoicePublishPresenter2) presenter).setCity(AppInfoUtils.getPrimaryConfig());
        }
    }

    /**
     * Hides the keyboard through the window's decor view, so it works whichever field currently
     * has focus.
     */
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getWindow().getDecorView());
    }

    /**
     * Mirrors the success branches for failures. A failed upload clears the image on the presenter
     * but still shows the preview, the re-upload control and the form, so the user can fill the
     * fields by hand.
     */
    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case TAG_UPLOAD_IMAGE:
                LoadingDialogUtils.dismiss(this);
                ((InvoicePublishPresenter2) presenter).setInvoiceImage("");
                fillDefaultCity();
                carmodelIvInvoiceExample.setVisibility(View.VISIBLE);
                carmodelFlReupload.setVisibility(View.VISIBLE);
                carmodelTvCheckInvoice.setVisibility(View.GONE);
                carmodelLlpushphoto.setVisibility(View.GONE);
                carmodelLlContent.setVisibility(View.VISIBLE);
                // Shows the throwable's message as is. In contrast, a failed save falls back to a
                // fixed text when there is no message.
                ToastUtils.show(t.getMessage());
                break;
            case TAG_SAVE_INVOICE:
                ToastUtils.show(t.getMessage() == null ? "上传失败" : t.getMessage());
                break;
            case TAG_GET_UPLOAD_TIP:
                carmodelTvInvoiceTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both the system back key and the title back icon end here. The first button closes the page,
     * and the second only dismisses the dialog, which keeps the form intact.
     */
    @Override
    public void onBackPressed() {

        DialogBuilder.builder()
                .setMessage("确定要放弃上传吗")
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "放弃";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                InvoicePublishActivity.this.finish();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "继续上传";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();

                            }
                        };
                    }
                })
                .setContext(this)
                .show();
    }

    /**
     * Releases the ButterKnife bindings and drops the example dialog, dismissing it first if it is
     * showing, so that it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (invoiceExampleDialog != null) {
            if (invoiceExampleDialog.isShowing()) {
                invoiceExampleDialog.dismiss();
            }
            invoiceExampleDialog = null;
        }
    }
}
