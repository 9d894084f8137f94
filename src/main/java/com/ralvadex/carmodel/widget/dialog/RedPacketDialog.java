/*
 * Shows a dialog that lists the coupons from a MultiTypeRedPacketBean under a title showing the
 * pay amount. The constructor inflates and binds the layout, sets the width and then fills the
 * list, so the bean has to be passed at construction; with a null bean the title and list stay
 * empty. The claim button only calls the OnGotListener set by the caller, while the close button
 * dismisses the dialog and reports a click event that carries the source name.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RedPacketAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.data.Eventor;

import java.util.List;

public class RedPacketDialog extends Dialog implements RedPacketAdapter.OnCouponClickListener {
    private RedPacketAdapter adapter;
    private List<MultiTypeRedPacketBean.CouponListBean> couponList;
    private OnGotListener gotListener;
    private View mContentView;
    @BindView(2131493444)
    ImageView mIvClose;
    @BindView(2131493664)
    TextView mPayTitle;
    @BindView(2131493736)
    RecyclerView mRecyclerVeiw;
    @BindView(2131494066)
    TextView mTvImmediatelyGot;
    private final Context mcontext;
    private MultiTypeRedPacketBean redPacketBean;
    /**
     * Sent as the reference id of the close-click event.
     */
    private final String sourceName;

    public interface OnGotListener {
        void onGot();
    }

    @Override // com.ralvadex.carmodel.adapter.RedPacketAdapter.OnCouponClickListener
    public void onCouponClick(int i, MultiTypeRedPacketBean.CouponListBean couponListBean) {
    }

    public RedPacketDialog(@NonNull Context context, String str, MultiTypeRedPacketBean multiTypeRedPacketBean) {
        super(context, R.style.carmodel_dialog);
        this.mcontext = context;
        this.redPacketBean = multiTypeRedPacketBean;
        this.sourceName = str;
        initView();
        fillCoupons();
    }

    private void initView() {
        this.mContentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_red_packet, null, true);
        setContentView(this.mContentView);
        ButterKnife.bind(this);
        // Only the width is set, from the x295 dimension, and setAttributes applies it; the height
        // stays at the window's default.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        // The layout manager is set here, before fillCoupons gives the list its adapter, as the
        // constructor calls these two in that order.
        this.mRecyclerVeiw.setLayoutManager(new LinearLayoutManager(this.mcontext));
    }

    @Override // android.app.Dialog
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillCoupons() {
        if (this.redPacketBean == null) {
            return;
        }
        this.couponList = this.redPacketBean.getCouponList();
        // The pay amount replaces the %s in the title template; for example, an amount of 9.9 is
        // inserted into the title as is.
        this.mPayTitle.setText(String.format("支付%s元即可领取", this.redPacketBean.getPayAmount()));
        // The adapter gets this dialog as its coupon click listener.
        this.adapter = new RedPacketAdapter(this.mcontext, this.couponList, this);
        this.mRecyclerVeiw.setAdapter(this.adapter);
    }

    public void setGotListener(OnGotListener onGotListener) {
        this.gotListener = onGotListener;
    }

    @OnClick({2131494066})
    public void onGotClick() {
        // With no listener set, a claim tap does nothing, and the dialog stays open in both cases.
        if (this.gotListener != null) {
            this.gotListener.onGot();
        }
    }

    @OnClick({2131493444})
    public void onCloseClick() {
        // The dialog is dismissed first; because dismiss catches its own exceptions, the event is
        // still reported if closing fails.
        dismiss();
        new EventReporter.Builder().setType(Eventor.Type.CLICK).setCtitle("guanbi").setCrgn("hongbaotanchuang").setRefid(this.sourceName).setPid("car_model").build().report();
    }
}
