/*
 * Shows one filter group under a title. A group with one entry appears as a single toggle text,
 * and a larger group appears as a two-column grid. Each toggle is reported through
 * FiltrateListener with the anchor view. No selection state is kept here: a tap checks the item
 * against the caller's selected list and reports the opposite, so the caller has to update that
 * list. The grid adapter is built on the first multi-entry bind and refreshed on later binds.
 * dismissWithFade clears the anchor.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.param.TableCellBean.FiltrateBean;
import com.ralvadex.carmodel.params.adapter.FiltrateAdapter;

import java.util.List;

public class FiltratePopupWindow extends FadePopupWindow {

    @BindView(R2.id.carmodel_tv_config_title)
    TextView     mTvConfigTitle;
    @BindView(R2.id.carmodel_rlv_config_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_tv_config)
    TextView     mTvConfig;
    @BindView(R2.id.carmodel_tv_config_close)
    TextView     mTvConfigClose;

    private FiltrateListener         listener;
    private FiltrateAdapter          adapter;
    /**
     * The selected list from the most recent grid bind, which the adapter's click callback reads
     * at tap time.
     */
    private List<FiltrateBean>       gridSelectedBeans;

    /**
     * Passed back in every onSelect. The caller sets it before showing, and dismissWithFade resets
     * it to null.
     */
    private View                     anchorView;

    public void setAnchorView(View anchorView){
        this.anchorView = anchorView;
    }

    public FiltratePopupWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_filtrate, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

    }

    /**
     * Null or empty beans update only the title and return. The close listener further down is
     * then not attached, so a first bind with no beans leaves the close text without a handler.
     */
    public void bindData(String title, List<FiltrateBean> beans, List<FiltrateBean> selectedBeans) {
        mTvConfigTitle.setText(title);
        if (beans == null || beans.size() == 0) {
            return;
        }

        if (beans != null && beans.size() == 1) {
            mTvConfig.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            FiltrateBean cellFiltrateParam = beans.get(0);
            if (cellFiltrateParam != null) {
                String filtrateParamName = cellFiltrateParam.getName();
                String value = cellFiltrateParam.getValue();
                // Appends the number of comma-separated entries in value to the label. For
                // example, value "12,15,18" gives 3. When the name is empty, a fixed text with
                // that count is used instead. When value is empty, the name is shown as it is.
                if (!TextUtils.isEmpty(value)) {
                    if (TextUtils.isEmpty(filtrateParamName)) {
                        filtrateParamName = "只看有此配置项的车款(" + value.split(",").length + "款)";
                    } else {
                        filtrateParamName += "(" + value.split(",").length + "款)";
                    }
                }
                // The group title is written onto the bean object itself. FiltrateTagAdapter shows
                // this title when the bean has no name.
                cellFiltrateParam.setTitle(title);
                mTvConfig.setText(filtrateParamName);
                // The view's selected look flips at once, but the reported flag comes from the
                // selectedBeans captured in this bind, not from the view state. If the bean is
                // absent from that list, every tap reports select=true until the list changes or
                // the popup is rebound.
                mTvConfig.setOnClickListener(view -> {
                    if (listener != null) {
                        mTvConfig.setSelected(!mTvConfig.isSelected());
                        listener.onSelect(anchorView, !isSelected(cellFiltrateParam, selectedBeans), cellFiltrateParam);
                    }
                });
                // Sets the initial checked look from the selected list, so a rebind also corrects
                // any toggle the caller did not apply.
                mTvConfig.setSelected(isSelected(cellFiltrateParam, selectedBeans));
            }
        } else {
            mTvConfig.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is built once. Its click callback checks the selectedBeans list from the
            // latest call; later calls only pass new data to update.
            gridSelectedBeans = selectedBeans;
            if (adapter == null) {
                adapter = new FiltrateAdapter(context, title, beans, selectedBeans);
                adapter.setListener(item -> {
                    if (item == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onSelect(anchorView, !isSelected(item, gridSelectedBeans), item);
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.update(title, beans, selectedBeans);
                adapter.notifyDataSetChanged();
            }
        }
        // Set again on every non-empty bind, and it only forwards onClose to the listener.
        mTvConfigClose.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    @Override
    public void dismissWithFade(View dismissAlpha) {
        super.dismissWithFade(dismissAlpha);
        anchorView = null;
    }

    public void setListener(FiltrateListener listener) {
        this.listener = listener;
    }

    /**
     * Linear scan that compares with FiltrateBean.equals and skips null entries. A null list means
     * that nothing is selected.
     */
    private boolean isSelected(FiltrateBean item, List<FiltrateBean> selectedBeans) {
        if (selectedBeans == null) {
            return false;
        }
        for (FiltrateBean condition : selectedBeans) {
            if (condition == null) {
                continue;
            }
            if (condition.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public interface FiltrateListener {
        void onClose();

        void onSelect(View myView, boolean select,  FiltrateBean item);
    }

}
