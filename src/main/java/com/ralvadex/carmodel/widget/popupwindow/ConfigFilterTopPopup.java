/*
 * Drop-down popup that lists the currently chosen filter items as removable tags. setData copies
 * the set, shows either the content or the empty page, and installs a new tag adapter. Tapping a
 * tag reports it through TopListener.onTagSelected and removes it from the adapter. Cancel calls
 * onCancel and then dismisses. Every dismissal, including a tap outside the popup, calls
 * onDismiss.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ListUtils;
import com.ralvadex.carmodel.adapter.ConfigTopFilterAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ConfigFilterTopPopup extends PopupWindow {
    @BindView(R2.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.sv_content)
    ScrollView mSvContentPage;
    @BindView(R2.id.rl_empty_page)
    RelativeLayout mRlEmptyPage;

    private ConfigTopFilterAdapter tagAdapter;
    private TopListener listener;
    /**
     * Set in initView and used by setData to build the adapter.
     */
    private Context context;

    public ConfigFilterTopPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.carmodel_view_param_filter_top, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setData(LinkedHashSet<ConfigItemBean> selectedItems) {
        ArrayList<ConfigItemBean> data = new ArrayList<>();
        // The set is copied into a new list, so the adapter works on that list rather than on the
        // caller's set. A null set throws here.
        data.addAll(selectedItems);
        // Visibility is decided only from the list's size at this point. A tag removed later does
        // not switch the popup to the empty page.
        mSvContentPage.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        mRlEmptyPage.setVisibility(ListUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
        tagAdapter = new ConfigTopFilterAdapter(context, data);
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    // The item is read before removeItem, which would otherwise change what this
                    // position points to.
                    ConfigItemBean item = tagAdapter.getItem(position);
                    listener.onTagSelected(item);
                }
                // The tag is removed even when no listener is set.
                tagAdapter.removeItem(position);
                return true;
            }
        });
    }

    /**
     * The scroll content is not hidden here. The empty page is shown over the current layout, and
     * the cancel text is hidden.
     */
    public void showEmptyState() {
        mRlEmptyPage.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.GONE);
    }

    public ConfigFilterTopPopup setListener(TopListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens the popup below the anchor view. A call while it is showing dismisses it instead.
     */
    public void toggle(View anchorView) {
        if (!isShowing()) {
            showAsDropDown(anchorView);
        } else {
            dismiss();
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only tv_cancel is bound to this method. onCancel runs before dismiss, so onDismiss
        // comes after it.
        if (view.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    public interface TopListener {
        void onDismiss();

        void onTagSelected(ConfigItemBean item);

        void onCancel();
    }
}
