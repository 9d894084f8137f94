/*
 * Full-width popup that shows a TableCellBean's name as its title and its description as the intro
 * text. A close control reports through PackageListener. The layout is inflated and bound in the
 * constructor, so bindData can be called at any time after construction.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.param.TableCellBean;

public class PackagePopupWindow extends FadePopupWindow {
    @BindView(R2.id.carmodel_tv_package_title)
    TextView mTvPackageTitle;
    @BindView(R2.id.carmodel_tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R2.id.carmodel_tv_package_intro)
    TextView mTvPackageIntro;

    private PackageListener listener;

    public PackagePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_package, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);

    }

    /**
     * cellBean must not be null. A null name or description shows as empty text.
     */
    public void bindData(TableCellBean cellBean) {
        String title = cellBean.getName();
        String desc = cellBean.getDesc();
        mTvPackageTitle.setText(title);
        mTvPackageIntro.setText(desc);
    }

    /**
     * Runs when the view with this resource id is clicked. With no listener set, the click does
     * nothing.
     */
    @OnClick(2131494111)
    public void onClickClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public PackageListener getListener() {
        return listener;
    }

    public void setListener(PackageListener listener) {
        this.listener = listener;
    }

    /**
     * onClose is only a notification: onClickClose does not dismiss the popup itself.
     */
    public interface PackageListener {
        void onClose();
    }

}
