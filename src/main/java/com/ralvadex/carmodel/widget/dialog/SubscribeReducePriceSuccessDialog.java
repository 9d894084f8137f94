/*
 * Shows up to two dealers after a price-drop subscription succeeds and lets the user call one of
 * them. setDealers has to be called to fill the rows and to store the series and car ids that the
 * call request sends; until then, clicks on dealer rows do nothing. A dealer row or its ask-price
 * button builds a Router method call carrying the dealer's id and tel400 value along with the
 * current and last page names. The close button reports a click and dismisses the dialog. The
 * dialog sends no network request of its own.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.drarono.router.Router;

import java.util.List;

public class SubscribeReducePriceSuccessDialog extends Dialog {
    @BindView(R2.id.carmodel_dialog_title)
    TextView mTvTitle;
    @BindView(R2.id.carmodel_fl_open)
    FrameLayout mFlOpen;
    @BindView(R2.id.carmodel_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.carmodel_tv_top_car_price)
    TextView mTvTopCarPrice;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_top)
    TextView mTvTopReducePrice;
    @BindView(R2.id.carmodel_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.carmodel_tv_bottom_car_price)
    TextView mTvBottomCarPrice;
    @BindView(R2.id.carmodel_tv_reduce_notify_price_bottom)
    TextView mTvBottomReducePrice;
    @BindView(R2.id.carmodel_tv_open)
    TextView mTvOepn;
    /**
     * Taken from the first two entries passed to setDealers; a null dealer turns a click on its
     * row into a no-op.
     */
    private ReduceSubscribeBean.ListBean topDealer;
    private ReduceSubscribeBean.ListBean bottomDealer;

    private final Activity activity;
    private final String pageTag = "SubscribeReducePriceSuc";
    private String serialId;
    private String carId;

    public SubscribeReducePriceSuccessDialog(@NonNull Activity activity) {
        super(activity, R.style.carmodel_dialog);
        this.activity = activity;
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The content view is set before binding because ButterKnife searches the dialog's window. The
     * width comes from the same dimension resource the collect dialog uses.
     */
    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_subscribe_reduce_success, null, true);
        setContentView(contentView);

        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list leaves both dealers as they were after any earlier call, but the ids are still
     * stored and the rows rebound. A single entry clears bottomDealer and blanks its row right
     * here, because bindDealerViews only writes rows whose dealer is non-null. Entries after the
     * second are ignored.
     */
    public void setDealers(List<ReduceSubscribeBean.ListBean> dealers, String serialId, String carId) {
        if (!CollectionUtils.isEmpty(dealers)) {
            topDealer = dealers.get(0);
            if (dealers.size() > 1) {
                bottomDealer = dealers.get(1);
            } else {
                bottomDealer = null;
                mTvBottomCarName.setText("");
                mTvBottomCarPrice.setText("");
                mTvBottomReducePrice.setVisibility(View.INVISIBLE);
            }
        }
        this.serialId = serialId;
        this.carId = carId;

        bindDealerViews();
    }

    /**
     * A dealer's row and its ask-price button lead to the same call, and the annotation lists R2
     * ids while the body compares R.id values. The handler reports the region, then asks the
     * router's service path for callPhone with the activity, a fixed type of 1, an empty saler id,
     * and string values passed through StringUtils.nullToEmpty. The dialog stays open after the
     * call.
     */
    @OnClick({R2.id.carmodel_tv_open, R2.id.carmodel_rl_bottom_vend, R2.id.carmodel_rl_top_vend, R2.id.carmodel_tv_top_ask_price, R2.id.carmodel_tv_bottom_ask_price, R2.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.carmodel_tv_top_ask_price || i == R.id.carmodel_rl_top_vend) {
            if (topDealer != null) {
                EventReporter.trackRegionRefClick("400dianhua", serialId, "car_model", "jiangjiatanceng");
                Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone")
                        .addMethodParams("key_activity", activity)
                        .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                        .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                        .addMethodParams("key_type", 1)
                        .addMethodParams("key_id", StringUtils.nullToEmpty(topDealer.id))
                        .addMethodParams("key_salerId", "")
                        .addMethodParams("key_phone", StringUtils.nullToEmpty(topDealer.tel400))
                        .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn",  StringUtils.nullToEmpty("jiangjiatanceng"))
                        .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();
            }

        } else if (i == R.id.carmodel_tv_bottom_ask_price || i == R.id.carmodel_rl_bottom_vend) {
            if (bottomDealer != null) {
                EventReporter.trackRegionRefClick("400dianhua", serialId, "car_model", "jiangjiatanceng");
                Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone")
                        .addMethodParams("key_activity", activity)
                        .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                        .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                        .addMethodParams("key_type", 1)
                        .addMethodParams("key_id", StringUtils.nullToEmpty(bottomDealer.id))
                        .addMethodParams("key_salerId", "")
                        .addMethodParams("key_phone", StringUtils.nullToEmpty(bottomDealer.tel400))
                        .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn",  StringUtils.nullToEmpty("jiangjiatanceng"))
                        .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();
            }
        } else if (i == R.id.carmodel_iv_close) {
            // Closing reports through trackTitleClick, not the region click that the call buttons
            // use.
            EventReporter.trackTitleClick("jingxiaoshangtuijiantanchuangguanbi");
            dismiss();
        }
    }

    /**
     * The name view gets venderName and the view bound as the car-price field gets addr; a null
     * value shows as empty text. An empty downPrice makes the price view INVISIBLE, which keeps
     * the row's layout; otherwise the view shows that text.
     */
    private void bindDealerViews() {
        if (topDealer != null) {
            String carName = topDealer.venderName;
            String venderName = topDealer.addr;
            mTvTopCarName.setText(carName == null ? "" : carName);
            mTvTopCarPrice.setText(venderName == null ? "" : venderName);
            if (TextUtils.isEmpty(topDealer.downPrice)) {
                mTvTopReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvTopReducePrice.setVisibility(View.VISIBLE);
                mTvTopReducePrice.setText(topDealer.downPrice);
            }
        }
        if (bottomDealer != null) {
            String carName = bottomDealer.venderName;
            String venderName = bottomDealer.addr;
            mTvBottomCarName.setText(carName == null ? "" : carName);
            mTvBottomCarPrice.setText(venderName == null ? "" : venderName);
            if (TextUtils.isEmpty(bottomDealer.downPrice)) {
                mTvBottomReducePrice.setVisibility(View.INVISIBLE);
            } else {
                mTvBottomReducePrice.setVisibility(View.VISIBLE);
                mTvBottomReducePrice.setText(bottomDealer.downPrice);
            }
        }
    }
}
