/*
 * A bottom-aligned, full-size dialog activity that lists form rows in a RecyclerView through
 * CluesAdapter. onCreate reads ids and titles from the intent, draws the form without a car row,
 * then requests the inquiry info. Success redraws the form with the car row on top; failure shows
 * the empty view. The adapter reports edits through the CardActionCallback, which stores the field
 * values and triggers a submit or a reload. submit validates, shows a loading dialog and calls the
 * subclass's send, whose result ends in a success dialog that closes the screen or in a toast.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueInquiryPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.CluesAdapter;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The half-screen clue forms (test drive, transaction price, special price): the car of the
 * inquiry info, name, phone, a submit button and the agreement, drawn as CluesAdapter rows. A
 * form checks the name, the phone and the agreement; each screen sends the rest its own way.
 */
public abstract class ClueFormDialogActivity extends BaseCluesActivity {
    /**
     * These tags tell the two request kinds apart in the shared onRequestSuccess and
     * onRequestFail; subclasses must pass them to their presenter calls.
     */
    static final String INQUIRY_INFO_TAG = "TAG_GET_INQUIRY_INFO";
    static final String SUBMIT_TAG = "TAG_CLUE_FORM_SUBMIT";

    RecyclerView cluesRlAskPriceDialog;
    RelativeLayout cluesEmpty;
    View cluesRlRoot;
    LinearLayout cluesLlContent;
    ImageView cluesIamgeviewClose;

    String serialId;
    String carId;
    String dealerId;
    String carTitle;
    String priceTitle;
    String carRegion;
    String cityId;
    /**
     * name starts as "" and phone as null; the adapter callbacks replace both, and each redraw
     * copies them back into the name and phone rows.
     */
    String name = "";
    String phone;
    /**
     * Starts true, so the agreement counts as accepted until the agreement row reports otherwise.
     */
    boolean agreementChecked = true;
    private CluesAdapter adapter;
    private Unbinder unbinder;

