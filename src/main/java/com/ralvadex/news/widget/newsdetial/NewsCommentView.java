/*
 * Adapts the shared comment row to the news detail list. setDataToView fills the row from the
 * CommentBean's common comment. It turns dialog mode on when the helper reports news type 1, and
 * in that mode it passes the parent's height as the dialog height when the parent is tall enough.
 * getLayoutHeight reads the parent view's height and falls back to 300dp in pixels when there is
 * no View parent.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.view.CommentItemView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.CommentBean;

/**
 * @Description : 资讯详情-评论
 */
public class NewsCommentView extends CommentItemView implements INewsDetailView {

    public NewsCommentView(Context context) {
        this(context, null);
    }

    public NewsCommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewsCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {
        if (data != null && data instanceof CommentBean) {
            CommonCommentBean commentBean = ((CommentBean) data).commonCommentBean;
            if (commentBean != null) {
                // A null common comment skips initData, but the dialog-mode branch below still
                // runs for any CommentBean.
                initData(commentBean, position);
            }

            // helper is dereferenced here, so it must be non-null whenever a CommentBean is bound.
            boolean useDialog = helper.getNewsType() == 1;

            if (useDialog) {
                setDialog(true);
                int layoutHeight = getLayoutHeight();
                // The dialog height is set only when the layout height is at least 300dp plus 64dp
                // in pixels. For example, at density 2 the threshold is about 728 px. Below the
                // threshold, setDialogHeight is not called.
                if (layoutHeight >= ResourceUtils.dpToPx(300.0F) + ResourceUtils.dpToPx(64.0F))
                    setDialogHeight(layoutHeight);
            } else {
                setDialog(false);
            }
        }
    }

    private int getLayoutHeight() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof View) {
            // getHeight is 0 before the parent has been laid out, which is below the threshold in
            // setDataToView, so no dialog height is set in that case.
            return ((View) parent).getHeight();
        }

        return ResourceUtils.dpToPx(300.0F);
    }

    @Override
    public void setViewTheme(int theme) {

    }

}
