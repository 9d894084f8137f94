/*
 * Shows a popup after a car series is collected, offering a price-drop subscription and up to two
 * dealer price-ask entries. show() displays the dialog, reports an exposure event and, for a
 * logged-in user, asks CarNotifyModel for the current subscription state. Results come back
 * through the CarModelView callbacks, which tell the two requests apart by their tags. The
 * subscribe button's text doubles as state: only the not-yet-subscribed label lets a click send
 * the add request, and a successful get or add rewrites it. showReducePrices fills the dealer rows
 * that the ask-price clicks read, and dismiss disposes requests still pending.
 */
package com.ralvadex.carmodel.widget.dialog;

import presenter2.CarModelView;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.bean.event.CarmodelCollectEvent;
import com.ralvadex.carmodel.model.CarNotifyModel;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeCollectSuccessDialog extends Dialog implements CarModelView {
    /**
     * Both tags are passed with their requests and compared in onRequestSuccess, since one
     * callback receives the results of the get and the add request.
     */
    private static final String TAG_GET_NOTIFY = "S_TAG_GET_NOTIFY";
    private static final String TAG_ADD_NOTIFY = "S_TAG_ADD_NOTIFY";
    @BindView(R2.id.carmodel_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.carmodel_tv_top_car_price)
    TextView mTvTopCarDealName;
    @BindView(R2.id.carmodel_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.carmodel_tv_bottom_car_price)
    TextView mTvBottomDealName;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_top)
    TextView mTvTopReducePrice;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_bottom)
    TextView mTvBottomReducePrice;
    @BindView(R2.id.carmodel_dialog_title)
    TextView mTvTitle;
    @BindView(R2.id.carmodel_collect_subscribe)
    TextView mTvCollect;
    @BindView(R2.id.carmodel_ll_reduce_container)
    LinearLayout mCarmodelLlReduceContainer;
    @BindView(R2.id.carmodel_ll_reduce_tip_container)
    LinearLayout mCarmodelLlReduceTipContainer;
    /**
     * Kept so dismiss can dispose requests still in flight; each is overwritten by the next
     * request of its kind.
     */
    private Disposable notifyAddRequest;
    private Disposable notifyGetRequest;

    private final String pageTag = "SubscribeReducePriceSuc";

    private String serialId;
    private String carId;
    /**
     * Set by showReducePrices from the first and second list entries; an ask-price click does
     * nothing while the matching bean is null.
     */
    private ReducePriceListBean.ReducePriceBean topPriceBean, bottomPriceBean;

    private final Activity activity;

    /**
     * smallRefer is stored as carId and sent with the add request and the ask-price intents. The
     * view is built here, so the bound fields exist before show or showReducePrices runs.
     */
    public SubscribeCollectSuccessDialog(@NonNull Activity activity, String serialId, String smallRefer) {
        super(activity, R.style.carmodel_dialog);
        this.activity = activity;
        this.serialId = serialId;
        this.carId = smallRefer;
        initView();
    }

    private void initView() {
        // Inflating with a null parent returns the layout root itself; the attach flag has no
        // effect without a parent.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_collect_success, null, true);
        setContentView(contentView);

        // Binding a Dialog looks its views up in the dialog's window, so this call has to follow
        // setContentView for the bound fields to be found.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width comes from a dimension resource, and the attributes must be written back with
        // setAttributes to take effect.
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the dialog first appears with the layout's default label, and
        // the text is corrected when the request answers.
        requestNotifyStatus(serialId);
        new EventReporter.Builder()
                .setType(Eventor.Type.CONTENT)
                .setCttitle("shoucangtanchuang")
                .setRefid(serialId)
                .setPid("car_model")
                .build().report();
    }

    /**
     * Receives serialId from show, despite the parameter name. When not logged in, no request is
     * made and the label is set straight to the text that lets a click subscribe.
     */
    private void requestNotifyStatus(String serialName) {
        if (ModuleRouter.isLoggedIn()) {
            notifyGetRequest = CarNotifyModel.getsInstance().getNotifyCar(TAG_GET_NOTIFY, serialName, "", 0, this);
        } else {
            mTvCollect.setText("订阅");
        }

    }

    @Override
    public void dismiss() {
        try {
            // super.dismiss runs first; any exception in this block is printed and not passed on
            // to callers such as the click handlers.
            super.dismiss();
            if (notifyAddRequest != null && !notifyAddRequest.isDisposed()) {
                notifyAddRequest.dispose();
            }

            if (notifyGetRequest != null && !notifyGetRequest.isDisposed()) {
                notifyGetRequest.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two or more entries: the dealer container is shown, the tip container's drawable is swapped
     * for a plain white colour, and entries 0 and 1 are stored and bound; later entries are
     * ignored. One entry: topPriceBean is stored but not bound, and the container is hidden while
     * the tip container gets the rounded-bottom drawable, the same as for an empty list. A bean
     * set by an earlier call stays in bottomPriceBean.
     */
    public void showReducePrices(List<ReducePriceListBean.ReducePriceBean> prices) {
        if (!CollectionUtils.isEmpty(prices)) {
            topPriceBean = prices.get(0);

            if (prices.size() > 1) {
                mCarmodelLlReduceContainer.setVisibility(View.VISIBLE);
                mCarmodelLlReduceTipContainer.setBackground(null);
                mCarmodelLlReduceTipContainer.setBackgroundColor(ResourceUtils.getColor(R.color.carmodel_white));
                bottomPriceBean = prices.get(1);
                bindPriceViews();
            } else {
                mCarmodelLlReduceTipContainer.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
                mCarmodelLlReduceContainer.setVisibility(View.GONE);
            }
        } else {
            mCarmodelLlReduceTipContainer.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
            mCarmodelLlReduceContainer.setVisibility(View.GONE);
        }

    }

    /**
     * The annotation takes R2 constants, while the body compares against the R.id values the views
     * carry at runtime. An ask-price click reports the region, starts the price-ask screen for
     * that row's dealer and closes the dialog. A subscribe click sends the add request only while
     * the label equals the not-yet-subscribed text, so it does nothing once the label reads as
     * subscribed.
     */
    @OnClick({R2.id.carmodel_collect_subscribe, R2.id.carmodel_tv_top_ask_price, R2.id.carmodel_tv_bottom_ask_price, R2.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.carmodel_tv_top_ask_price) {
            if (topPriceBean != null) {
                EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "shoucangtanchuang");
                activity.startActivity(PriceAskIntents.createPriceAskWithDealerIntent(activity, serialId, carId,
                        topPriceBean.getDealerID(), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "shoucangtanchuang"));
                dismiss();
            }

        } else if (i == R.id.carmodel_tv_bottom_ask_price) {
            if (bottomPriceBean != null) {
                EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "shoucangtanchuang");
                activity.startActivity(PriceAskIntents.createPriceAskWithDealerIntent(activity, serialId, carId,
                        bottomPriceBean.getDealerID(), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "shoucangtanchuang"));
                dismiss();
            }

        } else if (i == R.id.carmodel_iv_close) {
            EventReporter.trackRegionRefClick("guanbi", serialId, "car_model", "shoucangtanchuang");
            dismiss();
        } else if (i == R.id.carmodel_collect_subscribe) {
            if (mTvCollect.getText().toString().equals("订阅")) {
                EventReporter.trackRegionRefClick("dingyue", serialId, "car_model", "shoucangtanchuang");
                notifyAddRequest = CarNotifyModel.getsInstance().addNotifyCar(TAG_ADD_NOTIFY, serialId, carId, 0, this);
            }
        }
    }

    /**
     * Each bean that is present fills its row. The name is the serial name, year and car name
     * joined by single spaces, so S, Y and C give "S Y C". A dealer name D shows as "4S-D", and an
     * empty dealer name leaves the view blank. An empty favorable price makes the price view
     * INVISIBLE, which keeps its space in the row.
     */
    private void bindPriceViews() {
        if (topPriceBean != null) {
            String carName = String.format("%s %s %s", topPriceBean.getSerialName(), topPriceBean.getYear(), topPriceBean.getCarName());
            String venderName = topPriceBean.getDealerName();
            mTvTopCarName.setText(TextUtils.isEmpty(carName) ? "" : carName);
            mTvTopCarDealName.setText(TextUtils.isEmpty(venderName) ? "" : "4S-" + venderName);
            if (TextUtils.isEmpty(topPriceBean.getFavorablePrice())) {
                mTvTopReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvTopReducePrice.setVisibility(View.VISIBLE);
                mTvTopReducePrice.setText(topPriceBean.getFavorablePrice());
            }
        }
        if (bottomPriceBean != null) {
            String carName = String.format("%s %s %s", bottomPriceBean.getSerialName(), bottomPriceBean.getYear(), bottomPriceBean.getCarName());
            String venderName = bottomPriceBean.getDealerName();
            mTvBottomCarName.setText(TextUtils.isEmpty(carName) ? "" : carName);
            mTvBottomDealName.setText(TextUtils.isEmpty(venderName) ? "" : "4S-" + venderName);
            if (TextUtils.isEmpty(bottomPriceBean.getFavorablePrice())) {
                mTvBottomReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvBottomReducePrice.setVisibility(View.VISIBLE);
                mTvBottomReducePrice.setText(bottomPriceBean.getFavorablePrice());
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // For the status query, 0 sets the subscribed label and 1 sets the not-subscribed label;
        // any other status or data type leaves the text unchanged.
        if (TAG_GET_NOTIFY.equals(tag)) {
            if (data instanceof ReduceNotifyBean) {
                ReduceNotifyBean bean = (ReduceNotifyBean) data;
                if (bean.status == 0) {
                    mTvCollect.setText("已订阅");
                } else if (bean.status == 1) {
                    mTvCollect.setText("订阅");
                }
            }
        } else if (TAG_ADD_NOTIFY.equals(tag)) {
            if (data instanceof ReduceSubscribeBean) {
                // Only status 0 changes the button and sends CarmodelCollectEvent(0) to the
                // default EventBus through post. Any other status leaves everything as it was.
                if (((ReduceSubscribeBean) data).status == 0) {
                    mTvCollect.setText("已订阅");
                    EventBus.getDefault().post(new CarmodelCollectEvent(0));
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Shows the throwable's message when either request fails; the button label is left as it
        // was.
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public boolean canReceive() {
        // True only while the dialog is showing and its activity isn't finishing.
        return isShowing() && !activity.isFinishing();
    }
}
