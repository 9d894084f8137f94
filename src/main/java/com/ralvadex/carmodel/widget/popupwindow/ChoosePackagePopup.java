/*
 * Bottom sheet showing a package's title and description, opened and closed through toggle. The
 * constructor inflates the layout, binds its views and configures the window; bindPackage fills in
 * the text, and tapping the header area closes the sheet. The price view is bound but never set
 * here.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;

public class ChoosePackagePopup extends PopupWindow {
    @BindView(R2.id.tv_choose_title)
    TextView mTvChooseTitle;
    @BindView(R2.id.tv_choose_price)
    TextView mTvChoosePrice;
    @BindView(R2.id.tv_choose_intro)
    TextView mTvChooseIntro;


    private Context context;

    public ChoosePackagePopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.carmodel_view_param_choose_package, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touch allowed, tapping outside closes the sheet as
        // well as tapping the header.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
    }

    /**
     * ButterKnife.bind in initView attaches this handler to the view with id flay_header.
     */
    @OnClick(R2.id.flay_header)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * pac must not be null; its mTitle and desc fields are copied straight into the two labels.
     */
    public void bindPackage(CarParamRowChoosePac pac) {
        mTvChooseTitle.setText(pac.mTitle);
        mTvChooseIntro.setText(pac.desc);
    }

    /**
     * Repeated calls alternate: a closed window opens at the bottom center of the anchor's window,
     * and an open one closes.
     */
    public void toggle(RelativeLayout anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }
}
