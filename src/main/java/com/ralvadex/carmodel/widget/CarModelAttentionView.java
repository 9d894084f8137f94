/*
 * Shows one of three child views from the carmodel_view_attention_view layout, chosen by a status
 * code passed to setAttentionStatus: a not-followed view, a loading view or a followed label. Each
 * constructor inflates the layout and looks up the children, so the status setter can be called
 * right after construction.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CommonUtils;

public class CarModelAttentionView extends FrameLayout {
    private View notAttentionView;
    private View loadingView;
    private TextView attentionedView;

    public CarModelAttentionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this FrameLayout itself, so the findViewById calls below search the newly
     * added children. The followed label then gets its icon on the left, 18 dp horizontal and 3 dp
     * vertical padding, and empty text, which leaves only the icon showing.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_attention_view, this);

        notAttentionView = findViewById(R.id.carmodel_not_attention);
        loadingView = findViewById(R.id.carmodel_loading_content);
        attentionedView = (TextView) findViewById(R.id.carmodel_attentioned);

        attentionedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_common_has_attention, 0, 0, 0);
        attentionedView.setPadding(
                CommonUtils.dpToPx(18), CommonUtils.dpToPx(3),
                CommonUtils.dpToPx(18), CommonUtils.dpToPx(3));
        attentionedView.setText("");
    }

    /**
     * 设置关注状态
     *
     * @param attentionStatus -1 隐藏关注按钮 0 显示关注 1 显示已关注 2 关注的Loading动画
     */
    public void setAttentionStatus(int attentionStatus) {
        // Each known code sets all three children, so at most one is visible afterwards. Any other
        // value, such as 3, returns without touching visibility and keeps the previous state.
        if (attentionStatus == -1) {
            notAttentionView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            attentionedView.setVisibility(GONE);
        } else if (attentionStatus == 0) {
            notAttentionView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
            attentionedView.setVisibility(GONE);
        } else if (attentionStatus == 1) {
            notAttentionView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            attentionedView.setVisibility(VISIBLE);
        } else if (attentionStatus == 2) {
            notAttentionView.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
            attentionedView.setVisibility(GONE);
        }
    }
}
