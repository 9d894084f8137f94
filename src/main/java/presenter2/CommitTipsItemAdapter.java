/*
 * Supplies the list row for items whose getStateType() is 8. It uses the
 * clues_confrim_bottom_item_de layout, and bindView passes a CluesUserInfo to the
 * CluesCommitTipsItemView found by clues_tips_view, along with the stored context and callback.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CommitTipsItemAdapter implements ItemViewDelegate<IBaseBean> {
    Context context;
    private CardActionCallback callback;

    public CommitTipsItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_confrim_bottom_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 8;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        // Any other bean type is skipped and the view is left as it was.
        if (data != null && data instanceof CluesUserInfo) {
            CluesUserInfo userInfo = (CluesUserInfo) data;
            CluesCommitTipsItemView cluesCommitTipsItemView = holder.getView(R.id.clues_tips_view);
            cluesCommitTipsItemView.bind(context, userInfo, callback);
        }
    }
}
