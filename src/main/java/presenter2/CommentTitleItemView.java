/*
 * Renders a section-title row in the comment list for items whose state type is 604. It sets the
 * title text from a KobeiCommentTitleBean and, for theme 1, gives the row a dark background with
 * white text. The first time a row is recoloured, its original text colours and background are
 * saved in view tags, so a recycled row bound later with another theme can be put back.
 * getItemView returns null; the row is described here only by its layout id.
 */
package presenter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * 评论添加分割标题
 */
public class CommentTitleItemView implements IRecycleItemView {
    Context context;

    public CommentTitleItemView(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_common_rlv_title_view;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindTitle(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isTitleType((IBaseBean) item, position);
    }

    /**
     * isForViewType casts before calling this, so every item offered to this view must implement
     * IBaseBean. Matching uses the state type alone; the position is ignored.
     */
    public boolean isTitleType(IBaseBean item, int position) {
        return item.getStateType() == 604;
    }

    /**
     * 相关车系、智能推荐的标题
     */
    public void bindTitle(RecycleViewHolder holder, IBaseBean item, int position) {
        // An item of state type 604 that is not a KobeiCommentTitleBean leaves the recycled row
        // exactly as its last bind left it.
        if (item instanceof KobeiCommentTitleBean) {
            KobeiCommentTitleBean data = (KobeiCommentTitleBean) item;
            int theme = data.getTheme();
            String title = data.title;
            TextView textView = (TextView) holder.getView(R.id.text);
            View flContent = holder.getView(R.id.fl_content);
            textView.setText(title);
            // Only theme 1 overrides the colours, giving a dark background with white text. Other
            // themes restore the layout's original colours.
            if (1 == theme) {
                // The null check saves the originals only once per view. If a row that was already
                // themed were saved again on a second theme-1 bind, the dark colours would be
                // stored and the originals lost.
                if (textView.getTag(R.id.text) == null) {
                    textView.setTag(R.id.text, textView.getTextColors());
                    flContent.setTag(R.id.fl_content, flContent.getBackground());
                }
                flContent.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.interaction_evaluation_222222)));
                textView.setTextColor(ContextCompat.getColor(context, R.color.interaction_evaluation_FFFFFF));
            } else if (textView.getTag(R.id.text) != null) {
                textView.setTextColor((ColorStateList) textView.getTag(R.id.text));
                flContent.setBackground((Drawable) flContent.getTag(R.id.fl_content));
            }
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}
