/*
 * Supplies the list row for items whose getStateType() is 7. It uses the clues_confrim_item_de
 * layout and binds a CluesUserInfo, with the context and callback, to the CluesCommitItemView.
 * After that it may override the view's click value from the item.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CommitItemAdapter implements ItemViewDelegate<IBaseBean> {
    Context context;
    private CardActionCallback callback;

    public CommitItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_confrim_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null here.
        return data.getStateType() == 7;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        if (data != null && data instanceof CluesUserInfo) {
            CluesUserInfo cluesUserInfo = (CluesUserInfo) data;
            CluesCommitItemView commitItemView = holder.getView(R.id.clues_commit_view);
            commitItemView.bind(context, cluesUserInfo, callback);

            // Runs after bind, so when shouldChange is set the item's click value is applied last.
            // When it is false, only bind affects the view.
            if (cluesUserInfo.shouldChange) {
                commitItemView.setClick(cluesUserInfo.click);
            }
        }
    }
}
