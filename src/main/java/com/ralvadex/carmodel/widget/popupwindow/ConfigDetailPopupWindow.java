/*
 * Fading popup that shows a car option's detail entries in a two-column grid. The constructor
 * inflates and binds the layout, sets full width and wrap height, and attaches the grid layout
 * manager. showDetails then fills a single adapter or refreshes it, and hooks the close text to
 * the registered OnCloseListener. A close tap only notifies that listener; the popup itself does
 * not dismiss here.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ConfigDetailAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.params.widget.FadePopupWindow;

public class ConfigDetailPopupWindow extends FadePopupWindow {
    private ConfigDetailAdapter detailAdapter;
    @BindView(R2.id.carmodel_rlv_config_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_tv_config_close)
    TextView mTvConfigClose;
    private OnCloseListener closeListener;

    public ConfigDetailPopupWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied. The
        // size comes from setWidth and setHeight below.
        View layout = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_config_detail, null);
        setContentView(layout);
        // Binding must happen before mRecyclerView is used in the last line of this method.
        ButterKnife.bind(this, layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    public void showDetails(ConfigBean.CarOptionDetailBean carOption) {
        // A null option, a null list or an empty list returns early. The grid keeps its previous
        // contents, and the close text gets no listener if no call has succeeded yet.
        if (carOption == null || carOption.detailList == null || carOption.detailList.size() == 0) {
            return;
        }
        // The adapter is built on the first non-empty call and reused after that. Later calls swap
        // in the new list and redraw every row.
        if (detailAdapter == null) {
            detailAdapter = new ConfigDetailAdapter(context, carOption.detailList);
            mRecyclerView.setAdapter(detailAdapter);
        } else {
            detailAdapter.setOptions(carOption.detailList);
            detailAdapter.notifyDataSetChanged();
        }
        // The lambda reads closeListener at click time, so a listener set after showDetails is
        // still called. If no listener is set, the tap does nothing.
        mTvConfigClose.setOnClickListener(view -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    @Override
    public void dismissWithFade(View v) {
        super.dismissWithFade(v);
    }



    /**
     * Passing null turns off close callbacks.
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseListener{
        void onClose();
    }
}
