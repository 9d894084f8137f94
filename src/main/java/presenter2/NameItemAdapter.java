/*
 * Supplies the list row for items whose getStateType() is 2. It uses the clues_name_item_de
 * layout, and bindView passes a CluesUserInfo to the CluesNameItemView found by clues_name_view,
 * along with the context and callback given at construction.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class NameItemAdapter implements ItemViewDelegate<IBaseBean> {
    Context context;
    private CardActionCallback callback;

    public NameItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_name_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 2;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        // Any other bean type is skipped without touching the view.
        if (data != null && data instanceof CluesUserInfo) {
            CluesUserInfo userInfo = (CluesUserInfo) data;
            CluesNameItemView cluesNameItemView=holder.getView(R.id.clues_name_view);
            cluesNameItemView.bind(context, userInfo, callback);
        }
    }
}
