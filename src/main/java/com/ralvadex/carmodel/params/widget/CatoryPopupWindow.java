/*
 * Popup that lists CatoryBean rows at a caller-given width and height, with one adapter reused
 * across refreshes. The size is stored before initView, which applies it to the popup and sets up
 * a vertical list with dividers. showWithAnimation and dismissWithAnimation pair the base class's
 * dim fade with a horizontal slide of an outside content view, and the slide distance is the
 * stored width. The click listener is stored here and passed to the adapter when the adapter is
 * built.
 */
package com.ralvadex.carmodel.params.widget;

import presenter2.AnimationHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.param.CatoryBean;
import com.ralvadex.carmodel.params.adapter.CatoryAdapter;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;

import java.util.List;

public class CatoryPopupWindow extends FadePopupWindow {

    @BindView(R2.id.carmodel_rlv_category_content)
    RecyclerView    mRlvCategoryContent;

    private CatoryAdapter adapter;
    private int width;
    private int height;

    /**
     * Read only when setData creates the adapter. Setting it afterwards leaves the adapter with
     * the old value.
     */
    private CatoryAdapter.OnCatoryClickListener listener;

    public CatoryAdapter.OnCatoryClickListener getListener() {
        return listener;
    }

    public void setListener(CatoryAdapter.OnCatoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * The arguments are height first, then width.
     */
    public CatoryPopupWindow(Context context, int height, int width) {
        super(context);
        this.height = height;
        this.width = width;
        initView();
    }

    /**
     * Must run after height and width are stored, because it applies both to the popup.
     */
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_catory, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(width);
        setHeight(height);

        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_params_catory_dialog_anim);

        mRlvCategoryContent.setLayoutManager(new LinearLayoutManager(context));
        mRlvCategoryContent.addItemDecoration(new DividerDecoration(context, 1));
    }

    /**
     * The adapter is created only on the first call. Later calls replace its beans and redraw all
     * rows rather than building a new adapter.
     */
    public void setData(List<CatoryBean> beans) {
        if (adapter == null) {
            adapter = new CatoryAdapter(context, beans);
            mRlvCategoryContent.setAdapter(adapter);
            adapter.setListener(listener);
        } else {
            adapter.setBeans(beans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup is shown and the dim view fades in first. Then contentView is made visible and
     * slid along X by the stored width.
     */
    public void showWithAnimation(View stubTop, View dismissAlpha, View contentView) {
        super.showDropDownWithFade(stubTop, dismissAlpha);
        contentView.setVisibility(View.VISIBLE);
        AnimationHelper.slideOutX(contentView, width);
    }

    public void dismissWithAnimation(View dismissAlpha, View contentView) {
        super.dismissWithFade(dismissAlpha);
        // The listener hides contentView only after the slide completes, so the view does not
        // disappear mid-animation.
        AnimationHelper.slideInX(contentView, width, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setVisibility(View.GONE);
            }
        });
    }

}
