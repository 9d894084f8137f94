/*
 * Full-width popup that shows the current filter conditions as tags, or an empty page when there
 * are none. setFiltrates stores the list, builds a new FiltrateTagAdapter each time and switches
 * between the scroll view and the empty page. Tapping a tag reports that condition through
 * ConfigListener.onSelect and then removes the tag. The cancel control empties the stored list in
 * place and calls onClear.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.param.TableCellBean.FiltrateBean;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class ConfigPopupWindow extends FadePopupWindow {

    @BindView(R2.id.carmodel_flow_layout)
    TagFlowLayout  mFlowLayout;
    @BindView(R2.id.carmodel_sv_content)
    ScrollView     mSvContent;
    @BindView(R2.id.carmodel_rl_empty_page)
    RelativeLayout mRlEmptyPage;

    /**
     * Receives tag taps and the clear action. When it is null, taps change nothing.
     */
    private ConfigListener            listener;
    private List<FiltrateBean> filtrates;

    public ConfigPopupWindow(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_config, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_top_showPopupAnimation);
    }

    public void setFiltrates(List<FiltrateBean> filtrates) {
        // A null list and an empty list both show the empty page. The stored list and the existing
        // adapter are then kept as they were.
        if (filtrates != null && filtrates.size() != 0) {
            mSvContent.setVisibility(View.VISIBLE);
            mRlEmptyPage.setVisibility(View.GONE);
            this.filtrates = filtrates;
            FiltrateTagAdapter adapter = new FiltrateTagAdapter(context, filtrates);
            mFlowLayout.setAdapter(adapter);

            // position is used to index this.filtrates at tap time. The condition is reported
            // before its tag is removed, so the listener gets the item that was tapped. Returning
            // true marks the tap as handled even when no listener is set.
            mFlowLayout.setOnTagClickListener((view, position, parent) -> {
                if (listener != null) {
                    listener.onSelect(this.filtrates.get(position));
                    adapter.removeTag(position);
                }
                return true;
            });
        } else {
            mSvContent.setVisibility(View.GONE);
            mRlEmptyPage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.carmodel_tv_cancel)
    public void clearConfig() {
        // clear() works on the list object the caller passed in, so any other holder of that
        // reference also sees it empty.
        if (filtrates != null) {
            filtrates.clear();
        }
        if (listener != null) {
            listener.onClear();
        }
    }

    public ConfigListener getListener() {
        return listener;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public interface ConfigListener {
        void onClear();
        void onSelect(FiltrateBean condition);
    }

}
