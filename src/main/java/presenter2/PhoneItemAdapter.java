/*
 * Supplies the list row for items whose getStateType() is 3. It uses the clues_mobile_item_de
 * layout, and bindView passes a CluesUserInfo to the CluesPhoneItemView found by clues_phone_view,
 * along with the context and callback given at construction.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class PhoneItemAdapter implements ItemViewDelegate<IBaseBean> {
    Context context;
    private CardActionCallback callback;

    public PhoneItemAdapter(Context context, CardActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clues_mobile_item_de;
    }

    @Override
    public boolean matchesType(IBaseBean data, int position) {
        // data must be non-null, since its state type is read without a check.
        return data.getStateType() == 3;
    }


    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean data, int position) {
        // Any other bean type is skipped without touching the view.
        if (data != null && data instanceof CluesUserInfo) {
            CluesUserInfo userInfo = (CluesUserInfo) data;
            CluesPhoneItemView cluesPhoneItemView=holder.getView(R.id.clues_phone_view);
            cluesPhoneItemView.bind(context, userInfo, callback);
        }
    }
}
