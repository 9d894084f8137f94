/*
 * A row, 56dp high, that shows every coupon of the given promotion activities as small text chips
 * in one container and, on a tap, routes the user to the matching activity flow. setData records
 * which activity kinds occur (yipai becomes 1 for type 1, yichehui becomes 2 for type 2) and keeps
 * the list and series id. onViewClicked reads that state later, so a tap before setData navigates
 * nowhere. With both kinds present, the whole list goes as JSON to a bottom dialog through the
 * router. With one kind, login is checked first, then gotoYiPai or gotoDraroNoHui builds an Intent
 * through the router and starts it.
 */
package com.ralvadex.carmodel.bean;

import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.List;

public class GiftCouponSummaryView extends RelativeLayout {
    /**
     * This container receives the coupon chips and is also one of the two click targets handled by
     * onViewClicked.
     */
    @BindView(2131494301)
    LinearLayout mCluesLlContainer;
    /**
     * The flags hold 1 and 2, not booleans, and onViewClicked tests those exact values, so the
     * type-2 flag must hold 2.
     */
    int yipai = 0;
    int yichehui = 0;
    private Context mContext;
    private List<GiftCouponBigBean> mList;
    private String mSerialId;

    public GiftCouponSummaryView(Context context) {
        super(context);
        initView(context);
    }

    public GiftCouponSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Called by both constructors, so a view built in code and one built from XML get the same
     * setup.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.carmodel_gift_coupon_summary_item_view, this);
        // Sets full-width layout params with a 56dp height on the view itself.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dp(56.0F));
        setLayoutParams(params);
        // Binding must come after inflate, because it looks up views inside the inflated layout
        // and would not find them earlier.
        ButterKnife.bind(this);
    }

    public void setData(List<GiftCouponBigBean> list, String serialId) {
        // A null or empty list returns before anything is reset, so the previous chips, flags,
        // list and series id stay as they were.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Resetting the flags keeps a reused view from carrying over an activity kind from an
        // earlier list.
        yipai = 0;
        yichehui = 0;
        mList = list;
        mSerialId = serialId;
        // 一拍即合1 易车惠2
        mCluesLlContainer.removeAllViews();
        // Each bean's couponList is read directly, not through getCouponList, so a null list is
        // caught by the isEmpty check below. Beans of a type other than 1 or 2 set no flag, but
        // their coupons still become chips.
        for (GiftCouponBigBean bean : list) {
            List<GiftCouponBean> couponList = bean.couponList;
            int type = bean.type;
            if (type == 1) {
                yipai = 1;
            } else if (type == 2) {
                yichehui = 2;
            }
            if (!CollectionUtils.isEmpty(couponList)) {
                for (GiftCouponBean couponBean : couponList) {
                    TextView tv = (TextView) ResourceUtils.inflate(getContext(), R.layout.carmodel_gift_coupon_summary_sub_item_view, null);
                    // Example: for couponType 1 the chip shows couponTip as is. Otherwise amount
                    // "50" and name "X" give "50元X", and the null-safe getters keep a missing part
                    // from printing as "null".
                    if (1 == couponBean.couponType) {
                        tv.setText(couponBean.getCouponTip());
                    } else {
                        tv.setText(couponBean.getCouponAmount() + "元" + couponBean.getCouponName());
                    }
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The 8dp right margin spaces the chips apart.
                    p.rightMargin = ResourceUtils.dp(8.0F);
                    mCluesLlContainer.addView(tv, p);
                }
            }
        }
    }

    @OnClick({2131494301, 2131494299})
    public void onViewClicked(View view) {
        // Branches: both flags set opens the bottom dialog; one flag set goes to that activity's
        // page; no flag set, for example when every bean had another type, navigates nowhere,
        // though the click event below is still reported.
        if (1 == yipai && 2 == yichehui) {
            // 都存在
            if (!CollectionUtils.isEmpty(mList)) {
                // The full list is serialized with the shared Gson instance so the dialog receives
                // it as one string parameter.
                String s = GsonUtils.getGson().toJson(mList);
                Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("openGiftCouponBottomDialog").addMethodParams("key_activity", mContext)
                        .addMethodParams("key_list", s).execute();
            }
        } else if (1 == yipai && 0 == yichehui) {
            // 只有一拍即合
            if (!ModuleRouter.isLoggedIn()) {
                // The cast requires the view's context to be an Activity. If no Observable comes
                // back, the tap does nothing further, and a login error is ignored.
                Observable<Intent> loginResult = ModuleRouter.showGoLoginDialogForResult((Activity) mContext);
                if (loginResult != null) {
                    loginResult.subscribe(new ResultObserver<Intent>() {
                        @Override
                        public void handleSuccess(Intent result) {
                            // Navigation happens only after the login dialog reports success.
                            gotoYiPai();
                        }

                        @Override
                        public void handleError(Throwable throwable) {

                        }
                    });
                }
            } else {
                gotoYiPai();
            }
        } else if (0 == yipai && 2 == yichehui) {
            // 只有易车惠
            if (!ModuleRouter.isLoggedIn()) {
                Observable<Intent> loginResult = ModuleRouter.showGoLoginDialogForResult((Activity) mContext);
                if (loginResult != null) {
                    loginResult.subscribe(new ResultObserver<Intent>() {
                        @Override
                        public void handleSuccess(Intent result) {
                            gotoDraroNoHui();
                        }

                        @Override
                        public void handleError(Throwable throwable) {

                        }
                    });
                }
            } else {
                gotoDraroNoHui();
            }
        }

        // This runs on every tap with a non-empty list, whichever branch ran above.
        if (!CollectionUtils.isEmpty(mList)) {
            // The event's refid is the first activity's serialId, read directly from the field, so
            // it can be null.
            GiftCouponBigBean temp = mList.get(0);
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCtitle("lingxianjin")
                    .setRefid(temp.serialId)
                    .setPidFallback("car_model")
                    .build()
                    .report();
        }

    }


    /**
     * Takes id and pId from the first list entry, whatever its type, and nullToEmpty turns missing
     * values into "" before they reach the router. activeType "2" marks this path. The router's
     * result is cast to Intent and started from mContext.
     */
    private void gotoDraroNoHui() {
        String activeId = "";
        String pId = "";
        if (!CollectionUtils.isEmpty(mList)) {
            GiftCouponBigBean bean = mList.get(0);
            if (null != bean) {
                activeId = bean.id;
                pId = bean.pId;
            }
        }

        Intent intent = (Intent) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCommitRedPacketActivity").addMethodParams("key_activity", mContext)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(mSerialId))
                .addMethodParams("key_activeId", StringUtils.nullToEmpty(activeId))
                .addMethodParams("key_activeType", "2")
                .addMethodParams("key_pId", StringUtils.nullToEmpty(pId))
                .execute();
        mContext.startActivity(intent);
    }

    /**
     * Same flow as gotoDraroNoHui, except that activeType is "1" and pId is always empty.
     */
    private void gotoYiPai() {
        String activeId = "";
        if (!CollectionUtils.isEmpty(mList)) {
            GiftCouponBigBean bean = mList.get(0);
            if (null != bean) {
                activeId = bean.id;
            }
        }

        Intent intent = (Intent) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openCommitRedPacketActivity").addMethodParams("key_activity", mContext)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(mSerialId))
                .addMethodParams("key_activeId", StringUtils.nullToEmpty(activeId))
                .addMethodParams("key_activeType", "1")
                .addMethodParams("key_pId", StringUtils.nullToEmpty(""))
                .execute();
        mContext.startActivity(intent);
    }
}
