/*
 * Renders a section title row in a multi-type list, with a dark variant. isForViewType routes
 * beans of state type 604 here, and bind sets the title text. bind then applies dark colors when
 * the bean's theme is 1, or otherwise restores the layout's own background and text colors. Those
 * defaults are read from the first view this provider binds and kept in fields shared by every
 * later bind, so reused rows that were dark return to normal.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KobeiCommentTitleItemProvider implements IRecycleItemView {

    Context context;

    /**
     * This is set on the first bind, and after that the two default fields are never re-read.
     */
    private boolean defaultsCaptured;
    private ColorStateList defaultTitleColors;
    /**
     * A constant state is kept rather than the drawable itself, so each restored view gets its own
     * drawable instance instead of sharing one.
     */
    private Drawable.ConstantState defaultContentBackground;

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isCommentTitleItem((IBaseBean) item, position);
    }

    public KobeiCommentTitleItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_item_common_rlv_title_view;
    }

    public boolean isCommentTitleItem(IBaseBean item, int position) {
        return item.getStateType() == 604;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof KobeiCommentTitleBean)) {
            return;
        }
        KobeiCommentTitleBean bean = (KobeiCommentTitleBean) item;
        int theme = bean.getTheme();
        String title = bean.title;
        TextView titleTv = holder.getView(R.id.text);
        View contentLayout = holder.getView(R.id.fl_content);
        titleTv.setText(title);
        // Capture happens before any theming in this method, so the first view's colors are taken
        // before bind changes them.
        if (!defaultsCaptured) {
            defaultsCaptured = true;
            defaultTitleColors = titleTv.getTextColors();
            Drawable bg = contentLayout.getBackground();
            defaultContentBackground = bg == null ? null : bg.getConstantState();
        }
        // 深色主题
        if (1 == theme) {
            contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_FFFFFF));
        } else {
            // Restoring matters because a row reused from a dark-themed item would otherwise keep
            // the dark colors.
            ViewCompat.setBackground(contentLayout,
                    defaultContentBackground == null ? null : defaultContentBackground.newDrawable());
            titleTv.setTextColor(defaultTitleColors);
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