    /**
     * Each callback maps to one form field or action: showText carries the typed name,
     * bindEditText the phone, setLoading the agreement tick, onError a city id, trackEvent a newly
     * chosen serial and car, onShow the submit tap and onUrlOpen a reload; the remaining callbacks
     * do nothing.
     */
    final CardActionCallback listener = new CardActionCallback() {
        @Override
        public void showText(String text) {
            name = text;
        }

        @Override
        public void bindEditText(EditText editText, String text) {
            // A phone containing "*" is taken as a masked display, so
            // EditTextClearHelper.savedPhone is stored instead; for example, "138****1234" stores
            // savedPhone, while "13812341234" or an empty text is stored as typed.
            phone = !StringUtils.isEmpty(text) && text.contains("*") ? EditTextClearHelper.savedPhone : text;
        }

        @Override
        public void setLoading(boolean agree) {
            agreementChecked = agree;
        }

        @Override
        public void onError(String city) {
            cityId = city;
        }

        @Override
        public void trackEvent(String serialName, String serial, String car) {
            // Only stores the new ids; nothing is redrawn or reloaded until onUrlOpen calls
            // requestInfo.
            serialId = serial;
            carId = car;
        }

        @Override
        public void onShow() {
            submit();
        }

        @Override
        public void onUrlOpen(String url) {
            requestInfo();
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onTagClick(String tag) {
        }

        @Override
        public void bindTextView(TextView view) {
        }

        @Override
        public void showImage(String url, LinearLayout container, ImageView view) {
        }

        @Override
        public void onItemBound(int itemViewType, Object items, View view, int position) {
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // A subclass that swaps the presenter must also override requestInfo, because requestInfo
        // casts presenter to the type created here.
        return new ClueInquiryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("serialId");
        carId = getIntent().getStringExtra("carId");
        // A missing or empty dealer id becomes "", so subclasses never send null for it.
        dealerId = StringUtils.isEmpty(getIntent().getStringExtra("dealerId")) ? "" : getIntent().getStringExtra("dealerId");
        carTitle = getIntent().getStringExtra("ctitle");
        priceTitle = getIntent().getStringExtra("ptitle");
        carRegion = getIntent().getStringExtra("crgn");
        // Replaced whenever the form reports a city through onError.
        cityId = ConfigKeys.getAppId();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_form_dialog);
        unbinder = ButterKnife.bind(this);
        cluesRlAskPriceDialog.setLayoutManager(new LinearLayoutManager(this));
        cluesRlAskPriceDialog.setAdapter(getAdapter());
        // Taps outside the content fall through to the root and close the dialog.
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Setting even a null listener makes the content clickable, so taps inside it are consumed
        // and never reach the root's close handler.
        cluesLlContent.setOnClickListener(null);
        // Draws the name, phone, submit and agreement rows straight away; requestInfo's success
        // then redraws them with the car row.
        bindInfo(null);
        requestInfo();
    }

    /**
     * Created lazily, so onCreate's setAdapter and every bindInfo share one instance.
     */
    CluesAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CluesAdapter(this, listener);
        }
        return adapter;
    }

    void requestInfo() {
        ((ClueInquiryPresenter) presenter).loadInquiryInfo(serialId, carId, "", INQUIRY_INFO_TAG, this);
    }

    /**
     * The rows of the form; extraRows come between the car and the name.
     */
    void bindInfo(CluesInfoBean info) {
        // The list is rebuilt from scratch on each call, and each row carries its own type_id: 1
        // for the car, 2 name, 3 phone, 7 submit, 8 agreement.
        List<IBaseBean> items = new ArrayList<>();
        if (info != null) {
            GetCarInfoBean car = new GetCarInfoBean();
            car.setSerial(info.getSerial());
            car.setBrand(info.getBrand());
            car.setCar(info.getCar());
            car.type_id = 1;
            items.add(car);
        }
        addExtraRows(items);
        CluesUserInfo nameRow = new CluesUserInfo();
        nameRow.type_id = 2;
        nameRow.serialId = serialId;
        // Copying the current name and phone into the new rows keeps what the user already typed
        // when the info arrives and the form is redrawn.
        nameRow.name = name;
        items.add(nameRow);
        CluesUserInfo phoneRow = new CluesUserInfo();
        phoneRow.type_id = 3;
        phoneRow.serialId = serialId;
        phoneRow.phone = phone;
        items.add(phoneRow);
        CluesUserInfo submitRow = new CluesUserInfo();
        submitRow.type_id = 7;
        submitRow.commitText = getSubmitText();
        items.add(submitRow);
        CluesUserInfo agreementRow = new CluesUserInfo();
        agreementRow.type_id = 8;
        agreementRow.serialId = serialId;
        items.add(agreementRow);
        getAdapter().setItems(items);
    }

    /**
     * Subclass hook, empty here, so the base form has no rows between the car and the name.
     */
    void addExtraRows(List<IBaseBean> items) {
    }

    abstract String getSubmitText();

    /**
     * Sends the checked form under SUBMIT_TAG.
     */
    abstract void send();

    void submit() {
        // An invalid form returns before the loading dialog; a valid one shows it, and the
        // SUBMIT_TAG branches of onRequestSuccess and onRequestFail dismiss it.
        if (!CommonUtils.validateNameAndPhone(name, phone, agreementChecked)) {
            return;
        }
        LoadingDialogUtils.show(this, "");
        send();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (INQUIRY_INFO_TAG.equals(tag)) {
            // A success whose data is not a CluesInfoBean, null included, shows the empty view and
            // leaves the form as it was.
            if (data instanceof CluesInfoBean) {
                bindInfo((CluesInfoBean) data);
                cluesEmpty.setVisibility(View.GONE);
            } else {
                cluesEmpty.setVisibility(View.VISIBLE);
            }
        } else if (SUBMIT_TAG.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            // Saves the submitted phone and name in CluesBundle before the success dialog appears.
            BundleBuilder.of(CluesBundle.class).putString("CAR_CLUES_CAR_PARAMS_MOBILE", phone)
                    .putString("CAR_CLUES_CAR_PARAMS_CALL", name).commit();
            Dialog dialog = DialogBuilder.create().setTitle("提交成功").setMessage("请等待经销商答复")
                    .setButtons(new DialogButton() {
                        @Override
                        public String text() {
                            return "知道了";
                        }
                    }).build(this);
            // Not cancelable, and any dismissal finishes the activity, so closing the dialog also
            // closes the form.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (INQUIRY_INFO_TAG.equals(tag)) {
            cluesEmpty.setVisibility(View.VISIBLE);
        } else if (SUBMIT_TAG.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            // The form stays open with its contents, so the user can submit again.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * The outside tap goes through this method rather than calling finish directly.
     */
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is only set after setContentView in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
